/*
 * Shows the investments made in one loan. onCreate reads the loan id from the "loanid" extra, sets
 * the title and back control, and requests the list with LoanInvestListCallback as the listener.
 * showList builds the adapter from retList.list, so retList has to be set before showList is
 * called.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.utils.VolleyRequestSender;
import com.elmetro.home.toulfhome.utils.requests.LoanInvestListRequest;
import com.elmetro.home.toulfhome.adapters.LoanInvestAdapter;
import com.elmetro.home.toulfhome.models.common.RetListModel;
import com.elmetro.home.toulfhome.models.loan.LoanInvestModel;

import java.util.List;

/**
 * Project : toulfhome
 * Desc    : 投资列表
 */
public class LoanInvestListActivity extends Activity {
    private String loanId = "";
    private ListView listView = null;
    /**
     * Read by showList; it is null until assigned.
     */
    RetListModel<LoanInvestModel> retList = null;
    List<LoanInvestModel> investItems = null;

    LoanInvestAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_invest_list);

        Intent intent = getIntent();
        // Loan id passed by InvestListClickListener.
        loanId = intent.getStringExtra("loanid");
        listView = (ListView) findViewById(R.id.listview);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btn_back);
        linearLayout.setOnClickListener(new CloseInvestListClickListener(this));

        TextView textView = (TextView) findViewById(R.id.title_label);
        textView.setText("投资列表");

        loadInvestList();
    }

    private void loadInvestList() {
        // The reply for this loan's investments goes to LoanInvestListCallback.
        LoanInvestListRequest request = new LoanInvestListRequest(loanId);
        LoanInvestListCallback callback = new LoanInvestListCallback(this);
        VolleyRequestSender.send(request, callback, getApplicationContext());
    }

    /**
     * Builds a new adapter on each call, so a second call replaces the shown list rather than
     * adding to it.
     */
    final void showList() {
        investItems = retList.list;
        adapter = new LoanInvestAdapter(this, investItems);
        listView.setAdapter(adapter);
    }
}
