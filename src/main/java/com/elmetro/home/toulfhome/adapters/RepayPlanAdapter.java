/*
 * Feeds a list view one row per UserInvestRepayPlanModel from the constructor's list. When no row
 * is offered for reuse, getView inflates list_cell_repay_plan and caches its five text views in a
 * RepayPlanViewHolder kept as the row's tag. It then writes the period, date, principal and
 * interest amounts and a status label for the model at the given position.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.account.UserInvestRepayPlanModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.util.List;

public class RepayPlanAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied, so edits by the caller need a data-changed notice to show.
     */
    private List<UserInvestRepayPlanModel> items;

    public RepayPlanAdapter(Context context, List<UserInvestRepayPlanModel> planModels) {
        this.context=context;
       inflater= LayoutInflater.from(context);
        this.items=planModels;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RepayPlanViewHolder holder;
        if(convertView==null){
            holder = new RepayPlanViewHolder(this);
            convertView = inflater.inflate(R.layout.list_cell_repay_plan, null);
            holder.periodText = (TextView)convertView.findViewById(R.id.period);
            holder.dateText = (TextView)convertView.findViewById(R.id.date);
            holder.principalText = (TextView)convertView.findViewById(R.id.principal);
            holder.interestText = (TextView)convertView.findViewById(R.id.interest);
            holder.statusText = (TextView)convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        }else{
            holder = (RepayPlanViewHolder)convertView.getTag();
        }
        final UserInvestRepayPlanModel model = items.get(position);
        // Shows period over periodcount, e.g. 3 and 12 give "3/12"; %d needs both to be integer
        // values.
        holder.periodText.setText(String.format("%d/%d", model.period, model.periodcount));
        holder.dateText.setText(model.repaydate);
        // Amounts go through Double.valueOf and formatMoney, so 25000 shows as "2.5万元" and 850 as
        // "850元".
        holder.principalText.setText(AppUtils.formatMoney(Double.valueOf(model.stillPrincipal)));
        holder.interestText.setText(AppUtils.formatMoney(Double.valueOf(model.stillInterest)));
        // Only status 3 shows the first label in mint; every other value gets the second in red.
        // Both branches set the color so a recycled row does not keep the previous one.
        if(model.status == 3){
            holder.statusText.setText("已还");
            holder.statusText.setTextColor(AppUtils.colorMint);
        }else{
            holder.statusText.setText("未还");
            holder.statusText.setTextColor(AppUtils.colorRed);
        }
        return convertView;
    }
}
