/*
 * Tells the pull layout whether the scroll view sits at its top or at the end of its content.
 */
package com.elmetro.home.toulfhome.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view inside a PullToRefreshLayout; canPullUp off turns the pull-up off.
 */
public class PullableScrollView extends ScrollView implements Pullable {

	public boolean canPullUp = true;

	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canPullDown() {
		return getScrollY() == 0;
	}

	@Override
	public boolean canPullUp() {
		// At the end, the scroll offset equals the child's height minus the view's. Example: with
		// a child of 1500, a view of 1000 and scrollY 500, the pull is allowed. With no child,
		// only the flag decides.
		return canPullUp && (getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight());
	}
}
