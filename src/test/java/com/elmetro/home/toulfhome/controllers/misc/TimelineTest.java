package com.elmetro.home.toulfhome.controllers.misc;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.pull;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static org.junit.Assert.assertEquals;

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

        JsonArray activities = server().state.getAsJsonArray("activities");
        JsonElement removed = activities.remove(2);
        try {
            pull(refresh, 400);
            await(() -> list.getCount() == 2);
        } finally {
            activities.add(removed);
        }

        list.performItemClick(list, 1, 0);
        Intent page = awaitStarted(activity);
        assertEquals("投友圈活动2", page.getStringExtra("title"));
        assertEquals(server().baseUrl + "/web/activity2", page.getStringExtra("url"));
    }
}
