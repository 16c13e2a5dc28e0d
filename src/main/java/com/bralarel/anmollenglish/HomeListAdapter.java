/*
 * Serves one news_row_layout row per ListItem to a list view, showing its headline, reporter name
 * and date. getView reuses recycled rows: the three TextViews of a newly inflated row are found
 * once and kept in a ViewHolder stored as the row's tag, so later binds read the tag instead of
 * searching the view tree. The adapter keeps the caller's list object itself rather than a copy.
 */
package com.bralarel.anmollenglish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * News rows of HomeActivity: headline, reporter and date of each ListItem.
 */
public class HomeListAdapter extends BaseAdapter {

    private final ArrayList<ListItem> listData;
    private final LayoutInflater layoutInflater;

    public HomeListAdapter(Context context, ArrayList<ListItem> listData) {
        this.listData = listData;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public ListItem getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id follows the row's place, not the news
        // item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a fresh one is inflated and
        // tagged.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.news_row_layout, parent, false);
            holder = new ViewHolder();
            holder.headlineView = (TextView) convertView.findViewById(R.id.news_headline);
            holder.reporterNameView = (TextView) convertView.findViewById(R.id.news_reporter);
            holder.reportedDateView = (TextView) convertView.findViewById(R.id.news_date);
            convertView.setTag(holder);
        } else {
            // A recycled row always came through the branch above, so its tag is the ViewHolder
            // set there.
            holder = (ViewHolder) convertView.getTag();
        }

        ListItem newsItem = getItem(position);
        holder.headlineView.setText(newsItem.getHeadline());
        holder.reporterNameView.setText(newsItem.getReporterName());
        holder.reportedDateView.setText(newsItem.getDate());
        return convertView;
    }

    private static class ViewHolder {
        TextView headlineView;
        TextView reporterNameView;
        TextView reportedDateView;
    }
}
