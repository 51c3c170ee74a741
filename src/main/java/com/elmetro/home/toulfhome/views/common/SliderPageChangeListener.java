package com.elmetro.home.toulfhome.views.common;

import android.support.a.h.ch;

class SliderPageChangeListener implements ch {
	final SliderView slider;
	SliderPageChangeListener(SliderView slider) {
		this.slider = slider;
	}
	
	// page scroll state changed
	@Override
	public void b(int arg0) {

	}

	// page scrolled
	@Override
	public void a(int position, float arg1, int arg2) {
		// go to first page if you are past the last page
		if (position > slider.imageUrls.size()) {
			// change visually
			slider.viewPager.a(1, false);
			// delay next slide scroll
			slider.handler.removeCallbacks(slider.autoSlideTask);
			slider.handler.postDelayed(slider.autoSlideTask, slider.autoSlideInterval);

		}
	}

	// page selected
	@Override
	public void a(int position) {
		// go to last page if you are before the first page
		if (position < 1) {
			// change visually
			int endPosition = slider.imageUrls.size();
			slider.viewPager.a(endPosition, false);
			// delay next slide scroll
			slider.handler.removeCallbacks(slider.autoSlideTask);
			slider.handler.postDelayed(slider.autoSlideTask, slider.autoSlideInterval);
		}
	}

}
