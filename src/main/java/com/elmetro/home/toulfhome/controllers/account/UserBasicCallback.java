/*
 * Loads the user's basic account data into AccountFragment: a successful reply is parsed as
 * UserBasicModel and the fragment's views are refreshed. A failure is only logged.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.UserBasicModel;

/**
 * 请求用户基本信息接口的返回方法
 */
class UserBasicCallback extends ResultListener {

    private final AccountFragment fragment;

    UserBasicCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
    }

    @Override
    public void onSuccess(String res) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // userBasic is replaced before refreshAccountViews runs, so the views are redrawn from the
        // new data.
        fragment.userBasic = gson.fromJson(res, UserBasicModel.class);
        fragment.refreshAccountViews();
    }
}
