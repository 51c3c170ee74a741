/*
 * Handles the first-page response: the JSON is parsed into RetListModel<ArticleModel> through
 * NoticeListTypeToken and replaces the activity's listModel, then showList rebuilds the adapter. A
 * failed request only ends the pull with state 1.
 */
package com.elmetro.home.toulfhome.controllers.home;

import android.util.Log;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.listeners.ResultListener;

class NoticeListCallback extends ResultListener {
	final NoticeListActivity activity;

	NoticeListCallback(NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure() {
		Log.v("返回", "请求失败");
		activity.refreshLayout.refreshFinish(1);
	}

	@Override
	public void onSuccess(String s) {
		Log.v("返回", "请求成功");
		Gson gson = new Gson();
		activity.listModel = gson.fromJson(s, new NoticeListTypeToken(this).getType());
		activity.showList();
	}
}
