package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;

/**
 * Fills the first page of records; mode 1 means recharge records and any other mode means
 * withdrawals.
 */
class RechargeRecordCallback extends ResultListener {

    final RechargeWithdrawRecordActivity activity;
    /** The mode the page was asked for in. */
    final int mode;

    RechargeRecordCallback(RechargeWithdrawRecordActivity activity) {
        this.activity = activity;
        this.mode = activity.mode;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
        Toast.makeText(activity.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
        // Passing 1 ends the refresh layout's refreshing state as a failure.
        activity.refreshLayout.refreshFinish(1);
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        if (mode != activity.mode) {
            // The other tab was chosen while this page was pending; that tab's own first page
            // follows.
            return;
        }
        // The mode picks which response field is filled, and showFirstPage then reads that field.
        if (activity.mode == 1) {
            activity.rechargeResponse = gson.fromJson(
                    response,
                    new RechargeRecordTypeToken(this).getType());
        } else {
            activity.withdrawResponse = gson.fromJson(
                    response,
                    new WithdrawRecordTypeToken(this).getType());
        }

        // Runs after either branch, so the page shown always matches the field parsed just above.
        activity.showFirstPage();
    }

}
