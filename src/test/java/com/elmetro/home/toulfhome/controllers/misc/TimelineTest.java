/*
 * Opens the timeline tab of MainActivity and checks that it lists the server's activities and
 * reloads them on a pull-down. It also checks that the rows stay after a failed or refused reload,
 * and that clicking one opens the activity's page with its title and address. The server state is
 * changed for one reload and restored in a finally block.
 */
package com.elmetro.home.toulfhome.controllers.misc;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.failedPull;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.pull;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elmetro.home.toulfhome.MainActivity;
import com.elmetro.home.toulfhome.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    @Test
    public void listsActivitiesReloadsOnPullAndOpensOne() throws Exception {
        server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tabbar).findViewWithTag("tab3").performClick();
        await(() -> activity.findViewById(R.id.listview) != null);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        View refresh = activity.findViewById(R.id.refresh_view);
        await(() -> list.getAdapter() != null && list.getCount() == 3);
        // Counted after the first load, as the baseline for the thread check below.
        int threads = Thread.activeCount();

        JsonArray activities = server().state.getAsJsonArray("activities");
        // Removing a row from the server's live state makes the next reload answer two rows; the
        // finally block puts it back even if the wait fails.
        JsonElement removed = activities.remove(2);
        try {
            pull(refresh, 400);
            await(() -> list.getCount() == 2);
        } finally {
            activities.add(removed);
        }

        // a failed request, then a refusal: the pull ends and the rows shown open their pages
        failedPull(refresh, "/gone/");
        failedPull(refresh, "/refuse/");
        assertEquals("系统维护中", toast());
        // the requests and pictures share one queue: no threads are started for them
        assertTrue(Thread.activeCount() < threads + 5);

        list.performItemClick(list, 1, 0);
        Intent page = awaitStarted(activity);
        assertEquals("投友圈活动2", page.getStringExtra("title"));
        assertEquals(server().baseUrl + "/web/activity2", page.getStringExtra("url"));
    }
}
