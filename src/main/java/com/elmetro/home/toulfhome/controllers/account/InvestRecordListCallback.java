package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.UserInvestRecordModel;

/**
 * 投资记录第一页数据回调
 */
class InvestRecordListCallback extends ResultListener {

    private final InvestManageActivity activity;

    InvestRecordListCallback(InvestManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        // showFirstPage is not called; passing 1 ends the pull as a failure.
        Log.v("返回", "请求失败");
        Toast.makeText(activity.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
        activity.refreshLayout.refreshFinish(1);
    }

    @Override
    public void onSuccess(String res) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // A body that does not parse is a failure: showFirstPage does not run with the response
        // held before.
        try {
            activity.response = gson.fromJson(res, new InvestRecordListType(this).getType());
        } catch (Exception e) {
            onFailure();
            return;
        }
        activity.showFirstPage();
    }
}
