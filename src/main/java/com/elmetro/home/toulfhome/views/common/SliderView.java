/*
 * setSliderUrls builds one AutoImageView per page, each loading its own picture, and installs a
 * new adapter. It then jumps to item 1 without animation and posts autoSlideTask after
 * autoSlideInterval milliseconds. The page-change listener, the auto-scroll task and each click
 * listener are all handed this view.
 */
package com.elmetro.home.toulfhome.views.common;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elmetro.home.toulfhome.adapters.BannerPagerAdapter;
import com.elmetro.home.toulfhome.callbacks.ValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner: a pager of pictures that scrolls by itself and wraps around. The pages are a copy of
 * the last picture, the pictures, then a copy of the first, so item 1 is the first picture.
 */
public class SliderView extends FrameLayout {

	/**
	 * Set by the owner; this view never assigns it.
	 */
	public ValueCallback clickCallback;

	List<String> imageUrls = new ArrayList<String>();
	ViewPager viewPager;
	BannerPagerAdapter pagerAdapter;
	Handler handler = new Handler();
	SliderAutoScrollTask autoSlideTask = new SliderAutoScrollTask(this);
	/**
	 * This is the delay before the automatic slide, in milliseconds. The home test lets 4100 ms
	 * pass and expects item 2.
	 */
	int autoSlideInterval = 4000;

	public SliderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(new SliderPageChangeListener(this));
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private View makePage(int index) {
		AutoImageView page = new AutoImageView(getContext(), null);
		page.setScaleType(ImageView.ScaleType.CENTER_CROP);
		page.setImageWithUrl(imageUrls.get(index));
		// The listener gets the picture index, not the page position, so both copies of a picture
		// report the same index.
		page.setOnClickListener(new SliderItemClickListener(this, index));
		return page;
	}

	/**
	 * Example with three addresses a, b and c: the pages are c, a, b, c, a, five in all, and item
	 * 1 shows a. An empty list gives an adapter with no pages.
	 */
	public void setSliderUrls(List<String> urls) {
		imageUrls = urls;
		List<View> pages = new ArrayList<View>();
		int count = urls.size();
		if (count > 0) {
			pages.add(makePage(count - 1));
			for (int i = 0; i < count; i++) {
				pages.add(makePage(i));
			}
			pages.add(makePage(0));
		}
		pagerAdapter = new BannerPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(1, false);

		// Removing any earlier post first keeps repeated calls from stacking several auto-slide
		// timers.
		handler.removeCallbacks(autoSlideTask);
		handler.postDelayed(autoSlideTask, autoSlideInterval);
	}
}
