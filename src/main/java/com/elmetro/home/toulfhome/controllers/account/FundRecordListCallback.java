package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.FundRecordModel;

/**
 * 请求第一页数据回调
 */
class FundRecordListCallback extends ResultListener {

    private final FundRecordActivity activity;

    FundRecordListCallback(FundRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        // showFirstPage is not called and response keeps its old value; passing 1 ends the pull
        // as a failure.
        Log.v("返回", "请求失败");
        Toast.makeText(activity.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
        activity.refreshLayout.refreshFinish(1);
    }

    @Override
    public void onSuccess(String res) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The type object carries the generic element type so items parse as FundRecordModel.
        activity.response = gson.fromJson(res, new FundRecordListType(this).getType());
        activity.showFirstPage();
    }
}
