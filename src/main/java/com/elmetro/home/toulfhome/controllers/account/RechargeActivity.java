/*
 * Starts a top-up. A tap on the recharge button checks the amount with AppUtils.isDigits, shows a
 * progress dialog held in a field, and sends a recharge-info request with mobile and token from
 * the "userInfo" preferences and the amount as typed. The callback receives this activity and a
 * weak reference to it. The dialog is not dismissed in this class.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.elmetro.home.toulfhome.utils.requests.RechargeInfoRequest;

import java.lang.ref.WeakReference;

//我要充值
public class RechargeActivity extends Activity implements View.OnClickListener {
    private EditText amountInput = null;
    private Button rechargeButton = null;
    ProgressDialog progressDialog = null;

    @Override
    public void onClick(View v) {
        //金额检查
        String amount = amountInput.getText().toString();
        if (!AppUtils.isDigits(amount)) {
            Toast.makeText(this, "金额输入错误，请输入整数", Toast.LENGTH_SHORT).show();
            return;
        }

        // Missing keys fall back to empty strings, and the request is sent with them anyway.
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = sp.getString("mobile", "");
        String token = sp.getString("token", "");
        progressDialog = ProgressDialog.show(this, null, "正在加载...");

        WeakReference<RechargeActivity> activityRef
                = new WeakReference<RechargeActivity>(this);
        VolleyRequestSender.send(
                new RechargeInfoRequest(mobile, token, amount),
                new RechargeCallback(this, activityRef),
                getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定页面布局
        setContentView(R.layout.user_recharge);

        //关闭按钮事件
        LinearLayout closerechargebtn = (LinearLayout) findViewById(R.id.btn_back);
        closerechargebtn.setOnClickListener(new RechargeCloseClickListener(this));

        //设置标题
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setText("充值");

        amountInput = (EditText) findViewById(R.id.amount);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);

        // onClick ignores which view was tapped, so this listener must be registered only on the
        // recharge button.
        rechargeButton.setOnClickListener(this);
    }
}
