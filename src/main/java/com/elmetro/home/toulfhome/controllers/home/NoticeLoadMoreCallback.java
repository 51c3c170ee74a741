/*
 * Handles a next-page response. A non-empty page advances pageIndex, appends its items to
 * listModel.list and refreshes the adapter; an empty page leaves pageIndex unchanged, so the same
 * page is requested again next time. Both cases end the pull with state 0.
 */
package com.elmetro.home.toulfhome.controllers.home;

import android.util.Log;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.home.ArticleModel;

class NoticeLoadMoreCallback extends ResultListener {
	final NoticeListActivity activity;

	NoticeLoadMoreCallback(NoticeListActivity activity) {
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
		RetListModel<ArticleModel> list = gson.fromJson(s, new LoadMoreTypeToken(this).getType());
		if (list.list.size() > 0) {
			activity.pageIndex = activity.pageIndex + 1;
			activity.listModel.list.addAll(list.list);
			// After showList the adapter already holds this same list, and the assignment keeps
			// them as one object.
			activity.adapter.articles = activity.listModel.list;
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshLayout.refreshFinish(0);
	}
}
