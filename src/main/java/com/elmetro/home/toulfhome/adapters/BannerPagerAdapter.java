package com.elmetro.home.toulfhome.adapters;

import android.support.a.h.at;
import android.support.a.h.by;
import android.view.View;

import java.util.List;

/**
 * Pager over a fixed list of views; each page object is the view itself, which is why
 * isViewFromObject compares identity.
 */
public class BannerPagerAdapter extends at {

    List<View> views;

    public BannerPagerAdapter(List<View> list){
        views = list;
    }

    @Override
    public int a() {
        return views.size();
    }

    @Override
    public boolean a(View view, Object o) {
        return view == o;
    }

    /**
     * Adds the page at index 0 of the container and returns the same view as the page key.
     */
    @Override
    public Object a(View view, int i) {
        ((by)view).addView(views.get(i), 0);
        return views.get(i);
    }

    @Override
    public void a(View container, int position, Object object) {
        ((by)container).removeView(views.get(position));
    }
}
