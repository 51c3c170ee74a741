/*
 * Shows the signed-in user's account tab. Each onResume reads the "logined" flag from the
 * "userInfo" preferences, then either opens SignInActivity or sends a UserBasicRequest (with the
 * stored mobile and token) to UserBasicCallback. refreshAccountViews draws the userBasic field
 * into the balance, avatar, welcome and bind-card views, so userBasic must be set before it runs.
 * onCreateView gives each clickable view an integer tag from 5001 to 5011 with this fragment as
 * listener. onClick switches on that tag to launch an activity, show a logout confirmation, or
 * send an auth-info or bind-card request behind a progress dialog.
 */
package com.elmetro.home.toulfhome.controllers.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.MainActivity;
import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.BindCardInfoRequest;
import com.elmetro.home.toulfhome.utils.requests.UserBasicRequest;
import com.elmetro.home.toulfhome.utils.requests.YeepayAuthInfoRequest;
import com.elmetro.home.toulfhome.models.account.UserBasicModel;
import com.elmetro.home.toulfhome.views.common.AutoImageView;
import com.elmetro.home.toulfhome.views.common.ImageTextButtonUC;

import java.lang.ref.WeakReference;

public class AccountFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    private View rootView = null;

    ImageTextButtonUC menuButton1 = null;
    ImageTextButtonUC menuButton2 = null;
    ImageTextButtonUC menuButton3 = null;
    ImageTextButtonUC menuButton4 = null;

    Button rechargeButton = null;
    Button rechargeRecordButton = null;
    Button withdrawRecordButton = null;
    Button quitButton = null;

    TextView bindCardView = null;
    TextView versionView = null;
    Button userInfoButton = null;
    Button authButton = null;

    private AutoImageView avatarView = null;
    private TextView welcomeView = null;

    private TextView usableSumView = null;
    private TextView virtualSumView = null;
    private TextView freezeSumView = null;
    private TextView rcvdInterestView = null;

    private LinearLayout yeepayView = null;

    /**
     * Set when onResume opens SignInActivity, and cleared only by a later resume that still finds
     * no login; a resume that finds a login leaves it as it is.
     */
    private boolean awaitingSignIn = false;

    /**
     * Holds the spinner shown for tags 5010 and 5011; it is not private, so other classes in this
     * package can reach it.
     */
    ProgressDialog progressDialog = null;
    /**
     * Account data drawn by refreshAccountViews; it must be non-null before that method runs.
     */
    UserBasicModel userBasic = null;

    /**
     * Missing preference keys become empty strings, so the request is still sent with empty
     * credentials; the reply goes to a UserBasicCallback bound to this fragment.
     */
    private void loadAccountInfo() {
        SharedPreferences userInfo = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = userInfo.getString("mobile", "");
        String token = userInfo.getString("token", "");
        UserBasicRequest request = new UserBasicRequest(mobile, token);
        UserBasicCallback listener = new UserBasicCallback(this);

        VolleyRequestSender.send(request, listener, getActivity().getApplicationContext());
    }

    /**
     * Three sums go through AppUtils.formatMoney as they are, while received interest also gets a
     * yuan-sign prefix.
     */
    final void refreshAccountViews() {
        usableSumView.setText(AppUtils.formatMoney(userBasic.usableSum));
        virtualSumView.setText(AppUtils.formatMoney(userBasic.virtualSum));
        freezeSumView.setText(AppUtils.formatMoney(userBasic.freezeSum));
        rcvdInterestView.setText(String.format("￥%s", AppUtils.formatMoney(userBasic.rcvInterest)));

        // Only avatar values that begin with "http" are loaded; any other value leaves the image
        // as it was.
        if (userBasic.avatar4show.startsWith("http")) {
            avatarView.setImageWithUrl(userBasic.avatar4show);
        }

        welcomeView.setText(String.format("hi,%s。快来投出你的幸福金融\nVIP会员：享有本息担保支持", userBasic.nickname));

        // Any isSync other than 1 shows yeepay_view, and only 1 hides it.
        if (userBasic.isSync != 1) {
            yeepayView.setVisibility(View.VISIBLE);
        }
        else {
            yeepayView.setVisibility(View.GONE);
        }

        // When no card is bound, bindCardView becomes a tappable link tagged 5011 that onClick
        // turns into a bind-card request. When a card is bound, the view is hidden and its
        // listener is replaced by a NoOpClickListener instead of this fragment.
        if (!userBasic.bindcard) {
            bindCardView.setVisibility(View.VISIBLE);
            bindCardView.setText("去绑卡");
            bindCardView.setTag(5011);
            bindCardView.setOnClickListener(this);
        }
        else {
            bindCardView.setVisibility(View.GONE);
            bindCardView.setOnClickListener(new NoOpClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account, container, false);

        LinearLayout backBtn = (LinearLayout) rootView.findViewById(R.id.btn_back);
        // The shared header's back button is hidden in this fragment.
        backBtn.setVisibility(View.GONE);

        avatarView = (AutoImageView) rootView.findViewById(R.id.avatar);
        welcomeView = (TextView) rootView.findViewById(R.id.welcome);
        usableSumView = (TextView) rootView.findViewById(R.id.usableSum);
        virtualSumView = (TextView) rootView.findViewById(R.id.virtualSum);
        freezeSumView = (TextView) rootView.findViewById(R.id.freezeSum);
        rcvdInterestView = (TextView) rootView.findViewById(R.id.rcvdInterest);

        yeepayView = (LinearLayout) rootView.findViewById(R.id.yeepay_view);

        userInfoButton = (Button) rootView.findViewById(R.id.btn_userinfo);
        authButton = (Button) rootView.findViewById(R.id.btn_auth);
        bindCardView = (TextView) rootView.findViewById(R.id.btn_right);
        versionView = (TextView) rootView.findViewById(R.id.ver);
        versionView.setText("App Version: " + AppUtils.appVersion);

        ImageTextButtonUC menu1 = (ImageTextButtonUC) rootView.findViewById(R.id.menu_btn1);
        ImageTextButtonUC menu2 = (ImageTextButtonUC) rootView.findViewById(R.id.menu_btn2);
        ImageTextButtonUC menu3 = (ImageTextButtonUC) rootView.findViewById(R.id.menu_btn3);
        ImageTextButtonUC menu4 = (ImageTextButtonUC) rootView.findViewById(R.id.menu_btn4);
        rechargeButton = (Button) rootView.findViewById(R.id.btn_recharge);

        // Each tag set here is the key that onClick switches on. A new tappable view needs a
        // matching case there, and it must carry an Integer tag or the cast in onClick fails.
        rechargeButton.setTag(5001);
        rechargeButton.setOnClickListener(this);

        rechargeRecordButton = (Button) rootView.findViewById(R.id.btn_rrecord);
        rechargeRecordButton.setTag(5002);
        rechargeRecordButton.setOnClickListener(this);

        withdrawRecordButton = (Button) rootView.findViewById(R.id.btn_wrecord);
        withdrawRecordButton.setTag(5003);
        withdrawRecordButton.setOnClickListener(this);

        quitButton = (Button) rootView.findViewById(R.id.btn_quit);
        quitButton.setTag(5004);
        quitButton.setOnClickListener(this);

        // menu1 to menu4 are locals here; their text, icon and tags 5005 to 5008 are set in code
        // rather than coming from the layout.
        menu1.setText("账目流水");
        menu1.setImgResource(R.drawable.account_menu1);
        menu1.setTag(5005);
        menu1.setOnClickListener(this);

        menu2.setText("投资管理");
        menu2.setImgResource(R.drawable.account_menu2);
        menu2.setTag(5006);
        menu2.setOnClickListener(this);

        menu3.setText("我的邀请");
        menu3.setImgResource(R.drawable.account_menu3);
        menu3.setTag(5007);
        menu3.setOnClickListener(this);

        menu4.setText("提现申请");
        menu4.setImgResource(R.drawable.account_menu4);
        menu4.setTag(5008);
        menu4.setOnClickListener(this);

        userInfoButton.setTag(5009);
        userInfoButton.setOnClickListener(this);
        authButton.setTag(5010);
        authButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on every return to this tab, so the login check and the account reload repeat each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences userInfo = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // Not signed in: open the sign-in screen once; if still not signed in on return, leave this tab
        boolean logined = userInfo.getBoolean("logined", false);
        if (!logined) {
            if (awaitingSignIn) {
                awaitingSignIn = false;
                ((MainActivity) getActivity()).restorePreviousTab();
            }
            else {
                awaitingSignIn = true;
                startActivity(new Intent(getActivity(), SignInActivity.class));
            }
        }
        else {
            // Reloading on each resume means balances are requested again after coming back from
            // recharge, withdraw or other screens launched by onClick.
            loadAccountInfo();
        }
    }

    @Override
    public void onClick(View view) {

        // Unboxes the view's tag, so only views tagged in onCreateView or refreshAccountViews
        // should route here.
        int tag = (int) view.getTag();

        Context appContext = getActivity().getApplicationContext();
        // This one reference to the host activity is passed to LogoutConfirmListener,
        // OpenAccountCallback and BindCardCallback.
        WeakReference ref = new WeakReference(getActivity());

        // Credentials are read on every click, but only cases 5010 and 5011 use them.
        SharedPreferences userInfo = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String mobile = userInfo.getString("mobile", "");
        String token = userInfo.getString("token", "");

        switch (tag) {
            case 5001:
                startActivity(new Intent(appContext, RechargeActivity.class));
                break;
            case 5002:
                Intent irecordView = new Intent(appContext, RechargeWithdrawRecordActivity.class);
                // Mode 1 opens the record screen on recharges and mode 2 on withdrawals, the same
                // values RechargeTabClickListener and WithdrawRecordTabClickListener set.
                irecordView.putExtra("mode", 1);
                startActivity(irecordView);
                break;
            case 5003:
                Intent orecordView = new Intent(appContext, RechargeWithdrawRecordActivity.class);
                orecordView.putExtra("mode", 2);
                startActivity(orecordView);
                break;
            case 5004:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                // setCancelable(false) means the back key cannot close the dialog, so it closes
                // only through its two buttons.
                dialogBuilder.setMessage("确认退出吗?")
                        .setCancelable(false)
                        .setPositiveButton("退出", new LogoutConfirmListener(this, ref))
                        .setNegativeButton("取消", new DialogCancelListener(this));
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                break;
            case 5005:
                startActivity(new Intent(appContext, FundRecordActivity.class));
                break;
            case 5006:
                startActivity(new Intent(appContext, InvestManageActivity.class));
                break;
            case 5007:
                startActivity(new Intent(appContext, InviteRecordActivity.class));
                break;
            case 5008:
                startActivity(new Intent(appContext, WithdrawActivity.class));
                break;
            case 5009:
                startActivity(new Intent(appContext, UserInfoActivity.class));
                break;
            case 5010:
                // The dialog is kept in progressDialog so it can be dismissed after the auth-info
                // request answers.
                progressDialog = ProgressDialog.show(getActivity(), null, "正在加载...");
                VolleyRequestSender.send(new YeepayAuthInfoRequest(mobile, token), new OpenAccountCallback(this, ref), getActivity().getApplicationContext());
                break;
            case 5011:
                // This is the same flow as 5010, but it sends a BindCardInfoRequest to
                // BindCardCallback; it is reached only through the link that refreshAccountViews
                // sets up.
                progressDialog = ProgressDialog.show(getActivity(), null, "正在加载...");
                VolleyRequestSender.send(new BindCardInfoRequest(mobile, token), new BindCardCallback(this, ref), getActivity().getApplicationContext());
                break;
        }
    }
}
