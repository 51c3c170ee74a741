/*
 * Handles the reply to the sign-up request. The progress dialog is dismissed for every outcome. A
 * failure, or a false result, shows a short centred toast; the false case shows the server's msg.
 * A true result shows a long centred success toast and posts a SignUpFinishTask that finishes the
 * screen three seconds later.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetModel;

import java.lang.ref.WeakReference;

class SignUpCallback extends ResultListener {

    final SignUpActivity activity;
    final WeakReference activityRef;

    SignUpCallback(SignUpActivity activity, WeakReference activityRef) {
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
            Toast toast = Toast.makeText(
                    (SignUpActivity)this.activityRef.get(),
                    "注册成功。",
                    Toast.LENGTH_LONG
            );
            toast.setGravity(Gravity.CENTER,0, 0);
            toast.show();

            // Handler() binds to the looper of the calling thread, so this callback must run on a
            // looper thread such as the main thread. The 3000 ms delay keeps the success toast
            // visible before the screen closes.
            Handler handler = new Handler();
            handler.postDelayed(new SignUpFinishTask(this), 3000);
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
