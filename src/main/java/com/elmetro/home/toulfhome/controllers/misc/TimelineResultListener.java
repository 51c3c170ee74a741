/*
 * Handles the reply to one timeline load for a single TimelineFragment. On success it parses the
 * JSON body with Gson into the fragment's retModel. When the result flag is true it shows the
 * list; otherwise it shows msg in a centered long toast and ends the pull with 1.
 */
package com.elmetro.home.toulfhome.controllers.misc;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * 活动列表监听器
 */
class TimelineResultListener extends ResultListener {
    //属性
    final TimelineFragment fragment;//上级

    //构造函数
    TimelineResultListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Log.v("返回", "请求成功");
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic type, so Gson builds
        // RetListModel<ActivityModel> with typed items.
        fragment.retModel = gson.fromJson(result, new TimelineTypeToken(this).getType());
        if (fragment.retModel.result) {
            fragment.showActivities();//显示活动
        } else {
            Toast toast = Toast.makeText(fragment.getActivity(), fragment.retModel.msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            fragment.refreshLayout.refreshFinish(1);
        }
    }

    @Override
    public void onFailure() {
        // On failure the fragment's data is left unchanged; the pull ends as failed.
        Log.v("返回", "请求失败");
        fragment.refreshLayout.refreshFinish(1);
    }
}
