/*
 * Shows the people the current user has invited, with two counts above the list. onCreate calls
 * loadInvites, which sends a request with mobile and token from the "userInfo" preferences.
 * showInvites fills the description from tip1, counts registrations and investors, and attaches
 * the adapter. Only then does it wire the share button to a copy-link listener that receives this
 * activity and a weak reference to it.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.adapters.InviteAdapter;
import com.elmetro.home.toulfhome.models.account.UserInviteListModel;
import com.elmetro.home.toulfhome.models.account.UserInviteModel;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.UserInviteRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//我的邀请
public class InviteRecordActivity extends Activity {
    ListView listView = null;
    TextView descText = null;
    TextView regCountText = null;
    TextView investCountText = null;

    UserInviteListModel response = new UserInviteListModel();
    List<UserInviteModel> invites = new ArrayList<UserInviteModel>();

    private InviteAdapter adapter = null;

    private void loadInvites() {
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = sp.getString("mobile", "");
        String token = sp.getString("token", "");
        VolleyRequestSender.send(
                new UserInviteRequest(mobile, token),
                new InviteListCallback(this),
                getApplicationContext());
    }

    final void showInvites() {
        invites = response.list;
        descText.setText(response.tip1);
        // Every entry in the list counts as a registration.
        regCountText.setText(String.format("邀请注册人数：%d", response.list.size()));

        // An invitee counts as an investor only when investnum > 0. Example: investnum values 0, 3
        // and 1 give 3 registered and 2 investors.
        int investCount = 0;
        for (UserInviteModel i : response.list) {
            if (i.investnum > 0) {
                investCount++;
            }
        }
        investCountText.setText(String.format("邀请投资人数：%d", investCount));

        adapter = new InviteAdapter(this, invites);
        listView.setAdapter(adapter);

        //分享按钮
        WeakReference<InviteRecordActivity> activityRef = new WeakReference<InviteRecordActivity>(this);
        Button btnInvite = (Button) findViewById(R.id.btn_share);
        btnInvite.setOnClickListener(new CopyLinkClickListener(this, activityRef));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定页面布局
        setContentView(R.layout.user_invite);

        //关闭按钮事件
        LinearLayout closeinvitebtn = (LinearLayout) findViewById(R.id.btn_back);
        closeinvitebtn.setOnClickListener(new CloseClickListener(this));

        //设置标题
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        titleLabel.setText("我的邀请");

        listView = (ListView) findViewById(R.id.listview);
        descText = (TextView) findViewById(R.id.desc);
        regCountText = (TextView) findViewById(R.id.regnum);
        investCountText = (TextView) findViewById(R.id.investnum);

        loadInvites();
    }
}
