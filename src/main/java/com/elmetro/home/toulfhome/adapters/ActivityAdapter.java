/*
 * Feeds a list with one row per activity item, showing its picture and title. Each row's child
 * views are looked up once when the layout is first inflated. They are kept in an ActivityHolder
 * stored as the view's tag, so recycled rows skip findViewById.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.timeline.ActivityModel;
import com.elmetro.home.toulfhome.views.common.AutoImageView;

import java.util.List;

public class ActivityAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so the list shows whatever the caller's list holds once the adapter is
     * notified.
     */
    private List<ActivityModel> items;

    public ActivityAdapter(Context context, List<ActivityModel> items){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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

        ActivityHolder holder;
        // A null view means there is no row to reuse and a new one must be inflated. Otherwise the
        // holder saved in the tag is reused.
        if (view == null){
            holder = new ActivityHolder(this);
            view = inflater.inflate(R.layout.list_cell_activitylist_item, null);
            holder.titleImage = (AutoImageView)view.findViewById(R.id.title_img);
            holder.title = (TextView)view.findViewById(R.id.title);
            view.setTag(holder);
        }else{
            holder = (ActivityHolder)view.getTag();
        }

        ActivityModel item = items.get(i);
        // Resets to the default picture first, so a recycled row does not start out with the image
        // of the item it showed before.
        holder.titleImage.setImageResource(R.drawable.default_pic);
        holder.titleImage.setImageWithUrl(item.titlepic);
        holder.title.setText(item.title);

        return view;
    }

}
