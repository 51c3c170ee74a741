/*
 * Shows a paged loan list with pull-down refresh and pull-up load, and opens a detail screen on
 * tap. Creating the view and each pull-down call loadFirstPage, which sends a page-0 request.
 * LoanFirstPageCallback stores a true result in loanResult and calls bindList. Each pull-up calls
 * loadNextPage, which either ends at the server total or sends a request whose result
 * LoanNextPageCallback appends. The callbacks read and write refreshLayout, loanResult, pageIndex
 * and listAdapter directly.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.adapters.LoanListAdapter;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.LoanListRequest;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.loan.LoanBasicModel;
import com.elmetro.home.toulfhome.views.common.PullToRefreshLayout;
import com.elmetro.home.toulfhome.views.common.PullToRefreshListener;
import com.elmetro.home.toulfhome.views.common.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class LoanListFragment extends android.support.v4.app.Fragment
        implements AdapterView.OnItemClickListener, PullToRefreshListener {
    private View rootView = null;
    PullToRefreshLayout refreshLayout = null;
    private PullableListView listView = null;

    /**
     * Index of the last page shown. loadFirstPage resets it to 0, and only LoanNextPageCallback
     * raises it, once a page brings items.
     */
    int pageIndex = 0;
    /**
     * The last true first-page response. Its total bounds paging and its list supplies the pid for
     * item taps.
     */
    RetListModel<LoanBasicModel> loanResult = new RetListModel<>();
    List<LoanBasicModel> loanList = new ArrayList<>();
    /**
     * Stays null until the first bindList. LoanNextPageCallback appends next-page items into its
     * loans.
     */
    LoanListAdapter listAdapter = null;
    /**
     * Page size assumed by loadNextPage's end check. It is not passed to LoanListRequest, which
     * gets only a page index.
     */
    int pageSize = 10;

    /**
     * Restarts from page 0; on a true result the callback replaces loanResult wholesale, so
     * earlier pages are dropped. Nothing is sent once the fragment has no activity.
     */
    private void loadFirstPage() {
        pageIndex = 0;
        LoanListRequest request = new LoanListRequest(pageIndex, true);
        LoanFirstPageCallback callback = new LoanFirstPageCallback(this);
        Activity activity = this.getActivity();
        if (activity != null) {
            VolleyRequestSender.send(request, callback, activity.getApplicationContext());
        }
    }

    /**
     * Called by LoanFirstPageCallback on a true result. It rebuilds the adapter over the new list,
     * reattaches this fragment as item listener and calls loadmoreFinish(0) on the layout.
     */
    final void bindList(){
        loanList = loanResult.list;

        listAdapter = new LoanListAdapter(this.getActivity(), loanList);
        listView.setAdapter(listAdapter);
        this.listView.setOnItemClickListener(this);

        this.refreshLayout.loadmoreFinish(0);
    }

    private void loadNextPage(){
        // no further page on the server: end the load with result 1
        if (((pageIndex + 1) * pageSize) >= loanResult.total) {
            this.refreshLayout.loadmoreFinish(1);
        } else {
            // Asks for pageIndex + 1 without advancing pageIndex, so after a failure the next
            // pull-up asks for the same page again.
            LoanListRequest request = new LoanListRequest(pageIndex + 1, false);
            LoanNextPageCallback callback = new LoanNextPageCallback(this);
            Activity activity = this.getActivity();
            VolleyRequestSender.send(request, callback, activity.getApplicationContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_loan, container, false);
        this.listView = (PullableListView) rootView.findViewById(R.id.listview);
        this.refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);

        this.refreshLayout.setOnRefreshListener(this);

        // Runs after listView and refreshLayout are assigned above, since the callbacks use both.
        loadFirstPage();

        return rootView;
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
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.v("", "-----");
        Intent intent = new Intent(this.getActivity().getApplicationContext(), LoanDetailActivity.class);
        // The pid comes from loanResult.list at the tapped row's position.
        intent.putExtra("pid", loanResult.list.get(position).id);
        this.startActivity(intent);
    }
}
