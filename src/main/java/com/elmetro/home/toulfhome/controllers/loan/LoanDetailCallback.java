/*
 * Receives the loan detail reply. On success it replaces the activity's loan with the parsed model
 * and rebinds the screen. On failure it only logs and ends the first page's refresh with result 1.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.util.Log;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.models.loan.LoanModel;
import com.elmetro.home.toulfhome.listeners.ResultListener;

class LoanDetailCallback extends ResultListener {
    final LoanDetailActivity activity;

    LoanDetailCallback(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
        // Result 1 ends the first page's pull-down reload as failed.
        activity.refreshLayout.refreshFinish(1);
    }

    @Override
    public void onSuccess(String value) {
        Log.v("返回", "请求成功");
        Gson gson = new Gson();
        // The model must be replaced before bindLoan runs, because bindLoan reads only
        // activity.loan.
        activity.loan = gson.fromJson(value, LoanModel.class);
        activity.bindLoan();
    }
}
