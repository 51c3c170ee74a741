/*
 * Takes the invite-list reply for InviteRecordActivity. On success, Gson parses the JSON into
 * UserInviteListModel, the result is stored in the activity's response field, and showInvites is
 * called. On failure it only logs.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.UserInviteListModel;

class InviteListCallback extends ResultListener {

    final InviteRecordActivity activity;

    InviteListCallback(InviteRecordActivity toattach) {
        activity = toattach;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");

        Gson gson = new Gson();
        // This is set before showInvites, and CopyLinkClickListener reads the same field later.
        activity.response = gson.fromJson(response, UserInviteListModel.class);

        activity.showInvites();
    }
}
