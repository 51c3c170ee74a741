/*
 * Handles the server reply to an account-opening request made from AccountFragment. Every outcome
 * first dismisses the fragment's progress dialog. A network failure shows a short toast. A reply
 * is parsed with Gson into a RetModel: when result is true, the URL-decoded data field opens in
 * BrowserActivity with a title extra, and otherwise the server's msg is toasted.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.MainActivity;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.models.common.RetModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.lang.ref.WeakReference;

class OpenAccountCallback extends ResultListener {

    final AccountFragment fragment;
    final WeakReference activityRef;

    OpenAccountCallback(final AccountFragment fragment, final WeakReference activityRef) {
        this.fragment = fragment;
        this.activityRef = activityRef;
    }

    @Override
    public void onFailure() {
        // The dialog is dismissed before the toast, so a failed request does not leave the spinner
        // covering the screen.
        this.fragment.progressDialog.dismiss();

        Log.v("返回", "请求失败");

        Toast.makeText(
                (MainActivity)this.activityRef.get(),
                "网络错误",
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onSuccess(String response) {
        Log.v("返回", "请求成功");

        this.fragment.progressDialog.dismiss();

        com.google.gson.Gson gson = new com.google.gson.Gson();

        RetModel model = gson.fromJson(response, RetModel.class);

        if (model.result == true) {
            Intent intent = new Intent(
                    (MainActivity)this.activityRef.get(),
                    BrowserActivity.class
            );

            intent.putExtra("title", "开户请求");
            // data is decoded with AppUtils.urlDecode before it reaches BrowserActivity as the url
            // extra; the next line logs that same decoded value.
            intent.putExtra("url", AppUtils.urlDecode(model.data));
            Log.v("", AppUtils.urlDecode(model.data));

            // Started through the fragment rather than through the weakly held activity.
            this.fragment.startActivity(intent);

        } else {
            Toast.makeText(
                    (MainActivity)this.activityRef.get(),
                    model.msg,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }



}
