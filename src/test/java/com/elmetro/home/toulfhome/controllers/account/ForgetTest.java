/*
 * Walks ForgetActivity through a password reset: requesting a code for an unknown and then a known
 * number, the local length checks, the server's wrong-code refusal, and a successful reset that
 * closes the screen after a delay.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static com.elmetro.home.toulfhome.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetTest {
    @Test
    public void codeThenChecksThenResets() throws Exception {
        // server() is called before the activity is built, so the server the test later reads
        // codes from exists first.
        server();
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(activity, R.id.mobile, "13600000000");
        click(activity, R.id.btn_getcode);
        // The unregistered-number refusal comes back from the server, so it is awaited. The length
        // checks below are asserted at once.
        await(() -> "该手机号未注册".equals(toast()));
        type(activity, R.id.mobile, "13900139000");
        click(activity, R.id.btn_getcode);
        await(() -> text(activity, R.id.btn_getcode).startsWith("等待"));
        // The code issued for this number is read back so the test can first send a different one.
        String code = server().codes.get("13900139000");

        type(activity, R.id.checkcode, "123");
        type(activity, R.id.pw, "654321");
        click(activity, R.id.btn_submit);
        assertEquals("验证码长度错误", toast());
        // Chooses a code of the accepted length that surely differs from the issued one, so the
        // wrong-code reply is reached once both lengths pass.
        type(activity, R.id.checkcode, code.equals("1111") ? "2222" : "1111");
        // Five characters fail the password check; six pass, as the next step shows.
        type(activity, R.id.pw, "65432");
        click(activity, R.id.btn_submit);
        assertEquals("密码长度必须大于6位", toast());
        type(activity, R.id.pw, "654321");
        click(activity, R.id.btn_submit);
        await(() -> "验证码错误".equals(toast()));
        type(activity, R.id.checkcode, code);
        click(activity, R.id.btn_submit);
        await(() -> "密码重置成功。".equals(toast()));
        // The screen stays open right after success and is finishing only after
        // TestSupport.pass(3000).
        assertFalse(activity.isFinishing());
        TestSupport.pass(3000);
        assertTrue(activity.isFinishing());
    }
}
