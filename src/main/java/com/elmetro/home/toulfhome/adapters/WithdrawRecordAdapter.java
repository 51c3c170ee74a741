/*
 * Feeds a list view one row per WithdrawRecordModel in the public records list. When no recycled
 * row is given, getView inflates list_cell_wrecord and caches its seven text views in a
 * WithdrawRecordViewHolder stored as the row's tag. It then fills a status badge, apply date,
 * amount, fee, success time, bank and card number from the model at that position. Each of the
 * last four gets a fixed label in front.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.account.WithdrawRecordModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.util.List;

public class WithdrawRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Public and held by reference, so other code may replace or edit it; getCount and getView
     * read it afresh on every call.
     */
    public List<WithdrawRecordModel> records;

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordModel> wrecords) {
        this.context=context;
       inflater= LayoutInflater.from(context);
        this.records=wrecords;
    }

    @Override
    public int getCount() {
        return records.size();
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
        WithdrawRecordViewHolder holder;
        // Id lookups happen only for a newly inflated row; later calls take the holder back from
        // the tag instead.
        if(convertView==null){
            holder = new WithdrawRecordViewHolder(this);
            convertView = inflater.inflate(R.layout.list_cell_wrecord, null);
            holder.statusText  = (TextView) convertView.findViewById(R.id.status);
            holder.applyDateText = (TextView) convertView.findViewById(R.id.apply_dt);
            holder.amountText = (TextView) convertView.findViewById(R.id.amount);
            holder.feeText = (TextView) convertView.findViewById(R.id.fee);
            holder.successDateText = (TextView) convertView.findViewById(R.id.success_dt);
            holder.bankText = (TextView) convertView.findViewById(R.id.bank);
            holder.bankCardText = (TextView) convertView.findViewById(R.id.bankcard);
            convertView.setTag(holder);
        }else{
            holder = (WithdrawRecordViewHolder)convertView.getTag();
        }
        final WithdrawRecordModel model = records.get(position);
        // Any positive status shows the first label on the MainColor background; zero or negative
        // shows the second on GrayBtnColor. Both branches set the background, since a reused row
        // would otherwise keep the last one.
        if(model.status > 0){
            holder.statusText.setText("已成功");
            holder.statusText.setBackgroundResource(R.color.MainColor);
        }else {
            holder.statusText.setText("未成功");
            holder.statusText.setBackgroundResource(R.color.GrayBtnColor);
        }
        holder.applyDateText.setText(model.applydt);
        // formatMoney switches to the 万元 unit at 10000, so an amount of 12000 reads "1.2万元" while
        // a fee of 2 reads "2元".
        holder.amountText.setText(String.format("%s", AppUtils.formatMoney(model.amount)));
        holder.feeText.setText(String.format("手续费：%s", AppUtils.formatMoney(model.fee)));
        holder.successDateText.setText(String.format("成功时间：%s", model.successdt));
        holder.bankText.setText(String.format("银行：%s", model.bank));
        holder.bankCardText.setText(String.format("银行卡号：%s", model.bankCardNo));
        return convertView;
    }
}
