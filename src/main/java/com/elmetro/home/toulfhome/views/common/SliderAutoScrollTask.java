package com.elmetro.home.toulfhome.views.common;

class SliderAutoScrollTask implements Runnable {

	final SliderView slider;

	SliderAutoScrollTask(SliderView slider) {
		super();
		this.slider = slider;
	}

	@Override
	public void run() {
		try {
			int fakeImageCount = slider.pagerAdapter.getCount();

			// don't scroll if there is only one item in the slider
			if (fakeImageCount > 1) {

				int currentPosition = slider.viewPager.getCurrentItem();
				int nextPosition;

				// do no smooth scroll at the end or beginning of slider
				// go to the second position instead
				boolean isSmoothScroll = true;
				// For example, with a count of 5: 1→2 and 2→3 scroll smoothly, then 3→1 jumps
				// without animation (3 % 3 + 1).
				if (currentPosition == fakeImageCount - 2) {
					isSmoothScroll = false;
				}
				nextPosition = currentPosition % (fakeImageCount - 2) + 1;

				// show next image
				slider.viewPager.setCurrentItem(nextPosition, isSmoothScroll);
			}

			// schedule next scroll
			slider.handler.removeCallbacks(this);
			slider.handler.postDelayed(this, slider.autoSlideInterval);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("exception...");
		}
	}
}
