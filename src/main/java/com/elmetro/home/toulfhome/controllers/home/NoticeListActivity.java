/*
 * Lists notices page by page with pull-to-refresh. Opening the screen or pulling down requests
 * page 0; NoticeListCallback then replaces listModel and calls showList. Pulling up requests the
 * next page unless the total is already reached, and NoticeLoadMoreCallback appends the new items
 * and advances pageIndex. Tapping an item requests that notice's details, which
 * ArticleOpenCallback opens in BrowserActivity.
 */
package com.elmetro.home.toulfhome.controllers.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.adapters.ArticleAdapter;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.home.ArticleModel;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.NewsNoticeDetailRequest;
import com.elmetro.home.toulfhome.utils.requests.NewsNoticeRequest;
import com.elmetro.home.toulfhome.views.common.PullToRefreshLayout;
import com.elmetro.home.toulfhome.views.common.PullToRefreshListener;
import com.elmetro.home.toulfhome.views.common.PullableListView;

import java.util.List;

public class NoticeListActivity extends Activity implements AdapterView.OnItemClickListener, PullToRefreshListener {
	PullToRefreshLayout refreshLayout = null;
	private PullableListView listView = null;
	/**
	 * Holds the index of the last page loaded; it is reset to 0 on refresh and advanced only when
	 * a later page returns items.
	 */
	int pageIndex = 0;
	RetListModel<ArticleModel> listModel = new RetListModel<ArticleModel>();
	List<ArticleModel> articles = new java.util.ArrayList<ArticleModel>();
	ArticleAdapter adapter = null;
	/**
	 * Used only in loadNextPage's test against the total; with 10, page 0 covers items 0 to 9.
	 */
	int pageSize = 10;

	private void loadFirstPage() {
		pageIndex = 0;
		NewsNoticeRequest request = new NewsNoticeRequest(pageIndex, true);
		NoticeListCallback callback = new NoticeListCallback(this);
		VolleyRequestSender.send(request, callback, this.getApplicationContext());
	}

	/**
	 * The new adapter wraps listModel.list itself, so later appends to that list appear after
	 * notifyDataSetChanged.
	 */
	final void showList() {
		articles = listModel.list;
		adapter = new ArticleAdapter(this, articles);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refreshLayout.refreshFinish(0);
	}

	private void loadNextPage() {
		// With a total of 25, pageIndex 1 gives 2 * 10 = 20 < 25, so page 2 is requested; at
		// pageIndex 2, 30 >= 25 ends the pull with state 1 and sends no request.
		if ((pageIndex + 1) * pageSize >= listModel.total)
			refreshLayout.refreshFinish(1);
		else {
			NewsNoticeRequest request = new NewsNoticeRequest(pageIndex + 1, false);
			NoticeLoadMoreCallback callback = new NoticeLoadMoreCallback(this);
			VolleyRequestSender.send(request, callback, this.getApplicationContext());
		}
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		loadFirstPage();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		loadNextPage();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_notice_list);

		LinearLayout btnBack = (LinearLayout)this.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new NoticeBackListener(this));

		TextView titleLabel = (TextView)this.findViewById(R.id.title_label);
		titleLabel.setText("公告列表");

		listView = (PullableListView) findViewById(R.id.listview);
		refreshLayout = ((PullToRefreshLayout) findViewById(R.id.refresh_view));
		refreshLayout.setOnRefreshListener(this);
		loadFirstPage();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// The position indexes listModel.list, the same list the adapter shows.
		ArticleModel article = listModel.list.get(i);

		NewsNoticeDetailRequest request = new NewsNoticeDetailRequest(article.id);
		ArticleOpenCallback callback = new ArticleOpenCallback(this);
		VolleyRequestSender.send(request, callback, this.getApplicationContext());
	}
}
