/*
 * Shows fund records as list rows with type, time, the handled amount, the usable balance and a
 * description. Rows are inflated once and rebound through a FundRecordHolder kept in the view's
 * tag. The two money values go through AppUtils.formatMoney; the other fields are shown as stored.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.account.FundRecordModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.util.List;

public class FundRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Public, so callers can swap or append records; the adapter keeps the caller's list, not a
     * copy.
     */
    public List<FundRecordModel> records;

    public FundRecordAdapter(Context context, List<FundRecordModel> records){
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

        FundRecordHolder holder;
        // With no view to reuse, the row is inflated and its five text views are looked up once.
        if (view == null){
            holder = new FundRecordHolder(this);
            view = inflater.inflate(R.layout.list_cell_funrecord, null);
            holder.type = (TextView)view.findViewById(R.id.type);
            holder.dt = (TextView)view.findViewById(R.id.dt);
            holder.handleSum = (TextView)view.findViewById(R.id.handleSum);
            holder.usableSum = (TextView)view.findViewById(R.id.usableSum);
            holder.desc = (TextView)view.findViewById(R.id.desc);
            view.setTag(holder);
        }else{
            holder = (FundRecordHolder)view.getTag();
        }

        FundRecordModel item = records.get(i);

        holder.type.setText(item.typeStr);
        holder.dt.setText(item.dt);
        // Every field is rewritten on each call, so a recycled row shows no values from its
        // previous record.
        holder.handleSum.setText(AppUtils.formatMoney(item.handleSum));
        holder.usableSum.setText(AppUtils.formatMoney(item.usableSum));
        holder.desc.setText(item.desc);

        return view;
    }
}
