/*
 * Registration screen. onCreate binds the inputs and tags four views 4001 to 4004, and onClick
 * switches on those tags. 4001 toggles the agreement checkbox; 4002 checks the mobile number and
 * agreement, then sends a SignUpCodeRequest; 4003 opens the service agreement in BrowserActivity;
 * 4004 checks every field, then sends a SignUpRequest. Both requests show a dialog kept in
 * progressDialog and give their callback this activity plus a weak reference to it.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.SignUpCodeRequest;
import com.elmetro.home.toulfhome.utils.requests.SignUpRequest;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;

import java.lang.ref.WeakReference;

public class SignUpActivity extends Activity implements View.OnClickListener {

    private EditText mobileInput = null;
    private EditText passwordInput = null;
    private EditText checkCodeInput = null;
    private EditText inviteInput = null;

    Button getCodeButton = null;

    private ImageView agreementCheck = null;
    private TextView agreementLabel = null;
    private Button registerButton = null;

    /**
     * Starts true, so the agreement counts as accepted until the checkbox is first tapped.
     */
    private boolean agreed = true;

    /**
     * Read by case 4002 but never set in this class; it is package-visible, so other classes in
     * the package can change it.
     */
    boolean requesting = false;
    ProgressDialog progressDialog = null;
    CodeCountdownTimer codeTimer = null;

    @Override
    public void onClick(View view) {
        // Unboxes the tag set in onCreate; all four listened views carry one.
        switch ((int) view.getTag()) {
            case 4001:
                // Each tap flips both the flag and the checkbox image, keeping them in step.
                if (agreed) {
                    agreementCheck.setImageResource(R.drawable.uncheck);
                    agreed = false;
                } else {
                    agreementCheck.setImageResource(R.drawable.checked);
                    agreed = true;
                }
                break;
            case 4002:
                // While requesting is true, code-button taps are ignored without any message.
                if (!requesting) {
                    String mobile = mobileInput.getText().toString();
                    if (!AppUtils.isPhoneNumber(mobile)) {
                        Toast.makeText(getApplicationContext(), "手机号码错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The agreement is checked here, before a code is sent.
                    if (!agreed) {
                        Toast.makeText(getApplicationContext(), "请同意《服务协议》后再继续注册", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The dialog is shown before sending and stored in progressDialog so the code
                    // request's reply can be handled after it.
                    progressDialog = ProgressDialog.show(this, null, "正在获取...");
                    WeakReference ref = new WeakReference(this);
                    SignUpCodeRequest request = new SignUpCodeRequest(mobile);
                    SendCodeCallback listener = new SendCodeCallback(this, ref);
                    VolleyRequestSender.send(request, listener, getApplicationContext());
                }
                break;
            case 4003:
                Intent agrView = new Intent(getApplicationContext(), BrowserActivity.class);
                agrView.putExtra("title", "示例科技·示例理财服务协议");
                // The agreement URL is AppUtils.apiHostUrl followed by a fixed path.
                agrView.putExtra("url", String.format("%s/static/html/agreement.html", AppUtils.apiHostUrl));
                startActivity(agrView);
                break;
            case 4004:
                String mobile = mobileInput.getText().toString();
                String checkCode = checkCodeInput.getText().toString();
                String inviteId = inviteInput.getText().toString();
                String password = passwordInput.getText().toString();
                // Checks run in order and stop at the first failure, each with its own toast.
                if (!AppUtils.isPhoneNumber(mobile)) {
                    Toast.makeText(getApplicationContext(), "手机号码错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty invite code is allowed; a non-empty one must pass the same phone-number
                // check as the mobile.
                if (inviteId.length() > 0 && !AppUtils.isPhoneNumber(inviteId)) {
                    Toast.makeText(getApplicationContext(), "邀请码应为手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code must be exactly 4 characters: "1234" passes, while "123" or "12345" is
                // rejected.
                if (checkCode.length() != 4) {
                    Toast.makeText(getApplicationContext(), "验证码长度错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Six characters is the minimum accepted: "abc12" (5) is rejected and "abc123" (6)
                // passes.
                if (password.length() < 6) {
                    Toast.makeText(getApplicationContext(), "密码长度必须大于6位", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Device details and the app version are sent with the sign-up as one formatted
                // string.
                String clientInfo = String.format("Device:%s Android Client Version:%s", AppUtils.getDeviceInfo(), AppUtils.appVersion);
                progressDialog = ProgressDialog.show(this, null, "正在注册...");
                WeakReference ref = new WeakReference(this);
                SignUpRequest request = new SignUpRequest(mobile, password, checkCode, inviteId, clientInfo);
                SignUpCallback listener = new SignUpCallback(this, ref);
                VolleyRequestSender.send(request, listener, getApplicationContext());

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_signup);

        LinearLayout backBtn = (LinearLayout) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new SignUpBackListener(this));

        TextView title = (TextView) findViewById(R.id.title_label);
        title.setText("用户注册");

        mobileInput = (EditText) findViewById(R.id.mobile);
        passwordInput = (EditText) findViewById(R.id.pw);
        checkCodeInput = (EditText) findViewById(R.id.checkcode);
        inviteInput = (EditText) findViewById(R.id.invite);

        getCodeButton = (Button) findViewById(R.id.btn_getcode);
        agreementCheck = (ImageView) findViewById(R.id.cb_agreement);
        agreementLabel = (TextView) findViewById(R.id.btn_agreement);
        registerButton = (Button) findViewById(R.id.btn_reg);

        agreementCheck.setTag(4001);
        agreementCheck.setOnClickListener(this);
        getCodeButton.setTag(4002);
        getCodeButton.setOnClickListener(this);
        agreementLabel.setTag(4003);
        agreementLabel.setOnClickListener(this);
        registerButton.setTag(4004);
        registerButton.setOnClickListener(this);
    }
}
