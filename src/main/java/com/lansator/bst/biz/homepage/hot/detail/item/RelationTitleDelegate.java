/*
 * Adapter delegate that claims RelationTitleItem entries in a list and inflates a fixed title row
 * for each one. onBindViewHolder leaves the inflated view unchanged, so every such row looks
 * exactly as its layout defines it.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class RelationTitleDelegate extends AdapterDelegate<RelationTitleDelegate.RelationTitleItem, RelationTitleDelegate.RelationTitleHolder> {
    public RelationTitleDelegate() {
    }

    @Override
    public RelationTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself,
        // while passing parent still lets the root layout params resolve against it.
        View itemView = inflater.inflate(R.layout.item_hot_news_detail_relation_title, parent, false);
        return new RelationTitleHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the class matters here: any RelationTitleItem is claimed regardless of its title, a
        // null title included.
        return item instanceof RelationTitleItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, RelationTitleItem item, RecyclerView.Adapter adapter, RelationTitleHolder holder, int position) {
    }

    static class RelationTitleHolder extends RecyclerView.ViewHolder {

        public RelationTitleHolder(View itemView) {
            super(itemView);
        }
    }

    public static class RelationTitleItem {
        String title;

        public RelationTitleItem(String title) {
            this.title = title;
        }
    }
}
