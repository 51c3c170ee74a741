/*
 * Pages through a fixed list of pre-built views. Each page's key object is the view itself. That
 * is why isViewFromObject compares by identity and destroyItem removes the view at the same
 * position.
 */
package com.elmetro.home.toulfhome.adapters;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    List<View> views;

    public BannerPagerAdapter(List<View> list){
        views = list;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(View view, int i) {
        ((ViewPager)view).addView(views.get(i), 0);
        return views.get(i);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }
}
