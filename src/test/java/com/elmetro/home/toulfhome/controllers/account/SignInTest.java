/*
 * Checks the local input checks in SignInActivity, the server's refusal of a wrong password, and
 * the session it stores in userInfo after a successful sign-in.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static com.elmetro.home.toulfhome.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmetro.home.toulfhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void checksInputThenStoresTheSession() throws Exception {
        server();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Ten digits fail the phone check before any request, so the toast is read at once.
        type(activity, R.id.mobile, "1380013800");
        type(activity, R.id.pw, "123456");
        click(activity, R.id.btn_signin);
        assertEquals("手机号码错误", toast());
        type(activity, R.id.mobile, "13800138000");
        // A five-character password fails the length check.
        type(activity, R.id.pw, "12345");
        click(activity, R.id.btn_signin);
        assertEquals("密码长度错误", toast());
        // A well-formed but wrong password reaches the server, so the refusal is awaited and
        // nothing is stored.
        type(activity, R.id.pw, "654321");
        click(activity, R.id.btn_signin);
        await(() -> "手机号码或密码错误".equals(toast()));
        SharedPreferences prefs = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("logined", false));

        type(activity, R.id.pw, "123456");
        click(activity, R.id.btn_signin);
        // A successful sign-in finishes the activity, so the test waits for that.
        await(activity::isFinishing);
        assertTrue(prefs.getBoolean("logined", false));
        assertEquals("13800138000", prefs.getString("mobile", ""));
        assertEquals("1", prefs.getString("uid", ""));
        // Only the length of the token is checked, 36 characters, because the server issues its
        // value.
        assertEquals(36, prefs.getString("token", "").length());
    }
}
