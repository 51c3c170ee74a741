/*
 * Tells the pull layout whether a list is scrolled to its very top or bottom, judged by item
 * positions and the edge of the first or last child on screen. An empty list allows both pulls.
 */
package com.elmetro.home.toulfhome.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List inside a PullToRefreshLayout; autoLoadMore off turns the pull-up off.
 */
public class PullableListView extends ListView implements Pullable {

	public boolean autoLoadMore = true;

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canPullDown() {
		// Example: with item 0 visible and its top at 0, a pull down is allowed. A top at -5 means
		// the item is partly scrolled off, so it is not.
		return getCount() == 0 || (getFirstVisiblePosition() == 0 && getChildCount() > 0 && getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean canPullUp() {
		if (!autoLoadMore) return false;
		int last = getChildCount() - 1;
		// getChildCount counts only the rows on screen, so last is the bottom visible row. That
		// row must also end within the list's height.
		return getCount() == 0 || (getLastVisiblePosition() == getCount() - 1 && last >= 0 && getChildAt(last).getBottom() <= getMeasuredHeight());
	}
}
