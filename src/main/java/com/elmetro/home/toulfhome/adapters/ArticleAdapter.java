/*
 * Lists notice and news articles, each row showing a type label, a title and a time. Views are
 * found once on inflate, kept in an ArticleHolder in the view's tag, and rebound on every call.
 */
package com.elmetro.home.toulfhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetro.home.toulfhome.R;
import com.elmetro.home.toulfhome.models.home.ArticleModel;

import java.util.List;

public class ArticleAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Public, so callers can replace or extend the list directly. getCount reads its size on each
     * call.
     */
    public List<ArticleModel> articles;

    public ArticleAdapter(Context context, List<ArticleModel> articles){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.articles = articles;
    }

    @Override
    public int getCount() {
        return articles.size();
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

        ArticleHolder holder;
        if (view == null){
            holder = new ArticleHolder(this);
            view = inflater.inflate(R.layout.list_cell_notice_item, null);
            holder.type = (TextView)view.findViewById(R.id.type);
            holder.title = (TextView)view.findViewById(R.id.title);
            holder.dt = (TextView)view.findViewById(R.id.dt);
            view.setTag(holder);
        }else{
            holder = (ArticleHolder)view.getTag();
        }

        ArticleModel item = articles.get(i);
        // Type 1 and type 2 each get their own label text and background drawable. For any other
        // type the label view is left as it was.
        if (item.type == 1){
            holder.type.setText("示例公告");
            holder.type.setBackgroundResource(R.drawable.bg_notice_notice);
        }else if (item.type == 2){
            holder.type.setText("示例新闻");
            holder.type.setBackgroundResource(R.drawable.bg_notice_news);
        }
        holder.title.setText(item.title);
        // addtime is shown as given, with no formatting.
        holder.dt.setText(item.addtime);

        return view;
    }

}
