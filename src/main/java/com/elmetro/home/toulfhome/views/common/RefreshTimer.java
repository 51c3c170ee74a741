/*
 * Wraps one java.util.Timer so at most one repeating TimerMessageTask is scheduled at a time, each
 * tick posting a message to the given handler.
 */
package com.elmetro.home.toulfhome.views.common;

import android.os.Handler;

import java.util.Timer;

class RefreshTimer {
	final PullToRefreshLayout layout;
	private Timer timer;
	private TimerMessageTask task;
	private Handler handler;

	public RefreshTimer(PullToRefreshLayout layout, Handler handler) {
	    this.layout = layout;
		this.handler = handler;
		timer = new Timer();
	}

	public void stopTask() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	/**
	 * Starts ticking at once, then every delay ms.
	 */
	public void scheduleTask(long delay) {
		if (task != null) {
			task.cancel();
			task = null;
		}
		task = new TimerMessageTask(this, handler);
		timer.schedule(task, 0, delay);
	}
}
