/*
 * Opens UserInfoActivity for a signed-in user and waits for the stored details. It then checks the
 * ID-number and name validation, a successful save, and the refusal to edit details that are
 * already verified.
 */
package com.elmetro.home.toulfhome.controllers.account;

import static com.elmetro.home.toulfhome.TestSupport.await;
import static com.elmetro.home.toulfhome.TestSupport.click;
import static com.elmetro.home.toulfhome.TestSupport.signIn;
import static com.elmetro.home.toulfhome.TestSupport.text;
import static com.elmetro.home.toulfhome.TestSupport.toast;
import static com.elmetro.home.toulfhome.TestSupport.type;
import static org.junit.Assert.assertEquals;

import com.elmetro.home.toulfhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    UserInfoActivity open(String mobile, String pw) throws Exception {
        signIn(mobile, pw);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The name field filling in shows that the user's details have arrived.
        await(() -> text(activity, R.id.name).length() > 0);
        return activity;
    }

    @Test
    public void fillsThenChecksThenSaves() throws Exception {
        UserInfoActivity activity = open("13800138000", "123456");
        assertEquals("张小明", text(activity, R.id.name));
        assertEquals("110101199003071234", text(activity, R.id.idno));
        // Seventeen characters fail the ID check. The next try, 18 characters ending in X, passes
        // it.
        type(activity, R.id.idno, "11010119900307123");
        click(activity, R.id.btn_save);
        assertEquals("错误的身份证号码", toast());
        type(activity, R.id.idno, "11010119900307123X");
        // An asterisk in the name fails the name check.
        type(activity, R.id.name, "张*");
        click(activity, R.id.btn_save);
        assertEquals("请检查真实姓名是否正确", toast());
        type(activity, R.id.name, "张小明");
        click(activity, R.id.btn_save);
        await(() -> "保存成功".equals(toast()));
    }

    @Test
    public void syncedDetailsAreLocked() throws Exception {
        UserInfoActivity activity = open("13900139000", "654321");
        // For the synced user the save is refused, and the toast shows without waiting.
        click(activity, R.id.btn_save);
        assertEquals("易宝已认证通过，不能修改个人信息", toast());
    }
}
