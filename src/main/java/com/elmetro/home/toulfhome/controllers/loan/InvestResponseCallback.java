/*
 * Handles the reply to an invest request. It first dismisses the progress dialog opened by
 * InvestClickListener, then either opens the returned address in the in-app browser or shows the
 * server's message. A failed request shows a network error toast instead.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.models.common.RetModel;

class InvestResponseCallback extends ResultListener {
    final InvestClickListener investListener;

    InvestResponseCallback(InvestClickListener investListener) {
        this.investListener = investListener;
    }

    @Override
    public void onFailure() {
        // Dismissing first means the dialog does not stay on screen after a failure.
        investListener.activity.progressDialog.dismiss();

        Log.v("返回", "请求失败");
        Toast.makeText((InvestActivity) investListener.activityRef.get(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String value) {
        Log.v("返回", "请求成功");
        investListener.activity.progressDialog.dismiss();

        Gson gson = new Gson();
        RetModel retModel = gson.fromJson(value, RetModel.class);
        // When result is true, data holds a URL-encoded address that is decoded before it goes to
        // BrowserActivity; otherwise msg is shown as a toast.
        if (retModel.result) {
            Intent intent = new Intent((InvestActivity) investListener.activityRef.get(), BrowserActivity.class);
            intent.putExtra("title", "投资请求");
            intent.putExtra("url", AppUtils.urlDecode(retModel.data));
            Log.v("", AppUtils.urlDecode(retModel.data));
            investListener.activity.startActivity(intent);
        } else {
            Toast.makeText((InvestActivity) investListener.activityRef.get(), retModel.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
