/*
 * Handles the reply to a forgot-password reset request, and both outcomes first dismiss the
 * progress dialog. A true RetModel result shows a centred long success toast and schedules
 * FinishForgetRunnable to close the screen. A false result or a network failure shows a centred
 * short toast.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetModel;

import java.lang.ref.WeakReference;

/**
 * 忘记密码重置密码回调方法
 */
class ResetPasswordCallback extends ResultListener {

    private final ForgetActivity activity;
    /**
     * Package-private so that FinishForgetRunnable can reach the activity through this reference
     * when it runs.
     */
    final WeakReference activityRef;

    ResetPasswordCallback(ForgetActivity activity, WeakReference<ForgetActivity> activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
        activity.progressDialog.dismiss();
        Toast toast = Toast.makeText((ForgetActivity) activityRef.get(), "请求失败", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onSuccess(String ret) {
        Log.v("返回", "请求成功");
        activity.progressDialog.dismiss();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        RetModel model = gson.fromJson(ret, RetModel.class);
        if (model.result) {
            Toast toast = Toast.makeText((ForgetActivity) activityRef.get(), "密码重置成功。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // The screen closes 3000 ms after the success toast appears; new Handler() binds to
            // the calling thread's Looper, so this must run on a thread that has one.
            new Handler().postDelayed(new FinishForgetRunnable(this), 3000);
        } else {
            Toast toast = Toast.makeText((ForgetActivity) activityRef.get(), model.msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
