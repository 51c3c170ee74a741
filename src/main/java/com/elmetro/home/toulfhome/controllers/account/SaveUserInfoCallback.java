package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetModel;

/**
 * Receives the result of saving the real name and ID number sent by SaveUserInfoClickListener.
 * Both outcomes first dismiss the progress dialog that the listener stored on its activity. A
 * failure toasts a network error. A reply is parsed into a RetModel and toasts either a saved
 * notice or the server's msg.
 */
class SaveUserInfoCallback extends ResultListener {

    /**
     * The listener that sent the request: its activity owns the progress dialog, and its weak
     * reference supplies the toast context.
     */
    final SaveUserInfoClickListener parent;

    SaveUserInfoCallback(SaveUserInfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure() {
        parent.activity.progressDialog.dismiss();

        Log.v("返回", "请求失败");
        Toast.makeText(
                (UserInfoActivity) parent.activityRef.get(),
                "网络错误",
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");

        parent.activity.progressDialog.dismiss();

        com.google.gson.Gson gson = new com.google.gson.Gson();
        RetModel model = gson.fromJson(response, RetModel.class);
        if (model.result == true) {
            Toast.makeText((UserInfoActivity) parent.activityRef.get(), "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    (UserInfoActivity) parent.activityRef.get(),
                    model.msg,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

}
