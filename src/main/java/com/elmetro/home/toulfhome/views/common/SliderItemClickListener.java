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
	 * The position is fixed at construction. When no slideListener is set, the click is dropped.
	 */
	@Override
	public void onClick(View v) {

		if (slider.slideListener != null) {
			slider.slideListener.onTabSelected(position);
		}
	}
}
