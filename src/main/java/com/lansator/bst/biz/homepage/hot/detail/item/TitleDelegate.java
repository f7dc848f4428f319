/*
 * Adapter delegate that renders TitleItem entries as a row with a title and a subtitle.
 * isForViewType selects items by class, and onCreateViewHolder inflates the row and caches its two
 * text views in TitleHolder. onBindViewHolder copies the item's strings into those cached views on
 * every bind, so a recycled row shows the current item.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class TitleDelegate extends AdapterDelegate<TitleDelegate.TitleItem, TitleDelegate.TitleHolder> {
    public TitleDelegate() {
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_news_detail_title, parent, false);
        return new TitleHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        // Both texts are written on every bind, so a null subtitle clears whatever a recycled
        // holder showed before instead of leaving it stale.
        holder.titleTv.setText(item.title);
        holder.subtitleTv.setText(item.subtitle);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleTv, subtitleTv;

        public TitleHolder(View itemView) {
            super(itemView);

            // Lookups run once per holder so binding avoids repeated findViewById calls; the casts
            // assume both ids are TextViews in the layout.
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            subtitleTv = (TextView) itemView.findViewById(R.id.subtitle_tv);
        }
    }

    public static class TitleItem {
        String title, subtitle;

        public TitleItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

    }
}
