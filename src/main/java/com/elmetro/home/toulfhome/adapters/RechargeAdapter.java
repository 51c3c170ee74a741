/*
 * Lists recharge records, each row showing a status badge, the apply time, the formatted amount
 * and a success line. Views are cached in a RechargeHolder on first inflate and reused after that.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.account.RechargeRecordModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    public List<RechargeRecordModel> records;

    public RechargeAdapter(Context context, List<RechargeRecordModel> records){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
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

        RechargeHolder holder;
        if (view == null) {
            holder = new RechargeHolder(this);
            view = inflater.inflate(R.layout.list_cell_rrecord, null);
            holder.status = (TextView)view.findViewById(R.id.status);
            holder.applyDt = (TextView)view.findViewById(R.id.apply_dt);
            holder.amount = (TextView)view.findViewById(R.id.amount);
            holder.successDt = (TextView)view.findViewById(R.id.success_dt);
            view.setTag(holder);
        } else {
            holder = (RechargeHolder)view.getTag();
        }

        RechargeRecordModel item = records.get(i);

        // Any status above 0 counts as success, so 0 and negative values both take the failure
        // branch. Both branches set the text, the background and the success line, so a recycled
        // row never keeps its previous state.
        if (item.status > 0){
            holder.status.setText("成功");
            holder.status.setBackgroundResource(R.color.MainColor);
            // The success time is embedded in a fixed label.
            holder.successDt.setText(String.format("成功时间：%s", item.successdt));
        }else{
            holder.status.setText("未成功");
            holder.status.setBackgroundResource(R.color.GrayBtnColor);
            holder.successDt.setText("充值未成功");
        }

        // These two are set the same way whatever the status.
        holder.applyDt.setText(item.createdt);
        holder.amount.setText(AppUtils.formatMoney(item.amount));

        return view;
    }
}
