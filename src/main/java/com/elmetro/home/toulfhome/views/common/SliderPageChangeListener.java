package com.elmetro.home.toulfhome.views.common;

import android.support.v4.view.ViewPager;

class SliderPageChangeListener implements ViewPager.OnPageChangeListener {
	final SliderView slider;
	SliderPageChangeListener(SliderView slider) {
		this.slider = slider;
	}
	
	// page scroll state changed
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	// page scrolled
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// go to first page if you are past the last page
		if (position > slider.imageUrls.size()) {
			// change visually
			slider.viewPager.setCurrentItem(1, false);
			// delay next slide scroll
			slider.handler.removeCallbacks(slider.autoSlideTask);
			slider.handler.postDelayed(slider.autoSlideTask, slider.autoSlideInterval);

		}
	}

	// page selected
	@Override
	public void onPageSelected(int position) {
		// go to last page if you are before the first page
		if (position < 1) {
			// change visually
			int endPosition = slider.imageUrls.size();
			slider.viewPager.setCurrentItem(endPosition, false);
			// delay next slide scroll
			slider.handler.removeCallbacks(slider.autoSlideTask);
			slider.handler.postDelayed(slider.autoSlideTask, slider.autoSlideInterval);
		}
	}

}
