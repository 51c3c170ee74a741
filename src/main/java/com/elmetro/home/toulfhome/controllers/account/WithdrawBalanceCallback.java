package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.UserBasicModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

/**
 * Loads the user's basic account data for WithdrawActivity and shows the withdrawable balance in
 * usableSumView, formatted by AppUtils.formatMoney. The parsed UserBasicModel stays on the
 * activity, where WithdrawClickListener reads usableSum for its balance and fee checks. A false
 * result toasts the server's msg, and a network failure is only logged.
 */
class WithdrawBalanceCallback extends ResultListener {

    final WithdrawActivity activity;

    WithdrawBalanceCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.userBasic = gson.fromJson(response, UserBasicModel.class);
        if (activity.userBasic.result == true) {
            activity.usableSumView.setText(String.format("可提现金额： %s", AppUtils.formatMoney(activity.userBasic.usableSum)));
        } else {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.userBasic.msg,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

}
