/*
 * Each run happens on the Timer's own thread and only posts an empty message, leaving the real
 * work to the handler's thread.
 */
package com.elmetro.home.toulfhome.views.common;

import android.os.Handler;

import java.util.TimerTask;

class TimerMessageTask extends TimerTask {
	final RefreshTimer scheduler;
	private Handler handler;

	public TimerMessageTask(RefreshTimer scheduler, Handler handler) {
	    this.scheduler = scheduler;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.obtainMessage().sendToTarget();
	}
}
