/*
 * Receives the home data response for HomeFragment. When the parsed result is true, it replaces
 * the fragment's model and re-renders. When the result is false, it shows the server's msg in a
 * centred toast; on a failed request it only logs. Both of these end the pull with state 1.
 */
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
		this.fragment.refreshLayout.refreshFinish(1);
	}

	@Override
	public void onSuccess(String s) {
		Log.v("返回", "请求成功");
		Gson gson = new Gson();
		HomeModel home = gson.fromJson(s, HomeModel.class);
		if (home.result) {
			this.fragment.homeModel = home;
			this.fragment.renderHome();
		} else {
			// the slides and products shown stay, and so does the model their taps read
			Toast toast = Toast.makeText(this.fragment.getActivity(), home.msg, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
			this.fragment.refreshLayout.refreshFinish(1);
		}
	}
}
