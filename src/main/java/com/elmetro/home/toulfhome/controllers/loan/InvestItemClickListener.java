/*
 * Opens a tapped loan file full-screen: the grid position picks the entry from loan.filelist,
 * which is the list bindLoan builds the grid adapter from, and the file's url goes to
 * ShowImageActivity.
 */
package com.elmetro.home.toulfhome.controllers.loan;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elmetro.home.toulfhome.controllers.common.ShowImageActivity;
import com.elmetro.home.toulfhome.models.loan.LoanFileModel;

class InvestItemClickListener implements AdapterView.OnItemClickListener {
    final LoanDetailActivity activity;

    InvestItemClickListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.v("Attrs", "图片详情");
        // The position is used directly as the index into filelist.
        LoanFileModel file = activity.loan.filelist.get(position);
        Intent intent = new Intent(activity.getApplicationContext(), ShowImageActivity.class);
        intent.putExtra("url", file.url);
        activity.startActivity(intent);
    }
}
