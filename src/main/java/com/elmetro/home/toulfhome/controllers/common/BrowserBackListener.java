/*
 * Closes the browser screen when its back button is tapped, by finishing the activity it was
 * given.
 */
package com.elmetro.home.toulfhome.controllers.common;

import android.view.View;

class BrowserBackListener implements View.OnClickListener {
	final BrowserActivity activity;

	BrowserBackListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
