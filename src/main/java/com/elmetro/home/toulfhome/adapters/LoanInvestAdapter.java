/*
 * Lists the investments made in a loan, one row per investor with amount and time. Views are
 * looked up once on inflate, kept in a LoanInvestHolder in the tag, and rebound on every call.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.loan.LoanInvestModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.util.List;

public class LoanInvestAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<LoanInvestModel> invests;

    public LoanInvestAdapter(Context context, List<LoanInvestModel> invests){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.invests = invests;
    }

    @Override
    public int getCount() {
        return invests.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LoanInvestHolder holder;
        // For a null view, the row is inflated and its three text views are cached.
        if (view == null){
            holder = new LoanInvestHolder(this);
            view = inflater.inflate(R.layout.list_cell_loan_invest_list, null);
            holder.investor = (TextView)view.findViewById(R.id.investor);
            holder.amount = (TextView)view.findViewById(R.id.amount);
            holder.investTime = (TextView)view.findViewById(R.id.dt);
            view.setTag(holder);
        }else{
            holder = (LoanInvestHolder)view.getTag();
        }

        LoanInvestModel item = invests.get(i);
        holder.investor.setText(item.investor);
        // The amount is wrapped with Double.valueOf before formatMoney. The investor name and time
        // are shown as stored.
        holder.amount.setText(AppUtils.formatMoney(Double.valueOf(item.amount)));
        holder.investTime.setText(item.investtime);

        return view;
    }
}
