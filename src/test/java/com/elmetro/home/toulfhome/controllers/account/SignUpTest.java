/*
 * Runs SignUpActivity end to end. It covers the phone and agreement checks before a code is sent,
 * the server refusing a registered number, and the code button's countdown running out. It then
 * checks the agreement page, the local checks on invite, code and password, and a registration
 * that closes the screen after a delay. Finally the new user signs in and reaches the bind-card
 * prompt on the account tab.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.awaitStarted;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.server;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static com.elmetro.home.toulfhome.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elmetro.home.toulfhome.MainActivity;
import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Test
    public void codeThenChecksThenRegisters() throws Exception {
        server();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        String mobile = "13712345678";

        // the phone number is checked before the agreement
        click(activity, R.id.cb_agreement);
        type(activity, R.id.mobile, "2371234567");
        click(activity, R.id.btn_getcode);
        assertEquals("手机号码错误", toast());
        type(activity, R.id.mobile, mobile);
        click(activity, R.id.btn_getcode);
        assertEquals("请同意《服务协议》后再继续注册", toast());
        // Ticking it again lets the code request go through.
        click(activity, R.id.cb_agreement);

        type(activity, R.id.mobile, "13800138000");
        click(activity, R.id.btn_getcode);
        // A registered number is refused by the server, so the toast is awaited.
        await(() -> "该手机号已注册".equals(toast()));
        type(activity, R.id.mobile, mobile);
        click(activity, R.id.btn_getcode);
        await(() -> text(activity, R.id.btn_getcode).startsWith("等待"));
        // Idling 91 simulated seconds runs the countdown out, and the button returns to its idle
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals("获取验证码", text(activity, R.id.btn_getcode));

        click(activity, R.id.btn_agreement);
        assertEquals(server().baseUrl + "/static/html/agreement.html", awaitStarted(activity).getStringExtra("url"));

        type(activity, R.id.invite, "123");
        // All three fields are wrong at once, so the order of the toasts shows the order of the
        // checks: invite, then code, then password.
        type(activity, R.id.checkcode, "12");
        type(activity, R.id.pw, "12345");
        click(activity, R.id.btn_reg);
        assertEquals("邀请码应为手机号", toast());
        type(activity, R.id.invite, "13900139000");
        click(activity, R.id.btn_reg);
        assertEquals("验证码长度错误", toast());
        // With the issued code in place, only the password is left failing.
        type(activity, R.id.checkcode, server().codes.get(mobile));
        click(activity, R.id.btn_reg);
        assertEquals("密码长度必须大于6位", toast());
        // Six letters pass, because the check is on length and not on digits.
        type(activity, R.id.pw, "abcdef");
        click(activity, R.id.btn_reg);
        await(() -> "注册成功。".equals(toast()));
        assertFalse(activity.isFinishing());
        TestSupport.pass(3000);
        assertTrue(activity.isFinishing());

        // the new user signs in, and the account tab's 去绑卡 opens the payment page for that number
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.mobile, mobile);
        type(signIn, R.id.pw, "abcdef");
        click(signIn, R.id.btn_signin);
        await(signIn::isFinishing);
        // MainActivity is built after the sign-in, so it reads the new session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabbar).findViewWithTag("tab4").performClick();
        await(() -> main.findViewById(R.id.btn_right) != null && "去绑卡".equals(text(main, R.id.btn_right)));
        click(main, R.id.btn_right);
        // A new user has no card, so the bind prompt shows, and its address carries the new
        // number.
        assertEquals(server().baseUrl + "/Yeepay/Operation/BindCard?mobile=" + mobile, awaitStarted(main).getStringExtra("url"));
    }
}
