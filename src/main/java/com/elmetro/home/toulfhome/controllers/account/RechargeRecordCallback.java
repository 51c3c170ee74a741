package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;

import com.elmetro.home.toulfhome.listeners.ResultListener;

/**
 * Fills the first page of records; mode 1 means recharge records and any other mode means
 * withdrawals.
 */
class RechargeRecordCallback extends ResultListener {

    final RechargeWithdrawRecordActivity activity;

    RechargeRecordCallback(RechargeWithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        // A failure here is only logged, so the screen stays empty with no message.
        Log.v("返回", "请求失败");
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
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
