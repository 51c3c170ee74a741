package com.elmetro.home.toulfhome.controllers.home;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.home.HomeModel;

class HomeLoadCallback extends ResultListener {
	final HomeFragment fragment;

	HomeLoadCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure() {
		Log.v("返回", "请求失败");
	}

	@Override
	public void onSuccess(String s) {
		Log.v("返回", "请求成功");
		Gson gson = new Gson();
		this.fragment.homeModel = gson.fromJson(s, HomeModel.class);
		if (this.fragment.homeModel.result)
			this.fragment.renderHome();
		else {
			Toast toast = Toast.makeText(this.fragment.getActivity(), this.fragment.homeModel.msg, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		}
	}
}
