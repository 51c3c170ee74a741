/*
 * Stacks a header, the single content child and a footer in one column shifted by the current
 * pull, and runs a small state machine from the touch stream. dispatchTouchEvent turns finger
 * travel into pullDownDistance or pullUpDistance, and changeState updates the texts and arrows.
 * Releasing past a threshold calls the listener's onRefresh or onLoadMore. The caller then reports
 * back through refreshFinish or loadmoreFinish, which post a delayed message to finishHandler or
 * endHandler. onLayout reads both distances on every pass, and each move casts the content to
 * Pullable, so the child must implement it.
 */
package com.elmetro.home.toulfhome.views.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.AppUtils;

/**
 * Wraps one Pullable view between a header and a footer. Pulling down at the top refreshes,
 * pulling up at the bottom loads more.
 * States: 0 idle, 1 release to refresh, 2 refreshing, 3 release to load, 4 loading, 5 done.
 */
public class PullToRefreshLayout extends RelativeLayout {

	int state = 0;
	/** Header offset, 0 or more. */
	float pullDownDistance = 0;
	/** Footer offset, 0 or less. */
	float pullUpDistance = 0;
	/**
	 * These are the pull lengths in pixels past which a release triggers a refresh or a load. Both
	 * are 60 dp, set in the constructor.
	 */
	float headerThreshold;
	float footerThreshold;
	/** Step of one spring-back tick. */
	float scrollStep = 8;
	/** True while a finger is down. */
	boolean pullingActive = false;
	RefreshTimer scrollTimer;
	View pullIcon;
	View pullUpIcon;
	PullToRefreshListener refreshListener;

	private View headerView;
	private View footerView;
	private View contentView;
	private TextView headerText;
	private TextView footerText;
	private float lastY;
	/**
	 * finishHandler serves refreshFinish and endHandler serves loadmoreFinish. Each gets its
	 * message 500 ms after the result text is shown.
	 */
	private Handler finishHandler = new RefreshFinishHandler(this);
	private Handler endHandler = new RefreshEndHandler(this);

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollTimer = new RefreshTimer(this, new RefreshScrollHandler(this));
		headerThreshold = AppUtils.dpToPx(context, 60);
		footerThreshold = headerThreshold;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The content is read before the header and footer are added, because once they are added
		// they become children 1 and 2, and index 0 must still be the XML child.
		contentView = getChildAt(0);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		headerView = inflater.inflate(R.layout.pull_head, this, false);
		// The footer inflates the same layout as the header. Its arrow is turned 180 degrees so
		// that it points the other way.
		footerView = inflater.inflate(R.layout.pull_head, this, false);
		addView(headerView);
		addView(footerView);
		pullIcon = headerView.findViewById(R.id.pull_icon);
		pullUpIcon = footerView.findViewById(R.id.pull_icon);
		pullUpIcon.setRotation(180);
		headerText = (TextView) headerView.findViewById(R.id.state_tv);
		footerText = (TextView) footerView.findViewById(R.id.state_tv);
		// This sets the initial texts. It needs both texts and both icons, so it must come after
		// the lookups above.
		changeState(0);
	}

	public void setOnRefreshListener(PullToRefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * Only state 0 resets both sides, texts and arrows alike. States 1 to 4 each change one side,
	 * so returning to 0 is what clears a finished pull's result text. Any other value only sets
	 * the field.
	 */
	void changeState(int to) {
		state = to;
		switch (state) {
			case 0:
				headerText.setText("下拉刷新");
				footerText.setText("上拉加载更多");
				pullIcon.setRotation(0);
				pullUpIcon.setRotation(180);
				break;
			case 1:
				headerText.setText("释放立即刷新");
				pullIcon.setRotation(180);
				break;
			case 2:
				headerText.setText("正在刷新...");
				break;
			case 3:
				footerText.setText("释放立即加载");
				pullUpIcon.setRotation(0);
				break;
			case 4:
				footerText.setText("正在加载...");
				break;
		}
	}

	void scheduleScroll() {
		scrollTimer.scheduleTask(5);
	}

	/** Pulls the header out by itself and refreshes, as a pull down would. */
	public void refresh() {
		new RefreshAnimationTask(this).execute(20);
	}

	public void refreshFinish(int result) {
		finishPull(result, finishHandler);
	}

	public void loadmoreFinish(int result) {
		finishPull(result, endHandler);
	}

	/** Shows the result on the active pull's header or footer, then springs back. */
	private void finishPull(int result, Handler handler) {
		// The footer is chosen only while it is pulled out; otherwise the header gets the text. A
		// result of 0 reads as success, and any other value as nothing more to load.
		TextView text = pullUpDistance < 0 ? footerText : headerText;
		text.setText(result == 0 ? "加载成功" : "没有更多了");
		// With nothing pulled out there is nothing to bring back, so the state resets at once.
		// Otherwise the handler acts after half a second, so the text can be read first.
		if (pullDownDistance > 0 || pullUpDistance < 0) {
			handler.sendEmptyMessageDelayed(0, 500);
		} else {
			changeState(0);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				pullingActive = true;
				// Stopping the timer lets the finger take over the offset where the spring-back
				// left it.
				scrollTimer.stopTask();
				break;
			case MotionEvent.ACTION_MOVE:
				// half the finger's travel, so the pull resists
				float dy = (ev.getY() - lastY) / 2;
				lastY = ev.getY();
				Pullable pullable = (Pullable) contentView;
				// A pull that is already out keeps following the finger in either direction. A new
				// pull down starts only on downward travel, with no footer out, no load in
				// progress and the content at its top. Example: an offset of 100 with dy -30 gives
				// 70, while dy -150 clamps to 0. State 2 is kept, so pulling during a refresh
				// cannot undo it.
				if (pullDownDistance > 0 || (dy > 0 && pullUpDistance == 0 && state != 4 && pullable.canPullDown())) {
					pullDownDistance = Math.max(0, pullDownDistance + dy);
					if (state != 2) changeState(pullDownDistance > headerThreshold ? 1 : 0);
				} else if (pullUpDistance < 0 || (dy < 0 && state != 2 && pullable.canPullUp())) {
					pullUpDistance = Math.min(0, pullUpDistance + dy);
					if (state != 4) changeState(-pullUpDistance > footerThreshold ? 3 : 0);
				}
				if (pullDownDistance > 0 || pullUpDistance < 0) {
					// the content must not scroll or click while it is pulled
					ev.setAction(MotionEvent.ACTION_CANCEL);
					// requestLayout makes onLayout run again with the new offsets.
					requestLayout();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pullingActive = false;
				// A release past a threshold moves 1 to 2 or 3 to 4 and calls the listener once. A
				// release below the threshold leaves the state as it is. Either way the
				// spring-back timer starts.
				if (state == 1) {
					changeState(2);
					if (refreshListener != null) refreshListener.onRefresh(this);
				} else if (state == 3) {
					changeState(4);
					if (refreshListener != null) refreshListener.onLoadMore(this);
				}
				scheduleScroll();
				break;
		}
		// The event still reaches the children, turned into a cancel if the content is pulled.
		// Returning true keeps the rest of the gesture coming to this layout.
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Only one distance is nonzero during a pull, so their sum is the shift. A positive shift
		// moves all three views down and exposes the header; a negative one moves them up and
		// exposes the footer. Example: with pullDownDistance 90 and a header height of h, the
		// header spans 90-h to 90 and the content starts at 90.
		int offset = (int) (pullDownDistance + pullUpDistance);
		int width = r - l;
		int contentBottom = offset + contentView.getMeasuredHeight();
		headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
		contentView.layout(0, offset, width, contentBottom);
		footerView.layout(0, contentBottom, width, contentBottom + footerView.getMeasuredHeight());
	}
}
