/*
 * Validates and submits the real-name form on the user info screen. On a click it reads the name
 * and ID-number fields and checks them in a fixed order: an already synced authorisation first,
 * then the ID number, then the name. Each failed check shows a toast and stops there. When every
 * check passes it reads mobile and token from the userInfo preferences, shows a progress dialog
 * and sends a YeepayAuthSaveRequest. SaveUserInfoCallback handles the reply.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.YeepayAuthSaveRequest;

import java.lang.ref.WeakReference;

class SaveUserInfoClickListener implements View.OnClickListener {

    final UserInfoActivity activity;
    final WeakReference activityRef;

    SaveUserInfoClickListener(UserInfoActivity activity, WeakReference activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public void onClick(View view) {
        String name = activity.nameInput.getText().toString();
        String id = activity.idNoInput.getText().toString();

        // synced equal to 1 is tested first, so a locked profile is refused even when both fields
        // are valid; userAuth comes from UserInfoCallback.
        if (activity.userAuth.synced == 1) {
            Toast.makeText(
                    (UserInfoActivity)this.activityRef.get(),
                    "易宝已认证通过，不能修改个人信息",
                    Toast.LENGTH_SHORT
            ).show();
        } else if (!AppUtils.isIdCardNumber(id) || id.contains("*")) {
            // Reached when AppUtils.isIdCardNumber rejects the ID or the ID contains an asterisk;
            // the asterisk test refuses the value even if the format check passes.
            Toast.makeText(
                    (UserInfoActivity)this.activityRef.get(),
                    "错误的身份证号码",
                    Toast.LENGTH_SHORT
            ).show();
        } else if (name.length() < 2 || name.contains("*")) {
            // Names shorter than two characters or holding an asterisk are refused; for example, a
            // one-character name stops here.
            Toast.makeText(
                    (UserInfoActivity)this.activityRef.get(),
                    "请检查真实姓名是否正确",
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String mobile = sharedPreferences.getString("mobile", "");
            String token = sharedPreferences.getString("token", "");

            // Stored on the activity so that SaveUserInfoCallback can dismiss it through
            // parent.activity on either outcome.
            activity.progressDialog = ProgressDialog.show(
                    (UserInfoActivity)this.activityRef.get(),
                    null,
                    "正在保存..."
            );

            // The sender gets the application context. The callback keeps this listener so it can
            // reach the activity and its weak reference.
            VolleyRequestSender.send(
                    new YeepayAuthSaveRequest(mobile, token, name, id),
                    new SaveUserInfoCallback(this),
                    activity.getApplicationContext()
            );
        }
    }

}
