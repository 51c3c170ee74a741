package com.elmetro.home.toulfhome.views.common;

/**
 * Content of a PullToRefreshLayout: tells whether it is at its top or at its bottom.
 */
public interface Pullable {
	/**
	 * Asked on every move. True at the top lets a pull-down begin, and canPullUp at the bottom
	 * lets a pull-up begin.
	 */
	boolean canPullDown();

	boolean canPullUp();
}
