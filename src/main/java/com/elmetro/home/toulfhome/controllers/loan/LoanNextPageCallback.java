/*
 * Handles a next-page response for LoanListFragment. A success parses the JSON as RetListModel of
 * LoanBasicModel, appends any items to the adapter's loans, advances pageIndex and redraws the
 * list. A failure toasts and ends the load with result 1.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.util.Log;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetListModel;

class LoanNextPageCallback extends ResultListener {
    final LoanListFragment fragment;
    LoanNextPageCallback(LoanListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        Log.v("返回", "请求失败");
        Toast.makeText(fragment.getActivity().getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
        fragment.refreshLayout.loadmoreFinish(1);
    }

    @Override
    public void onSuccess(String result) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        RetListModel loanNext = gson.fromJson(result, new LoanNextPageTypeToken(this).getType());
        // An empty page leaves pageIndex and the list unchanged but still ends the load with 0.
        if (loanNext.list.size() > 0) {
            // pageIndex moves only after items arrive, which keeps loadNextPage's end check in
            // step with the rows shown.
            fragment.pageIndex++;

            fragment.listAdapter.loans.addAll(loanNext.list);
            fragment.listAdapter.notifyDataSetChanged();
        }
        fragment.refreshLayout.loadmoreFinish(0);
    }
}
