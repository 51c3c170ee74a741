/*
 * Handles the recharge request's reply for RechargeActivity, dismissing the activity's
 * progressDialog on every path. On failure it shows a network-error toast. On success, Gson parses
 * the body into RetModel. If result is true, the URL-decoded data is opened in BrowserActivity
 * under a recharge title; if false, ret.msg is shown as a toast.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.models.common.RetModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.lang.ref.WeakReference;

class RechargeCallback extends ResultListener {

    final RechargeActivity activity;
    final WeakReference reference;

    RechargeCallback(RechargeActivity toattach, WeakReference ref) {
        activity = toattach;
        reference = ref;
    }

    @Override
    public void onFailure() {
        // The dialog is dismissed before anything else.
        activity.progressDialog.dismiss();
        Log.v("返回", "请求失败");
        // The toast's context comes from the weak reference passed in by the caller.
        Toast.makeText((RechargeActivity)reference.get(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");
        activity.progressDialog.dismiss();
        Gson gson = new Gson();
        RetModel ret = gson.fromJson(response, RetModel.class);

        if (ret.result) {
            Intent cashierView = new Intent(activity.getApplicationContext(), BrowserActivity.class);
            cashierView.putExtra("title", "充值请求");
            // ret.data arrives URL-encoded and is decoded with AppUtils.urlDecode before it
            // becomes the browser's url extra.
            cashierView.putExtra("url", AppUtils.urlDecode(ret.data));

            Log.v("", AppUtils.urlDecode(ret.data));

            activity.startActivity(cashierView);
        }
        else {
            activity.progressDialog.dismiss();
            Toast.makeText((RechargeActivity)reference.get(), ret.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
