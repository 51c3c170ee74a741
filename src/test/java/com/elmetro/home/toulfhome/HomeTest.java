/*
 * Drives the home screen against the stub API server under Robolectric. setUp starts the server
 * before the activity, launches MainActivity and waits until the two stub products fill item_list.
 * The tests cover the banner pager, taps on products, menus and the invest button, and
 * pull-to-refresh, including failing requests. A screen opened by a tap is read back as the
 * started intent.
 */
package com.elmetro.home.toulfhome;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elmetro.home.toulfhome.controllers.account.InviteRecordActivity;
import com.elmetro.home.toulfhome.controllers.account.SignInActivity;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.controllers.home.NoticeListActivity;
import com.elmetro.home.toulfhome.controllers.loan.LoanListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity activity;
    LinearLayout items;

    @Before
    public void setUp() throws Exception {
        // server() must come first. It points the request classes at the stub and stops any
        // request queue left by an earlier test.
        server();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        items = (LinearLayout) activity.findViewById(R.id.item_list);
        // Two rows mean the home reply has arrived and been drawn, so every test starts from a
        // loaded screen.
        await(() -> items.getChildCount() == 2);
    }

    /**
     * Asserts that the intent targets BrowserActivity and returns the page address from its url
     * extra.
     */
    String opened(Intent intent) {
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void slidesScrollByThemselvesAndOpenTheirPages() throws Exception {
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.home_slider_view)).getChildAt(0);
        // Three slides make five pages, because the copies of the last and first pictures sit at
        // the two ends. Item 1 is the first real slide.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // 4100 ms passes the 4000 ms delay once, so exactly one move, to item 2, is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(2, pager.getCurrentItem());
        Set<String> urls = new HashSet<>();
        // The pager's child count covers only the page views it holds at the moment, not
        // necessarily all five. Each click must open a slide page, and the set must end up holding
        // all three addresses.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            urls.add(opened(awaitStarted(activity)));
        }
        String base = server().baseUrl;
        assertEquals(Set.of(base + "/web/slide1", base + "/web/slide2", base + "/web/slide3"), urls);
    }

    @Test
    public void productsMenusAndInvestButtonOpenTheirScreens() throws Exception {
        // Child 1 is the second product row. Its address and title must reach the browser intent.
        items.getChildAt(1).performClick();
        Intent product = awaitStarted(activity);
        assertEquals(server().baseUrl + "/web/product2", opened(product));
        assertEquals("产品2", product.getStringExtra("title"));

        // Unsigned, menu_btn1 leads to sign-in. After a stored session, the same button opens the
        // invite records.
        TestSupport.click(activity, R.id.menu_btn1);
        assertEquals(SignInActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // signIn writes the session straight into preferences, so no sign-in screen is driven.
        TestSupport.signIn("13800138000", "123456");
        TestSupport.click(activity, R.id.menu_btn1);
        assertEquals(InviteRecordActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        TestSupport.click(activity, R.id.menu_btn2);
        assertEquals(NoticeListActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        // The invest button swaps the main container to the loan list instead of starting a
        // screen.
        TestSupport.click(activity, R.id.btn_invest);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoanListFragment);
    }

    @Test
    public void pullDownReloadsHome() throws Exception {
        // Removing the second product from the server's live state makes the reload show one row.
        // The finally block restores it, because the server is shared by later tests.
        JsonArray products = server().state.getAsJsonArray("products");
        JsonElement removed = products.remove(1);
        try {
            // The 400 px drag is halved by the layout into 200 px of header pull.
            TestSupport.pull(activity.findViewById(R.id.refresh_view), 400);
            await(() -> items.getChildCount() == 1);
        } finally {
            products.add(removed);
        }

        // a failed request, then a refusal: the pull ends and the products shown stay tappable
        View refresh = activity.findViewById(R.id.refresh_view);
        // failedPull waits until the header shows its idle text again, so each failing reload must
        // still end the refresh. /gone/ answers 404, and /refuse/ answers result false with a msg
        // that is expected as the toast.
        TestSupport.failedPull(refresh, "/gone/");
        TestSupport.failedPull(refresh, "/refuse/");
        assertEquals("系统维护中", TestSupport.toast());
        // The row kept from before still opens its page, so the failed reloads left the list in
        // place.
        items.getChildAt(0).performClick();
        assertEquals(server().baseUrl + "/web/product1", opened(awaitStarted(activity)));
    }
}
