/*
 * Holds the type label, title and time views of one article row for reuse.
 */
package com.elmetro.home.toulfhome.adapters;

import android.widget.TextView;

public final class ArticleHolder {

    final ArticleAdapter adapter;

    public ArticleHolder(ArticleAdapter adapter){
        this.adapter = adapter;
    }

    public TextView type;
    public TextView title;
    public TextView dt;
}
