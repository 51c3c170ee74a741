/*
 * Handles the reply to a verification-code request on the sign-up screen. Every outcome first
 * dismisses the progress dialog. A failure, or a reply whose result is false, shows a centred
 * toast; the false case shows the server's msg. A true result sets requesting and starts a
 * CodeCountdownTimer, which updates the code button and resets those fields when it finishes.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetModel;

import java.lang.ref.WeakReference;

class SendCodeCallback extends ResultListener {

    final SignUpActivity activity;
    final WeakReference activityRef;

    SendCodeCallback(SignUpActivity activity, WeakReference activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");

        activity.progressDialog.dismiss();

        Toast toast = Toast.makeText(
                (SignUpActivity)this.activityRef.get(),
                "请求失败",
                Toast.LENGTH_SHORT
        );
        toast.setGravity(Gravity.CENTER,0, 0);
        toast.show();
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");

        activity.progressDialog.dismiss();

        com.google.gson.Gson gson = new com.google.gson.Gson();
        RetModel resp = gson.fromJson(response, RetModel.class);
        if (resp.result == true) {
            activity.requesting = true;
            // 1000 * 90 ms counted in 1000 ms steps gives a 90-second wait with about one tick per
            // second. Keeping the timer on the activity lets its onFinish clear codeTimer again.
            activity.codeTimer = new CodeCountdownTimer(activity, 1000 * 90, 1000);
            activity.codeTimer.start();
        } else {
            Toast toast = Toast.makeText(
                    (SignUpActivity)this.activityRef.get(),
                    resp.msg,
                    Toast.LENGTH_SHORT
            );
            toast.setGravity(Gravity.CENTER,0, 0);
            toast.show();
        }
    }

}
