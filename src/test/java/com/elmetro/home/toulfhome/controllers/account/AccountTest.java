/*
 * Drives the account tab of MainActivity under Robolectric. Each test signs a known user in, opens
 * the fourth tab and waits for the balances before checking what the tab shows or starts. Menu and
 * payment buttons are checked through the Intent the activity starts next, not by running the
 * target screen. The two users differ: 13800138000 has no card bound and sees the escrow and bind
 * prompts, while 13900139000 sees neither.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.signIn;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.elmetro.home.toulfhome.MainActivity;
import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.controllers.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Signs in before the activity is built, so MainActivity finds the stored session on setup.
     * The wait ends only once usableSum exists and has text, which shows the tab's account data
     * has been drawn; assertions made earlier would read empty views.
     */
    MainActivity openAccount(String mobile, String pw) throws Exception {
        signIn(mobile, pw);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tabbar).findViewWithTag("tab4").performClick();
        await(() -> activity.findViewById(R.id.usableSum) != null && text(activity, R.id.usableSum).length() > 0);
        return activity;
    }

    static String started(Activity activity) throws Exception {
        return awaitStarted(activity).getComponent().getClassName();
    }

    @Test
    public void showsBalancesAndEveryMenuOpensItsScreen() throws Exception {
        MainActivity activity = openAccount("13800138000", "123456");
        // The expected strings pin how the tab formats the served figures: the 万 unit on the
        // usable sum, and the ￥ prefix on received interest only.
        assertEquals("2万元", text(activity, R.id.usableSum));
        assertEquals("10元", text(activity, R.id.virtualSum));
        assertEquals("500元", text(activity, R.id.freezeSum));
        assertEquals("￥320.5元", text(activity, R.id.rcvdInterest));
        assertTrue(text(activity, R.id.welcome).startsWith("hi,小明。"));
        // A visible yeepay_view and a btn_right reading 去绑卡 are this user's unbound state;
        // syncedUserWithCardSeesNeitherPrompt checks the opposite.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yeepay_view).getVisibility());
        assertEquals("去绑卡", text(activity, R.id.btn_right));
        ImageView avatar = (ImageView) activity.findViewById(R.id.avatar);
        // the served 48 x 48 picture, not the layout's 64 x 40 default_pic
        await(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 48);

        // Each row pairs a button id with the activity class it must start. awaitStarted hands
        // back the next started Intent, so each row is checked against its own start and not an
        // earlier one.
        Object[][] menus = {
                {R.id.btn_recharge, RechargeActivity.class}, {R.id.btn_rrecord, RechargeWithdrawRecordActivity.class},
                {R.id.btn_wrecord, RechargeWithdrawRecordActivity.class}, {R.id.menu_btn1, FundRecordActivity.class},
                {R.id.menu_btn2, InvestManageActivity.class}, {R.id.menu_btn3, InviteRecordActivity.class},
                {R.id.menu_btn4, WithdrawActivity.class}, {R.id.btn_userinfo, UserInfoActivity.class}};
        for (Object[] menu : menus) {
            click(activity, (Integer) menu[0]);
            Intent next = awaitStarted(activity);
            assertEquals(((Class<?>) menu[1]).getName(), next.getComponent().getClassName());
            // Both record buttons open the same activity, and the mode extra tells them apart: 1
            // for recharge records, 2 for withdraw records. The default 0 makes a missing extra
            // fail.
            if ((Integer) menu[0] == R.id.btn_wrecord) assertEquals(2, next.getIntExtra("mode", 0));
            if ((Integer) menu[0] == R.id.btn_rrecord) assertEquals(1, next.getIntExtra("mode", 0));
        }
    }

    @Test
    public void escrowAndBindCardOpenThePaymentPages() throws Exception {
        MainActivity activity = openAccount("13800138000", "123456");
        click(activity, R.id.btn_auth);
        Intent escrow = awaitStarted(activity);
        assertEquals(BrowserActivity.class.getName(), escrow.getComponent().getClassName());
        // The escrow and bind addresses carry the signed-in mobile as a query parameter on the
        // server's base URL.
        assertEquals(server().baseUrl + "/Yeepay/Operation/Register?mobile=13800138000", escrow.getStringExtra("url"));
        click(activity, R.id.btn_right);
        assertEquals(server().baseUrl + "/Yeepay/Operation/BindCard?mobile=13800138000", awaitStarted(activity).getStringExtra("url"));

        // Overwriting the stored token means the next btn_auth click ends in the expired-login
        // toast instead of a started page. commit writes synchronously, so the click already sees
        // the new value.
        activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("token", "stale").commit();
        click(activity, R.id.btn_auth);
        await(() -> "登录已失效，请重新登录".equals(toast()));
    }

    @Test
    public void syncedUserWithCardSeesNeitherPrompt() throws Exception {
        // The second user is synced and has a card, so both prompts are GONE, not just empty.
        MainActivity activity = openAccount("13900139000", "654321");
        assertEquals("1000元", text(activity, R.id.usableSum));
        assertEquals(View.GONE, activity.findViewById(R.id.yeepay_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_right).getVisibility());
    }

    @Test
    public void logoutClearsTheSessionAndShowsHome() throws Exception {
        MainActivity activity = openAccount("13800138000", "123456");
        click(activity, R.id.btn_quit);
        // The latest dialog is the confirmation raised by btn_quit; its positive button confirms
        // the logout.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted logout work before the preferences and the
        // fragment are read.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The defaults are the opposite of the expected values (true for logined, null for token),
        // so a missing key fails the check instead of passing by default.
        assertFalse(prefs.getBoolean("logined", true));
        assertEquals("", prefs.getString("token", null));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
