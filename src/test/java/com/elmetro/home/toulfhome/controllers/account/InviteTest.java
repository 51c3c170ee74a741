/*
 * Opens InviteRecordActivity for a signed-in user, checks the invitee list and the counters and
 * text it shows, then copies the invite link to the clipboard through the share button.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.signIn;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import com.elmetro.home.toulfhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Test
    public void listsInviteesAndCopiesTheLink() throws Exception {
        signIn("13800138000", "123456");
        InviteRecordActivity activity = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // The wait is for an adapter and not for a count, so a wrong row count fails on the next
        // line instead of timing out.
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getCount());
        assertEquals("邀请注册人数：1", text(activity, R.id.regnum));
        assertEquals("邀请投资人数：1", text(activity, R.id.investnum));
        assertEquals("每邀请一位好友注册并投资，即得现金奖励。", text(activity, R.id.desc));

        click(activity, R.id.btn_share);
        // The copy toast is asserted at once, with no wait.
        assertEquals("复制成功，请粘贴分享", toast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the registration page with the signed-in mobile as referrer.
        assertEquals(server().baseUrl + "/reg?referrer=13800138000", clipboard.getText().toString());
    }
}
