/*
 * Sign-in screen. Three buttons are tagged with constants and share one onClick. The sign-in
 * button validates the phone number and password length, shows a progress dialog held in a field,
 * and sends a sign-in request whose callback receives this activity and a weak reference to it.
 * The other two buttons open SignUpActivity and ForgetActivity. close() lets other classes in the
 * package end the screen.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.account.SignInModel;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.SignInRequest;

import java.lang.ref.WeakReference;

//登录
public class SignInActivity extends Activity implements View.OnClickListener {
    private final static int SIGNIN = 6000;//登录按钮

    private final static int SIGNUP = 6001;//注册按钮

    private final static int FORGET_PW = 6002;//忘记密码按钮

    private EditText mobileInput = null; //手机号码输入控件
    private EditText passwordInput = null; //登录密码输入控件
    ProgressDialog progressDialog = null; //进度等待控件
    SignInModel signInModel = null; //登录结果

    //登录
    private void attemptSignIn() {
        String mobile = mobileInput.getText().toString();
        String password = passwordInput.getText().toString();
        // The checks run in order, and only the first failure is reported. A password passes from
        // exactly 6 characters up.
        if (!AppUtils.isPhoneNumber(mobile)) {
            Toast.makeText(this, "手机号码错误", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(this, "密码长度错误", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = ProgressDialog.show(this, null, "正在登录...");

            WeakReference<SignInActivity> activityRef
                    = new WeakReference<SignInActivity>(this);
            VolleyRequestSender.send(
                    new SignInRequest(mobile, password),
                    new SignInCallback(this, activityRef),
                    getApplicationContext());
        }
    }

    //关闭页面
    final void close() {
        finish();
    }

    //页面点击事件
    @Override
    public void onClick(View v) {
        int tag = (Integer) v.getTag();
        // The application context only names the target class for the Intent; startActivity here
        // is the activity's own method.
        Intent intent = null;
        Context context = getApplicationContext();
        switch (tag) {
            case SIGNIN:
                attemptSignIn();
                break;
            case SIGNUP:
                intent = new Intent(context, SignUpActivity.class);
                startActivity(intent);
                break;
            case FORGET_PW:
                intent = new Intent(context, ForgetActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定页面布局
        setContentView(R.layout.user_signin);

        //返回按钮事件
        LinearLayout backbtn = (LinearLayout) findViewById(R.id.btn_back);
        backbtn.setOnClickListener(new SignInBackListener(this));

        //设置标题
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setText("登录");

        Button btnLogin = (Button) findViewById(R.id.btn_signin);
        // Each tag must match a case in onClick; an untagged button would make the cast there
        // fail.
        btnLogin.setTag(SIGNIN);
        btnLogin.setOnClickListener(this);

        Button btnRegister = (Button) findViewById(R.id.btn_red);
        btnRegister.setTag(SIGNUP);
        btnRegister.setOnClickListener(this);

        Button btnForget = (Button) findViewById(R.id.btn_forget);
        btnForget.setTag(FORGET_PW);
        btnForget.setOnClickListener(this);

        mobileInput = (EditText) findViewById(R.id.mobile);
        passwordInput = (EditText) findViewById(R.id.pw);
    }
}
