/*
 * Closes the notice list when its back button is tapped, by finishing the activity.
 */
package com.elmetro.home.toulfhome.controllers.home;

import android.view.View;

class NoticeBackListener implements View.OnClickListener {
	final NoticeListActivity activity;

	NoticeBackListener(NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
