/*
 * Validates a withdrawal amount and starts the withdrawal request. The entered text must pass
 * AppUtils.isDigits. If the balance model is loaded, the amount may not exceed usableSum, and an
 * amount under 1000 must leave room for a fee of 2. When every check passes, it reads mobile and
 * token from the userInfo preferences, shows a progress dialog and sends a WithdrawInfoRequest.
 * WithdrawResultCallback handles the reply.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.WithdrawInfoRequest;

import java.lang.ref.WeakReference;

class WithdrawClickListener implements View.OnClickListener {

    final WithdrawActivity activity;
    final WeakReference activityRef;

    WithdrawClickListener(WithdrawActivity activity, WeakReference activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public void onClick(View v) {
        String amount = activity.amountView.getText().toString();

        // The checks run in order and the first failure wins. Take usableSum 500: an amount of 600
        // fails the balance check. 499 passes it but, being under 1000, fails the fee check
        // because 500 - 2 = 498 < 499. 498 passes every check. Double.valueOf runs only on text
        // that passed isDigits.
        if (!AppUtils.isDigits(amount)) {
            Toast.makeText(
                    (WithdrawActivity)this.activityRef.get(),
                    "金额输入错误，请输入整数",
                    Toast.LENGTH_SHORT
            ).show();
        } else if (activity.userBasic != null && activity.userBasic.usableSum < Double.valueOf(amount)) {
            // Reached when the amount exceeds a loaded balance. When userBasic is null, both this
            // check and the fee check are skipped, and the amount goes straight to the request.
            Toast.makeText(
                    (WithdrawActivity)this.activityRef.get(),
                    "可用余额不足",
                    Toast.LENGTH_SHORT
            ).show();
        } else if (activity.userBasic != null && Double.valueOf(amount) < 1000 && activity.userBasic.usableSum -2 < Double.valueOf(amount)) {
            // amounts under 1000 need 2 extra in the balance for the fee
            Toast.makeText(
                    (WithdrawActivity)this.activityRef.get(),
                    "提现1000元以下需扣除2元手续费，请确保你的余额足够支付",
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String mobile = sharedPreferences.getString("mobile", "");
            String token = sharedPreferences.getString("token", "");

            // Stored on the activity so that WithdrawResultCallback can dismiss it through
            // parent.activity.
            activity.progressDialog = ProgressDialog.show(
                    (WithdrawActivity)this.activityRef.get(),
                    null,
                    "正在加载..."
            );

            // A new weak reference to the same activity is made for the callback; the local
            // variable shadows the field of the same name.
            WeakReference activityRef = new WeakReference<>(activity);

            VolleyRequestSender.send(
                    new WithdrawInfoRequest(mobile, token, amount),
                    new WithdrawResultCallback(this, activityRef),
                    activity.getApplicationContext()
            );
        }
    }

}
