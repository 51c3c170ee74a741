/*
 * Withdrawal screen. onCreate binds the balance text, the amount field and the withdraw button,
 * and wires WithdrawClickListener with this activity and a weak reference to it. Every onResume
 * calls loadBalance, which sends a UserBasicRequest with the stored mobile and token to
 * WithdrawBalanceCallback. So the balance is requested again each time the screen comes to the
 * foreground, including the first time after onCreate.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.UserBasicRequest;
import com.elmetro.home.toulfhome.models.account.UserBasicModel;

import java.lang.ref.WeakReference;

public class WithdrawActivity extends Activity {

    /**
     * Left non-private, like amountView, progressDialog and userBasic, so classes in this package
     * can read and set them.
     */
    TextView usableSumView = null;
    TextView amountView = null;
    private Button withdrawButton = null;

    ProgressDialog progressDialog = null;
    UserBasicModel userBasic = null;

    /**
     * Missing mobile or token preferences become empty strings, and the request is sent anyway.
     */
    private void loadBalance() {
        SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = userInfo.getString("mobile", "");
        String token = userInfo.getString("token", "");
        UserBasicRequest request = new UserBasicRequest(mobile, token);
        WithdrawBalanceCallback listener = new WithdrawBalanceCallback(this);

        VolleyRequestSender.send(request, listener, getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_withdraw);

        LinearLayout backBtn = (LinearLayout) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new WithdrawBackListener(this));

        TextView title = (TextView) findViewById(R.id.title_label);
        title.setText("提现");

        usableSumView = (TextView) findViewById(R.id.usableSum);
        amountView = (TextView) findViewById(R.id.amount);
        withdrawButton = (Button) findViewById(R.id.btn_withdraw);

        WeakReference ref = new WeakReference(this);
        withdrawButton.setOnClickListener(new WithdrawClickListener(this, ref));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
    }
}
