/*
 * Handles the reply to a card-binding request made from AccountFragment, and both outcomes first
 * dismiss the fragment's progress dialog. On success the body is parsed as RetModel. A true result
 * opens BrowserActivity titled 用户绑卡 at the URL-decoded data field, and a false result shows the
 * server's msg in a centred long toast. A network failure shows a short 网络错误 toast.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetro.home.toulfhome.MainActivity;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.lang.ref.WeakReference;

/**
 * 请求绑卡结果回调方法
 */
class BindCardCallback extends ResultListener {

    private final AccountFragment fragment;
    /**
     * Raw WeakReference, so each use casts get() back to MainActivity; the activity serves only as
     * the Context for the Intent and the toasts.
     */
    private final WeakReference activityRef;

    BindCardCallback(AccountFragment fragment, WeakReference<MainActivity> activityRef) {
        this.fragment = fragment;
        this.activityRef = activityRef;
    }

    @Override
    public void onFailure() {
        fragment.progressDialog.dismiss();
        Log.v("返回", "请求失败");
        Toast.makeText((MainActivity) activityRef.get(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String ret) {
        Log.v("返回", "请求成功");
        fragment.progressDialog.dismiss();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        RetModel model = gson.fromJson(ret, RetModel.class);
        if (model.result) {
            Intent i = new Intent((MainActivity) activityRef.get(), BrowserActivity.class);
            i.putExtra("title", "用户绑卡");
            // The data field arrives URL-encoded and is decoded before being passed on as the page
            // address.
            i.putExtra("url", AppUtils.urlDecode(model.data));
            Log.v("", AppUtils.urlDecode(model.data));
            // Launched through the fragment rather than the referenced activity.
            fragment.startActivity(i);
        } else {
            Toast toast = Toast.makeText((MainActivity) activityRef.get(), model.msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
