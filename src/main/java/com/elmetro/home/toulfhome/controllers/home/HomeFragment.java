/*
 * Builds the home tab: a picture slider, two menu buttons, a button that switches tabs and a list
 * of product items, all inside a pull-to-refresh scroll view. onCreateView wires the views and
 * requests the home data, and pulling down requests it again. HomeLoadCallback stores the parsed
 * HomeModel in homeModel and calls renderHome, which fills the slider and rebuilds the product
 * list; taps on slides and products read that same model by index. onClick tells the views apart
 * by integer tags: 10001 and 10002 for the menu buttons, and 11000 plus the index for products.
 */
package com.elmetro.home.toulfhome.controllers.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.controllers.account.InviteRecordActivity;
import com.elmetro.home.toulfhome.controllers.account.SignInActivity;
import com.elmetro.home.toulfhome.controllers.common.BrowserActivity;
import com.elmetro.home.toulfhome.models.home.HomeModel;
import com.elmetro.home.toulfhome.models.home.SliderModel;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.HomeRequest;
import com.elmetro.home.toulfhome.views.common.AutoImageView;
import com.elmetro.home.toulfhome.views.common.ImageTextButtonHome;
import com.elmetro.home.toulfhome.views.common.PullToRefreshLayout;
import com.elmetro.home.toulfhome.views.common.PullToRefreshListener;
import com.elmetro.home.toulfhome.views.common.PullableScrollView;
import com.elmetro.home.toulfhome.views.common.SliderView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener, PullToRefreshListener {
	private View rootView = null;
	private SliderView sliderView = null;
	private LinearLayout itemList = null;
	private PullableScrollView scrollView = null;
	PullToRefreshLayout refreshLayout = null;
	/**
	 * The inflater and container are kept from onCreateView so that renderHome, which runs later
	 * from the network callback, can inflate items against the same parent without attaching them.
	 */
	private LayoutInflater inflater = null;
	private ViewGroup container = null;
	/**
	 * This model is replaced as a whole by HomeLoadCallback after each successful reply, and it is
	 * read by renderHome, HomeSliderListener and onClick.
	 */
	HomeModel homeModel = new HomeModel();

	/**
	 * The request goes out only while the fragment is attached; when getActivity() is null,
	 * nothing is sent.
	 */
	private void loadHomeData() {
		HomeRequest request = new HomeRequest();
		HomeLoadCallback callback = new HomeLoadCallback(this);
		Activity activity = this.getActivity();
		if (activity != null)
			VolleyRequestSender.send(request, callback, activity.getApplicationContext());
	}

	/**
	 * Runs after each successful load. It replaces the slider URLs and removes every product view
	 * before adding new ones, so repeated refreshes never duplicate items. refreshFinish(0) is the
	 * value the success paths pass, while the failure paths pass 1.
	 */
	public void renderHome() {
		List<String> sliderUrls = new ArrayList<String>();
		for(int i = 0; i < homeModel.sliders.size(); i++) {
			sliderUrls.add(homeModel.sliders.get(i).picurl);
		}
		sliderView.setSliderUrls(sliderUrls);

		itemList.removeAllViews();
		for(int i = 0; i < homeModel.products.size(); i++) {
			LinearLayout itemView = (LinearLayout)inflater.inflate(R.layout.home_item, container, false);
			AutoImageView imageView = (AutoImageView)itemView.findViewById(R.id.img);
			imageView.setImageWithUrl(homeModel.products.get(i).picurl);
			// product items are tagged 11000 + index, see onClick
			itemView.setTag(11000 + i);
			// The fragment handles these taps itself; the third product, i = 2, carries tag 11002,
			// which onClick maps back to index 2.
			itemView.setOnClickListener(this);
			itemList.addView(itemView);
		}
		refreshLayout.refreshFinish(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home,
				container, false);

		scrollView = (PullableScrollView) rootView.findViewById(R.id.detail_scroll1);
		// Pull-up is switched off here, and onLoadMore below is left empty.
		scrollView.canPullUp = false;

		refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);

		sliderView = (SliderView)rootView.findViewById(R.id.home_slider_view);
		// Slide taps go to HomeSliderListener, which reads homeModel.sliders at the tapped index.
		sliderView.clickCallback = new HomeSliderListener(this);

		itemList = (LinearLayout)rootView.findViewById(R.id.item_list);

		ImageTextButtonHome btn1 = (ImageTextButtonHome)rootView.findViewById(R.id.menu_btn1);
		ImageTextButtonHome btn2 = (ImageTextButtonHome)rootView.findViewById(R.id.menu_btn2);
		ImageButton tabButton = (ImageButton)rootView.findViewById(R.id.btn_invest);

		this.inflater = inflater;
		this.container = container;
		tabButton.setOnClickListener(new HomeTabClickListener(this));
		btn1.setText("邀请好友");
		btn1.setImgResource(R.drawable.home_btn2);
		btn1.setTag(10001);
		btn1.setOnClickListener(this);
		btn2.setText("近期公告");
		btn2.setImgResource(R.drawable.home_btn3);
		btn2.setTag(10002);
		btn2.setOnClickListener(this);

		// Each new view creation starts its own load, so returning to this tab fetches the data
		// again.
		this.loadHomeData();
		return rootView;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		this.loadHomeData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		// Every view routed to this listener is given an Integer tag first, either in onCreateView
		// or in renderHome.
		int tag = (Integer)view.getTag();
		switch (tag) {
			// Menu button 10001 opens SignInActivity unless the "logined" flag in the userInfo
			// preferences is true, in which case it opens InviteRecordActivity.
			case 10001: {
				SharedPreferences sp = getActivity().getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
				boolean logined = sp.getBoolean("logined", false);
				if (!logined) {
					Intent intent = new Intent(getActivity().getApplicationContext(), SignInActivity.class);
					getActivity().startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity().getApplicationContext(), InviteRecordActivity.class);
					getActivity().startActivity(intent);
				}
			}break;
			case 10002: {
				Intent intent = new Intent(getActivity().getApplicationContext(), NoticeListActivity.class);
				getActivity().startActivity(intent);
			}break;
			default: {
				// Tag 11003 maps to index 3 of the current homeModel.products; renderHome redraws
				// the items right after each model replacement, so tags and model stay in step.
				if (tag >= 11000) {
					int index = tag - 11000;
					SliderModel product = homeModel.products.get(index);
					Intent intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
					intent.putExtra("title", product.title);
					intent.putExtra("url", product.url);
					getActivity().startActivity(intent);
				}

			} break;
		}
	}
}
