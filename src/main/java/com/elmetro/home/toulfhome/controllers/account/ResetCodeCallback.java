/*
 * Handles the reply to a forgot-password verification-code request, and both outcomes first
 * dismiss the activity's progress dialog. A true RetModel result marks the activity busy and
 * starts a ResetCodeCountDownTimer. A false result or a network failure shows a centred short
 * toast with the server's msg or 请求失败.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetModel;

import java.lang.ref.WeakReference;

/**
 * 忘记密码发送验证码回调方法
 */
class ResetCodeCallback extends ResultListener {

    private final ForgetActivity activity;
    /**
     * Raw WeakReference used only as the toast Context and cast back to ForgetActivity; all other
     * state is reached through the strong activity field.
     */
    private final WeakReference activityRef;

    ResetCodeCallback(ForgetActivity activity, WeakReference<ForgetActivity> activityRef) {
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
            // busy stays true until ResetCodeCountDownTimer.onFinish clears it.
            activity.busy = true;
            // 90000 ms in 1000 ms ticks gives a 90-second countdown that updates the code button
            // about once per second.
            activity.codeTimer = new ResetCodeCountDownTimer(activity, 90000, 1000);
            activity.codeTimer.start();
        } else {
            Toast toast = Toast.makeText((ForgetActivity) activityRef.get(), model.msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
