/*
 * Handles each timer tick by moving the layout one scrollStep back toward rest, shrinking
 * whichever pull distance is open, clamping at zero and stopping the shared scrollTimer when done.
 */
package com.elmetro.home.toulfhome.views.common;

import android.os.Handler;
import android.os.Message;

class RefreshScrollHandler extends Handler{
    final PullToRefreshLayout layout;
    
    RefreshScrollHandler(PullToRefreshLayout layout) {
        this.layout = layout;
    }
    
	@Override
	public void handleMessage(Message msg) {
		
		// Step grows with total pull: 8 + 5·tan(π/2·total/height), so a total of 0 gives 8 and
		// half the measured height gives tan(π/4)=1, so 13.
		layout.scrollStep = (float) (8 + 5 * Math.tan(Math.PI / 2 / layout.getMeasuredHeight()
				* (layout.pullDownDistance + Math.abs(layout.pullUpDistance))));
		if (!layout.pullingActive) {
			// After release, state 2 or 4 holds at the header or footer threshold instead of
			// returning to zero.
			if (layout.state == 2 && layout.pullDownDistance <= layout.headerThreshold) {
				layout.pullDownDistance = layout.headerThreshold;
				layout.scrollTimer.stopTask();
			} else if (layout.state == 4 && -layout.pullUpDistance <= layout.footerThreshold) {
				layout.pullUpDistance = -layout.footerThreshold;
				layout.scrollTimer.stopTask();
			}
		}
		if (layout.pullDownDistance > 0)
			layout.pullDownDistance -= layout.scrollStep;
		else if (layout.pullUpDistance < 0)
			layout.pullUpDistance += layout.scrollStep;
		// A step can overshoot below zero; the distance is clamped to zero and ticks stop.
		if (layout.pullDownDistance < 0) {
			// 已完成回弹
			layout.pullDownDistance = 0;
			layout.pullIcon.clearAnimation();
			if (layout.state != 2 && layout.state != 4)
				layout.changeState(0);
			layout.scrollTimer.stopTask();
			layout.requestLayout();
		}
		if (layout.pullUpDistance > 0) {
			// 已完成回弹
			layout.pullUpDistance = 0;
			layout.pullUpIcon.clearAnimation();
			if (layout.state != 2 && layout.state != 4)
				layout.changeState(0);
			layout.scrollTimer.stopTask();
			layout.requestLayout();
		}
		layout.requestLayout();
		if (layout.pullDownDistance + Math.abs(layout.pullUpDistance) == 0)
			layout.scrollTimer.stopTask();
	}
}
