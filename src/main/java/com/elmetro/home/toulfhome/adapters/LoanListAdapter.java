/*
 * Renders loan products as rows with three icons loaded from URLs, a progress line, rate, period,
 * minimum and remaining amounts, and an action button. The progress line's width tracks the
 * invested share of the borrow amount. Views are found once per inflated row and kept in a
 * LoanListHolder. Every call rebinds all shown values, so recycled rows carry nothing over.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.loan.LoanBasicModel;
import com.elmetro.home.toulfhome.utils.AppUtils;
import com.elmetro.home.toulfhome.views.common.AutoImageView;

import java.util.List;

public class LoanListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    public List<LoanBasicModel> loans;

    public LoanListAdapter(Context context, List<LoanBasicModel> loans){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.loans = loans;
    }

    @Override
    public int getCount() {
        return loans.size();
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

        LoanListHolder holder;
        if (view == null){
            holder = new LoanListHolder(this);
            view = inflater.inflate(R.layout.list_cell_loanlist_item, null);
            holder.backgroundImage = (AutoImageView)view.findViewById(R.id.item_bg_img);
            holder.statusImage = (AutoImageView)view.findViewById(R.id.item_status);
            holder.productIcon = (AutoImageView)view.findViewById(R.id.item_ico1);
            holder.activityIcon = (AutoImageView)view.findViewById(R.id.item_ico2);
            holder.progressBar = (TextView)view.findViewById(R.id.item_progress_bar);
            holder.title = (TextView)view.findViewById(R.id.item_title);
            holder.rate = (TextView)view.findViewById(R.id.item_rate);
            holder.period = (TextView)view.findViewById(R.id.item_period);
            holder.tender = (TextView)view.findViewById(R.id.item_tender);
            holder.button = (TextView)view.findViewById(R.id.item_btn);
            view.setTag(holder);
        }else{
            holder = (LoanListHolder)view.getTag();
        }

        LoanBasicModel loan = loans.get(i);

        holder.title.setText(loan.title);
        // Each icon is cleared to a transparent drawable before its URL is loaded, so a recycled
        // row does not start with the previous loan's icons.
        holder.statusImage.setImageResource(R.drawable.transparent);
        holder.productIcon.setImageResource(R.drawable.transparent);
        holder.activityIcon.setImageResource(R.drawable.transparent);
        holder.statusImage.setImageWithUrl(loan.status_ico);
        holder.productIcon.setImageWithUrl(loan.product_ico);
        holder.activityIcon.setImageWithUrl(loan.act_ico);

        //设置进度条
        int sw = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 75);
        // sw is the screen width less 75dp. Casting to double before multiplying keeps the
        // fraction, and the result is then cut down to whole pixels. For example, with sw 855 and
        // 2500 invested of 10000, the product is 213.75, so lw is 213.
        int lw = (int)((double)sw * loan.hasinvestamount / loan.borrowamount);
        // The bar is 1dp high and its width alone shows progress. LinearLayout params require the
        // bar's parent to be a LinearLayout.
        holder.progressBar.setLayoutParams(new LinearLayout.LayoutParams(lw, AppUtils.dpToPx(context, 1)));

        holder.title.setText(loan.title);
        holder.rate.setText(String.format("%s%%", AppUtils.formatDecimal(loan.annualrate)));
        // %s accepts periods of any type. periodmode 1 picks the day unit and every other value
        // picks months.
        holder.period.setText(String.format("%s%s", loan.periods, (loan.periodmode == 1 ? "天" : "个月")));
        // Two lines: the minimum tender, then the remainder borrowamount minus hasinvestamount.
        // For example, 10000 less 2500 gives 7500. Both amounts go through formatMoney.
        holder.tender.setText(String.format("%s起投\n剩余%s", AppUtils.formatMoney(loan.mintender), AppUtils.formatMoney(loan.borrowamount - loan.hasinvestamount)));

        // Only status 2 gets the main-colour invest button; every other status shows the grey
        // button.
        if (loan.status == 2){
            holder.button.setText("立即投资");
            holder.button.setBackgroundResource(R.color.MainColor);
        }else{
            holder.button.setText("点击查看");
            holder.button.setBackgroundResource(R.color.GrayBtnColor);
        }

        return view;
    }
}
