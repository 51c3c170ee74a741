/*
 * Drives the notice list against the local API server: the first page fills ten rows, and a
 * pull-up at the last row fetches the rest up to the total of twelve. A further pull-up must leave
 * the server's request count unchanged. Clicking a row must then start BrowserActivity with the
 * notice's title and body.
 */
package com.elmetro.home.toulfhome.controllers.home;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.pull;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.TestSupport;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {
    @Test
    public void pagesUntilTotalAndOpensTheNotice() throws Exception {
        server();
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Rows arrive from a background request, so the test polls until the adapter holds the
        // first page of ten.
        await(() -> list.getAdapter() != null && list.getCount() == 10);
        assertEquals("公告列表", TestSupport.text(activity, R.id.title_label));
        // a reload that fails ends the pull
        TestSupport.failedPull(activity.findViewById(R.id.refresh_view), "/gone/");

        // Selecting the last row puts the list at its bottom, where a negative pull counts as a
        // pull-up for the next page.
        list.setSelection(9);
        TestSupport.pass(100);
        pull(activity.findViewById(R.id.refresh_view), -400);
        await(() -> list.getCount() == 12);
        // all 12 shown: a further pull-up asks for nothing
        int requests = server().log.size();
        list.setSelection(11);
        TestSupport.pass(100);
        pull(activity.findViewById(R.id.refresh_view), -400);
        TestSupport.pass(1000);
        assertEquals(requests, server().log.size());

        list.performItemClick(list, 0, 0);
        Intent page = awaitStarted(activity);
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("平台公告1", page.getStringExtra("title"));
        // The url extra carries the notice's HTML content itself, not an address.
        assertEquals("<p>第1条内容。</p>", page.getStringExtra("url"));
    }
}
