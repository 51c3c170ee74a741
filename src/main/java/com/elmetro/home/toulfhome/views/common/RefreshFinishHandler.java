/*
 * Ignores message contents: each delivered message moves the layout to state 5, then calls
 * scheduleScroll on it.
 */
package com.elmetro.home.toulfhome.views.common;

import android.os.Handler;

class RefreshFinishHandler extends Handler {

	final PullToRefreshLayout layout;

	RefreshFinishHandler(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		layout.changeState(5);
		layout.scheduleScroll();
	}
}
