/*
 * Handles the sign-in reply for SignInActivity. A network failure dismisses the progress dialog
 * and toasts an error. A reply is parsed into a SignInModel stored on the activity. When result is
 * true, its uid, mobile, token and avatar go into the private userInfo preferences with logined
 * set to true, and the activity closes. Otherwise the server's msg shows as a long centred toast.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.account.SignInModel;

import java.lang.ref.WeakReference;

class SignInCallback extends ResultListener {

    final SignInActivity activity;
    final WeakReference activityRef;

    SignInCallback(SignInActivity activity, WeakReference activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public void onFailure() {
        activity.progressDialog.dismiss();

        Log.v("返回", "请求失败");
        Toast.makeText(
                (SignInActivity) this.activityRef.get(),
                "网络错误",
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Assigned before the result check, so a refused sign-in still replaces the activity's
        // signInModel.
        activity.signInModel = gson.fromJson(response, SignInModel.class);
        // On success the dialog is dismissed just before activity.close() leaves the screen.
        if (activity.signInModel.result == true) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("uid", activity.signInModel.data.uid);
            editor.putString("mobile", activity.signInModel.data.mobile);
            editor.putString("token", activity.signInModel.data.token);
            editor.putString("avatar", activity.signInModel.data.avatar);
            editor.putBoolean("logined", true);
            // These are the keys that LogoutConfirmListener blanks. commit() writes synchronously,
            // so the session is stored before close() runs.
            editor.commit();

            activity.progressDialog.dismiss();
            activity.close();
        } else {
            activity.progressDialog.dismiss();
            // A refusal dismisses the dialog too, then shows the server's msg for the long
            // duration in the screen centre.
            Toast toast = Toast.makeText(
                    (SignInActivity) this.activityRef.get(),
                    activity.signInModel.msg,
                    Toast.LENGTH_LONG
            );
            toast.setGravity(Gravity.CENTER,0, 0);
            toast.show();
        }
    }

}
