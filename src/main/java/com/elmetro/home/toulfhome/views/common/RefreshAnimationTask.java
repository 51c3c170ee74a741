package com.elmetro.home.toulfhome.views.common;

import android.os.AsyncTask;

class RefreshAnimationTask extends AsyncTask<Integer, Float, String> {

    final PullToRefreshLayout layout;

    RefreshAnimationTask(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    protected String doInBackground(Integer... params) {
        animateToTarget(params);

        return null;
    }

    // params[0] is the sleep time in ms between steps
    private void animateToTarget(Integer... params) {
        // Adds scrollStep each step until headerThreshold is reached. With a threshold of
        // 100 and a step of 8, that is 13 steps. params[0] must be supplied.
        while (layout.pullDownDistance < layout.headerThreshold) {
            layout.pullDownDistance += layout.scrollStep;
            publishProgress(layout.pullDownDistance);
            try {
                Thread.sleep(params[0]);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onPostExecute(String result) {
        finishRefresh(result);
    }

    /**
     * Runs on the UI thread after the loop. The state is set to 2 before onRefresh, so the
     * listener sees the layout already refreshing.
     */
    protected void finishRefresh(String result) {
        layout.changeState(2);
        if (layout.refreshListener != null) {
            layout.refreshListener.onRefresh(layout);
        }
        layout.scheduleScroll();
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        // The published values are ignored. It reads pullDownDistance directly and switches to
        // state 1 once past the threshold.
        if (layout.pullDownDistance > layout.headerThreshold) {
            layout.changeState(1);
        }
        layout.requestLayout();
    }
}
