package com.elmetro.home.toulfhome.controllers.loan;

import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.elmetro.home.toulfhome.listeners.ResultListener;
import com.elmetro.home.toulfhome.models.common.RetListModel;

/**
 * Handles the first-page reply: replaces the fragment's result and rebinds, or shows the server
 * message.
 */
class LoanFirstPageCallback extends ResultListener {
    final LoanListFragment fragment;
    LoanFirstPageCallback(LoanListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        // Result 1 ends the pull as failed; the old list stays bound.
        Log.v("返回", "请求失败");
        fragment.refreshLayout.refreshFinish(1);
    }

    @Override
    public void onSuccess(String result) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The token keeps the generic element type so list items parse as LoanBasicModel.
        RetListModel loanFirst = gson.fromJson(result, new LoanFirstPageTypeToken(this).getType());

        if (loanFirst.result){
            fragment.loanResult = loanFirst;
            fragment.bindList();
        }
        else{
            // On a false result the old list and its result stay, for item taps and paging, and
            // the pull ends as failed.
            Toast toast = Toast.makeText(fragment.getActivity(), loanFirst.msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            fragment.refreshLayout.refreshFinish(1);
        }
    }
}
