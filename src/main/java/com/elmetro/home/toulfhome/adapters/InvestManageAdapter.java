/*
 * Lists the user's investment records, and the mode field decides what the last column and the two
 * buttons show. Each row shows title, period, annual rate, amount and time, followed by either a
 * progress percentage or a time value. The detail and contract buttons get fresh click listeners
 * bound to the row's position, and these forward taps to the PositionListener set on the adapter.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.controllers.account.InvestManageActivity;
import com.elmetro.home.toulfhome.listeners.PositionListener;
import com.elmetro.home.toulfhome.models.account.UserInvestRecordModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class InvestManageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    public List<UserInvestRecordModel> invests;

    /**
     * A weak reference, so holding it does not keep the activity from being garbage collected.
     */
    public WeakReference<InvestManageActivity> activityRef = null;
    /**
     * Called back by the row button listeners. It may stay null.
     */
    public PositionListener listener = null;

    /**
     * Value 1 shows bidding progress and value 2 shows repayment progress with the buttons
     * visible. Any other value shows loanstime. After changing it, call notifyDataSetChanged so
     * the rows already drawn are rebound.
     */
    public int mode = 1;

    public InvestManageAdapter(Context context, List<UserInvestRecordModel> invests){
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
    public View getView(final int i, View view, ViewGroup viewGroup) {

        InvestHolder holder;
        if (view == null){
            holder = new InvestHolder(this);
            view = inflater.inflate(R.layout.list_cell_invest_manage, null);
            holder.title = (TextView)view.findViewById(R.id.title);
            holder.period = (TextView)view.findViewById(R.id.period);
            holder.annualRate = (TextView)view.findViewById(R.id.annualrate);
            holder.investAmount = (TextView)view.findViewById(R.id.investamt);
            holder.investTime = (TextView)view.findViewById(R.id.investdt);
            holder.mutableTitle = (TextView)view.findViewById(R.id.mutable_title);
            holder.mutableValue = (TextView)view.findViewById(R.id.mutable_val);
            holder.detailButton = (Button)view.findViewById(R.id.detail);
            holder.contractButton = (Button)view.findViewById(R.id.contract);
            holder.status = (TextView)view.findViewById(R.id.status);
            view.setTag(holder);
        }else{
            holder = (InvestHolder)view.getTag();
        }

        UserInvestRecordModel item = invests.get(i);
        holder.title.setText(item.title);
        // %d needs an integral periods value. periodmode 1 appends the day unit and every other
        // value appends the month unit, so 3 with mode 1 reads as 3 days.
        holder.period.setText(String.format("%d%s", item.periods, (item.periodmode == 1 ? "天" : "个月")));
        holder.annualRate.setText(String.format("%s%%", AppUtils.formatDecimal(item.annualrate)));
        holder.investAmount.setText(AppUtils.formatMoney(item.investamount));
        holder.investTime.setText(item.investtime);
        holder.status.setText(item.statusStr);
        if (mode == 1){
            holder.mutableTitle.setText("投标进度");
            // formatDecimal gets the invested share times 100, and %% appends a literal percent
            // sign.
            holder.mutableValue.setText(String.format("%s%%", AppUtils.formatDecimal(item.hasinvestamount / item.borrowamount * 100)));
            // The buttons are invisible rather than gone, so they still take up their space in the
            // row, but they receive no taps.
            holder.detailButton.setVisibility(View.INVISIBLE);
            holder.contractButton.setVisibility(View.INVISIBLE);
        }else if (mode == 2){
            holder.mutableTitle.setText("还款进度");
            // Repayment progress is measured against principal plus total interest, not principal
            // alone.
            holder.mutableValue.setText(String.format("%s%%", AppUtils.formatDecimal(item.hasrepayamount / (item.borrowamount + item.interestsum) * 100)));
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.contractButton.setVisibility(View.VISIBLE);
        }else{
            holder.mutableTitle.setText("流标时间");
            holder.mutableValue.setText(item.loanstime);
            holder.detailButton.setVisibility(View.INVISIBLE);
            holder.contractButton.setVisibility(View.INVISIBLE);
        }

        // Listeners are replaced on every bind because rows are recycled. A listener kept from an
        // earlier bind would report the position that row had before.
        holder.detailButton.setOnClickListener(new ButtonClickListener(this, i));
        holder.contractButton.setOnClickListener(new RecordClickListener(this, i));

        return view;
    }
}
