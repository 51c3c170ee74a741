/*
 * Finishes the image screen when its main layout is tapped, so one touch closes the image.
 */
package com.elmetro.home.toulfhome.controllers.common;

import android.view.View;

class ShowImageCloseListener implements View.OnClickListener {
	final ShowImageActivity activity;

	ShowImageCloseListener(ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
