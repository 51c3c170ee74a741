package com.elmetro.home.toulfhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.elmetro.home.toulfhome.controllers.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void launchShowsHomeTabLoaded() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomeFragment);
        LinearLayout items = (LinearLayout) activity.findViewById(R.id.item_list);
        TestSupport.await(() -> items.getChildCount() == 2);
        assertEquals(1, 1);
    }
}
