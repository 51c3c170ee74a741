/*
 * Feeds a list view one row per UserInviteModel in the list given to the constructor. When no row
 * is offered for reuse, getView inflates list_cell_invite and caches its four text views in an
 * InviteViewHolder stored as the row's tag. A reused row gets its holder back from that tag. The
 * row then shows the mobile number, the registration time and two status labels for the model at
 * that position.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.account.UserInviteModel;
import com.elmetro.home.toulfhome.utils.AppUtils;

import java.util.List;

public class InviteAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's own list is kept here, not a copy, so a change to it shows only after the
     * adapter is told its data changed.
     */
    private List<UserInviteModel> items;

    public InviteAdapter(Context context, List<UserInviteModel> inviteModelList) {
        this.context=context;
       inflater= LayoutInflater.from(context);
        this.items=inviteModelList;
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
        InviteViewHolder holder;
        // The id lookups run only for a freshly inflated row; a reused row must carry the
        // InviteViewHolder set as its tag below.
        if(convertView==null){
            holder = new InviteViewHolder(this);
            convertView = inflater.inflate(R.layout.list_cell_invite, null);
            holder.mobileText  = (TextView)convertView.findViewById(R.id.mobile);
            holder.regTimeText = (TextView)convertView.findViewById(R.id.dt);
            holder.yeepayText  = (TextView)convertView.findViewById(R.id.yeepay);
            holder.investStatusText = (TextView)convertView.findViewById(R.id.invest_status);
            convertView.setTag(holder);
        }else{
            holder = (InviteViewHolder)convertView.getTag();
        }
        final UserInviteModel model = items.get(position);
        holder.mobileText.setText(model.mobile);
        holder.regTimeText.setText(model.regTime);
        // Both branches set text and color because a recycled row keeps whatever its last item
        // set. isSync equal to 1 shows the first label in mint; any other value shows the second
        // in red.
        if(model.isSync == 1){
            holder.yeepayText.setText("已开通");
            holder.yeepayText.setTextColor(AppUtils.colorMint);
        }else{
            holder.yeepayText.setText("未开通");
            holder.yeepayText.setTextColor(AppUtils.colorRed);
        }
        // An investnum of 1 or more shows the first label in mint; zero or a negative value shows
        // the second in red.
        if(model.investnum > 0){
            holder.investStatusText.setText("已投资");
            holder.investStatusText.setTextColor(AppUtils.colorMint);
        }else {
            holder.investStatusText.setText("未投资");
            holder.investStatusText.setTextColor(AppUtils.colorRed);
        }
        return convertView;
    }
}
