/*
 * Exercises two custom views in bare activities. PullToRefreshLayout is fed synthetic touches; its
 * state moves through 0 idle, 1 ready to refresh, 2 refreshing, 3 ready to load and 4 loading, and
 * it calls its listener on release. SliderView's pager holds an extra copy at each end and jumps
 * from a copy to the real page.
 */
package com.elmetro.home.toulfhome.views.common;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.pass;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.elmetro.home.toulfhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * Records the listener calls in order, so each check sees the whole history.
     */
    final List<String> calls = new ArrayList<>();
    PullToRefreshLayout layout;

    /**
     * Builds one event of the given kind at height y, with x fixed at 10, and sends it through the
     * layout's normal dispatch.
     */
    void touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
    }

    @Test
    public void pullToRefreshLayoutWalksItsStates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = (PullToRefreshLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_loan, null);
        activity.setContentView(layout);
        layout.setOnRefreshListener(new PullToRefreshListener() {
            public void onRefresh(PullToRefreshLayout l) { calls.add("refresh"); }
            public void onLoadMore(PullToRefreshLayout l) { calls.add("more"); }
        });
        pass(100);

        // a short pull springs back and refreshes nothing
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 150);
        // A 50-pixel drag is too short to arm a refresh, so the state stays 0.
        assertEquals(0, layout.state);
        touch(MotionEvent.ACTION_UP, 150);
        await(() -> layout.pullDownDistance == 0);
        assertEquals(List.of(), calls);

        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 400);
        // A 300-pixel drag passes the header threshold and arms the refresh.
        assertEquals(1, layout.state);
        touch(MotionEvent.ACTION_UP, 400);
        // Release both enters refreshing and calls onRefresh at once, with no wait.
        assertEquals(2, layout.state);
        assertEquals(List.of("refresh"), calls);
        // the header springs back to its height and stays out while refreshing
        await(() -> layout.pullDownDistance <= layout.headerThreshold);
        pass(300);
        assertTrue(layout.pullDownDistance > 0);
        assertEquals(2, layout.state);
        // Finishing ends the refresh; the layout then returns to idle on its own, so the test only
        // waits.
        layout.refreshFinish(0);
        pass(600);
        await(() -> layout.state == 0 && layout.pullDownDistance == 0);

        touch(MotionEvent.ACTION_DOWN, 400);
        touch(MotionEvent.ACTION_MOVE, 100);
        // Dragging up 300 pixels arms a load-more instead.
        assertEquals(3, layout.state);
        touch(MotionEvent.ACTION_UP, 100);
        assertEquals(4, layout.state);
        assertEquals(List.of("refresh", "more"), calls);
        layout.loadmoreFinish(1);
        pass(600);
        await(() -> layout.state == 0 && layout.pullUpDistance == 0);

        // refresh() starts a refresh without a touch and still reports it to the listener.
        layout.refresh();
        await(() -> layout.state == 2);
        assertEquals(List.of("refresh", "more", "refresh"), calls);
    }

    @Test
    public void sliderWrapsAroundBothEnds() throws Exception {
        String base = server().baseUrl + "/images/";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SliderView slider = new SliderView(activity, null);
        activity.setContentView(slider);
        slider.setSliderUrls(Arrays.asList(base + "slide1.png", base + "slide2.png", base + "slide3.png"));
        pass(100);
        // Three pictures give five pages, a copy at each end, and the pager starts on page 1, the
        // first real picture.
        assertEquals(5, slider.pagerAdapter.getCount());
        assertEquals(1, slider.viewPager.getCurrentItem());
        // before the first picture: its copy of the last gives way to the last
        slider.viewPager.setCurrentItem(0, false);
        assertEquals(3, slider.viewPager.getCurrentItem());
        // past the last picture: its copy of the first gives way to the first
        slider.viewPager.setCurrentItem(4, false);
        assertEquals(1, slider.viewPager.getCurrentItem());
        // auto-scroll from the last picture jumps to the first
        slider.viewPager.setCurrentItem(3, false);
        // Idling the main looper for 4.1 s lets the slider's timer advance past the last picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(1, slider.viewPager.getCurrentItem());
    }
}
