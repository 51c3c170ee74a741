/*
 * Screen for editing the user's name and ID number. onCreate binds the two inputs and the save
 * button, then loadUserInfo sends a YeepayAuthRequest with the stored mobile and token to
 * UserInfoCallback. fillFields copies userAuth into the inputs and only then attaches
 * SaveUserInfoClickListener, so the save button has no listener until fillFields has run.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.YeepayAuthRequest;
import com.elmetro.home.toulfhome.models.account.UserAuthModel;

import java.lang.ref.WeakReference;

public class UserInfoActivity extends Activity {

    EditText nameInput = null;
    EditText idNoInput = null;

    private Button saveButton = null;

    ProgressDialog progressDialog = null;
    /**
     * Must be non-null before fillFields runs, since fillFields reads name and idno from it.
     */
    UserAuthModel userAuth = null;

    /**
     * Called once from onCreate and not from onResume, so coming back to this screen does not
     * reload it.
     */
    private void loadUserInfo() {
        SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = userInfo.getString("mobile", "");
        String token = userInfo.getString("token", "");
        YeepayAuthRequest request = new YeepayAuthRequest(mobile, token);
        UserInfoCallback listener = new UserInfoCallback(this);

        VolleyRequestSender.send(request, listener, getApplicationContext());
    }

    final void fillFields() {
        nameInput.setText(userAuth.name);
        idNoInput.setText(userAuth.idno);

        WeakReference ref = new WeakReference(this);
        // Each call replaces the button's listener, so calling fillFields again leaves only one
        // listener attached.
        saveButton.setOnClickListener(new SaveUserInfoClickListener(this, ref));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);

        LinearLayout backBtn = (LinearLayout) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new UserInfoBackListener(this));

        TextView title = (TextView) findViewById(R.id.title_label);
        title.setText("修改用户信息");

        nameInput = (EditText) findViewById(R.id.name);
        idNoInput = (EditText) findViewById(R.id.idno);
        saveButton = (Button) findViewById(R.id.btn_save);

        loadUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
