/*
 * Submits an investment. It validates the typed amount, then sends an invest request for this loan
 * with the stored mobile and token, and shows a progress dialog until InvestResponseCallback
 * handles the reply. It holds both the activity and a weak reference to it, and the callback
 * reaches the activity only through this listener's fields.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.InvestInfoRequest;

import java.lang.ref.WeakReference;

//点击投资
class InvestClickListener implements View.OnClickListener {
    final InvestActivity activity;
    final WeakReference activityRef;

    InvestClickListener(InvestActivity activity, WeakReference activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public void onClick(View v) {
        String investSum = activity.investInput.getText().toString();
        // Input that AppUtils.isDigits rejects stops here with a toast, and no request is sent.
        if (!AppUtils.isDigits(investSum)) {
            Toast.makeText((InvestActivity) activityRef.get(), "投资金额错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // The balance check runs only after user info has loaded, and while userBasic is null any
        // amount that passes isDigits is sent. For example, a usable sum of 500 and an input of
        // 800 is refused here.
        if (activity.userBasic != null) {
            double sum = Double.valueOf(investSum);
            if (activity.userBasic.usableSum < sum) {
                Toast.makeText((InvestActivity) activityRef.get(), "投资金额大于可用余额", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = sp.getString("mobile", "");
        String token = sp.getString("token", "");

        // The dialog is stored on the activity so the response callback can dismiss it on both
        // success and failure.
        activity.progressDialog = ProgressDialog.show((InvestActivity) activityRef.get(), null, "正在加载...");
        InvestInfoRequest request = new InvestInfoRequest(mobile, token, investSum, activity.loanInfo.detail.id);
        ResultListener listener = new InvestResponseCallback(this);
        VolleyRequestSender.send(request, listener, activity.getApplicationContext());
    }
}
