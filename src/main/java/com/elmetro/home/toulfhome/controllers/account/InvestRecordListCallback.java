package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.UserInvestRecordModel;
import com.elmetro.home.toulfhome.models.common.RetListModel;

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
        // Failure only logs; showFirstPage is not called.
        Log.v("返回", "请求失败");
    }

    @Override
    public void onSuccess(String res) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Parse errors are swallowed, and showFirstPage still runs with whatever response held
        // before.
        try {
            activity.response = (RetListModel<UserInvestRecordModel>) gson.fromJson(res, new InvestRecordListType(this).getType());
        } catch (Exception e) {
            e.getMessage();
        }
        activity.showFirstPage();
    }
}
