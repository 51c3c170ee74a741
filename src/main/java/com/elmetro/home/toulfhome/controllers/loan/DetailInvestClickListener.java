/*
 * Handles the invest button on the loan detail page. A signed-in user goes to the invest screen
 * with the loaded loan, and anyone else goes to the sign-in screen.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.elmetro.home.toulfhome.controllers.account.SignInActivity;

class DetailInvestClickListener implements View.OnClickListener {
    final LoanDetailActivity activity;

    DetailInvestClickListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Login state comes from the "userInfo" preferences, and a missing flag counts as signed
        // out.
        boolean logined = sp.getBoolean("logined", false);

        if (logined) {
            //保存数据到投资页,并打开跳转到投资页
            Intent intent = new Intent(activity.getApplicationContext(), InvestActivity.class);
            Gson gson = new Gson();
            // The whole loan is serialized to JSON and passed as the "data" extra, which
            // InvestActivity parses back into a LoanModel in onCreate.
            String jsonString = gson.toJson(activity.loan);
            intent.putExtra("data", jsonString);//加载loan的信息
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), SignInActivity.class);
            activity.startActivity(intent);
        }
    }
}
