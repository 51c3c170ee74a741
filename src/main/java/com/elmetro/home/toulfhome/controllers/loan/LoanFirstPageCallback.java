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
        // The pull is not finished here, so the refresh indicator is left running.
        Log.v("返回", "请求失败");
    }

    @Override
    public void onSuccess(String result) {
        Log.v("返回", "请求成功");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The token keeps the generic element type so list items parse as LoanBasicModel.
        fragment.loanResult = (RetListModel) gson.fromJson(result, new LoanFirstPageTypeToken(this).getType());

        if (fragment.loanResult.result){
            fragment.bindList();
        }
        else{
            // On a false result the old list stays bound and the pull is not finished.
            Toast toast = Toast.makeText(fragment.getActivity(), fragment.loanResult.msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
