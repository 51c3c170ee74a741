/*
 * Shows a loan's attached files as rows, each with a thumbnail loaded from thumb_url and the file
 * name. The icon and title views are found once on inflate and reused from the tag-held
 * LoanFileHolder on later binds.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.loan.LoanFileModel;
import com.elmetro.home.toulfhome.views.common.AutoImageView;

import java.util.List;

public class LoanFileAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so the rows follow changes made through the caller's list.
     */
    private List<LoanFileModel> files;

    public LoanFileAdapter(Context context, List<LoanFileModel> files){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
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

        LoanFileHolder holder;
        if (view == null){
            holder = new LoanFileHolder(this);
            // A new row is inflated only when there is no recycled view. Its two child views are
            // cached right away.
            view = inflater.inflate(R.layout.loan_detail_file, null);
            holder.icon = (AutoImageView)view.findViewById(R.id.ico);
            holder.title = (TextView)view.findViewById(R.id.title);
            view.setTag(holder);
        }else{
            holder = (LoanFileHolder)view.getTag();
        }

        holder.icon.setImageWithUrl(files.get(i).thumb_url);
        holder.title.setText(files.get(i).name);

        return view;
    }
}
