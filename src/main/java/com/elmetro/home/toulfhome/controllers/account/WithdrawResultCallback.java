package com.elmetro.home.toulfhome.controllers.account;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.models.common.RetModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.lang.ref.WeakReference;

/**
 * Handles the reply to a withdrawal request sent by WithdrawClickListener. Every outcome first
 * dismisses the progress dialog stored on the listener's activity, and a network failure toasts an
 * error. When the parsed RetModel has result true, BrowserActivity opens on the URL-decoded data
 * with a withdrawal title; otherwise the server's msg is toasted.
 */
class WithdrawResultCallback extends ResultListener {

    final WithdrawClickListener parent;
    final WeakReference activityRef;

    WithdrawResultCallback(WithdrawClickListener parent, WeakReference activityRef) {
        this.parent = parent;
        this.activityRef = activityRef;
    }

    @Override
    public void onFailure() {
        parent.activity.progressDialog.dismiss();

        Log.v("返回", "请求失败");

        Toast.makeText(
                (WithdrawActivity)this.activityRef.get(),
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
            // The application context only names the package for the component. Starting the
            // intent from the activity keeps BrowserActivity in the activity's own task without a
            // new-task flag.
            Intent intent = new Intent(
                    parent.activity.getApplicationContext(),
                    BrowserActivity.class
            );

            intent.putExtra("title", "提现请求");
            // data is passed through AppUtils.urlDecode before becoming the url extra, the same
            // way OpenAccountCallback does it for account opening.
            intent.putExtra("url", AppUtils.urlDecode(model.data));

            parent.activity.startActivity(intent);
        } else {
            Toast.makeText(
                    (WithdrawActivity)this.activityRef.get(),
                    model.msg,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

}
