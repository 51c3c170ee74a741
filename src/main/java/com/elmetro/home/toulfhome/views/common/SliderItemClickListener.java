package com.elmetro.home.toulfhome.views.common;

import android.view.View;

class SliderItemClickListener implements View.OnClickListener {
	final SliderView slider;
	final int position;

	SliderItemClickListener(SliderView slider, int position) {
		this.slider = slider;
		this.position = position;
	}

	/**
	 * The position is fixed at construction. When no clickCallback is set, the click is dropped.
	 */
	@Override
	public void onClick(View v) {

		if (slider.clickCallback != null) {
			slider.clickCallback.onValue(position);
		}
	}
}
