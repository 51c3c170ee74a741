/*
 * Lets a user reset a forgotten password by phone number, in two steps: request a verification
 * code, then submit the code with a new password. onCreate tags the get-code and submit buttons
 * with the two constants and routes both to the single onClick, which switches on the tag. Each
 * step checks its inputs, shows a progress dialog held in a field, and sends a request whose
 * callback receives this activity and a weak reference to it. The dialog is not dismissed in this
 * class. The busy flag gates only the get-code step, and this class only reads it.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.ResetCodeRequest;
import com.elmetro.home.toulfhome.utils.requests.ResetRequest;

import java.lang.ref.WeakReference;

//找回密码
public class ForgetActivity extends Activity implements View.OnClickListener {
    /**
     * Tag values are the only way onClick tells the two buttons apart, so the two constants must
     * stay distinct.
     */
    private final static int BTN_GETCODE = 5001;//获取验证码按钮

    private final static int BTN_SUBMIT = 5002;//提交

    private EditText mobileInput = null; //手机号码输入控件
    private EditText passwordInput = null; //密码输入控件
    private EditText codeInput = null; //验证码输入控件
    Button getCodeButton = null; //获取验证码按钮

    private Button submitButton = null; //提交按钮
    ProgressDialog progressDialog = null; //进度等待控件
    /**
     * While true, taps on the get-code button are ignored; submitting is not gated by this flag.
     */
    boolean busy = false; //繁忙状态

    /**
     * Not assigned anywhere in this class.
     */
    ResetCodeCountDownTimer codeTimer = null;

    //点击事件
    @Override
    public void onClick(View v) {
        // The tag set in onCreate is unboxed here. A view registered with no tag would throw a
        // NullPointerException, and a non-Integer tag would throw a ClassCastException.
        int tag = (Integer) v.getTag();
        switch (tag) {
            case BTN_GETCODE:
                if (!busy) {
                    getCode();
                }
                break;
            case BTN_SUBMIT:
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    //取验证码
    private void getCode() {
        String mobile = mobileInput.getText().toString();
        // Validation runs before the dialog is shown, so the error path returns with nothing to
        // close.
        if (!AppUtils.isPhoneNumber(mobile)) {
            Toast.makeText(
                    getApplicationContext(),
                    "手机号码错误",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Kept in a field because this method returns before any response arrives; whatever
        // handles the response has to reach it there.
        progressDialog = ProgressDialog.show(this, null, "正在获取...");

        WeakReference<ForgetActivity> activityRef
                = new WeakReference<ForgetActivity>(this);
        VolleyRequestSender.send(
                new ResetCodeRequest(mobile),
                new ResetCodeCallback(this, activityRef),
                getApplicationContext());
    }

    //提交新密码设置
    private void submitNewPassword() {
        String mobile = mobileInput.getText().toString();
        String code = codeInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (!AppUtils.isPhoneNumber(mobile)) {
            Toast.makeText(
                    getApplicationContext(),
                    "手机号码错误",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, not the characters: "123" and "12345" are rejected, and any
        // four characters pass.
        if (code.length() != 4) {
            Toast.makeText(
                    getApplicationContext(),
                    "验证码长度错误",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The bound is inclusive, so a 6-character password such as "abcdef" passes and a
        // 5-character one is rejected.
        if (password.length() < 6) {
            Toast.makeText(
                    getApplicationContext(),
                    "密码长度必须大于6位",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown only after all three checks pass, replacing any dialog reference left in the field
        // by an earlier request.
        progressDialog = ProgressDialog.show(this, null, "正在提交...");

        WeakReference<ForgetActivity> activityRef
                = new WeakReference<ForgetActivity>(this);
        VolleyRequestSender.send(
                new ResetRequest(mobile, password, code),
                new ResetPasswordCallback(this, activityRef),
                getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定页面布局
        setContentView(R.layout.user_forget);

        //关闭按钮事件
        LinearLayout closeforgetbtn = (LinearLayout) findViewById(R.id.btn_back);
        closeforgetbtn.setOnClickListener(new CloseForgetClickListener(this));

        //设置标题
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setText("重置密码");

        mobileInput = (EditText) findViewById(R.id.mobile);
        passwordInput = (EditText) findViewById(R.id.pw);
        codeInput = (EditText) findViewById(R.id.checkcode);
        getCodeButton = (Button) findViewById(R.id.btn_getcode);
        submitButton = (Button) findViewById(R.id.btn_submit);

        // These tags must match the cases in onClick; a button left untagged would make the cast
        // there fail.
        getCodeButton.setTag(BTN_GETCODE);
        getCodeButton.setOnClickListener(this);

        submitButton.setTag(BTN_SUBMIT);
        submitButton.setOnClickListener(this);
    }
}
