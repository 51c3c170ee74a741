/*
 * Callbacks a pull-to-refresh layout invokes, passing itself; RefreshAnimationTask calls
 * onRefresh.
 */
package com.elmetro.home.toulfhome.views.common;

public interface PullToRefreshListener {

    public void onRefresh(PullToRefreshLayout pullToRefreshLayout);

    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
}
