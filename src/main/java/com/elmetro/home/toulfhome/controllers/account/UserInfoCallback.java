package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.UserAuthModel;

/**
 * Loads the user's authorisation details for UserInfoActivity. The reply is parsed into a
 * UserAuthModel stored on the activity, and SaveUserInfoClickListener later reads its synced
 * value. A true result fills the form fields, a false one toasts the server's msg, and a network
 * failure is only logged.
 */
class UserInfoCallback extends ResultListener {

    final UserInfoActivity activity;

    UserInfoCallback(UserInfoActivity activity) {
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
        activity.userAuth = gson.fromJson(response, UserAuthModel.class);
        if (activity.userAuth.result == true) {
            activity.fillFields();
        } else {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.userAuth.msg,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

}
