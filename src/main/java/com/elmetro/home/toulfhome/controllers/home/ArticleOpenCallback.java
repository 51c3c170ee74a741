/*
 * Handles the reply for one notice's details. On success the JSON is parsed into an
 * ArticleDetailModel, and its title and content go to BrowserActivity, which loads content
 * starting with "http" as a URL and anything else as HTML. On failure only a log line is written.
 */
package com.elmetro.home.toulfhome.controllers.home;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.home.ArticleDetailModel;

class ArticleOpenCallback extends ResultListener {
	final NoticeListActivity activity;

	ArticleOpenCallback(NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure() {
		Log.v("返回", "请求失败");
	}

	@Override
	public void onSuccess(String s) {
		Log.v("返回", "请求成功");
		Gson gson = new Gson();
		ArticleDetailModel article = gson.fromJson(s, ArticleDetailModel.class);

		// The intent is built with the application context, but the activity starts it, so no
		// new-task flag is needed.
		Intent intent = new Intent(this.activity.getApplicationContext(), BrowserActivity.class);
		intent.putExtra("title", article.title);
		intent.putExtra("url", article.content);
		this.activity.startActivity(intent);
	}
}
