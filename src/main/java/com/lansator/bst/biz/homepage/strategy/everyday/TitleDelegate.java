/*
 * Matches TitleItem objects and inflates a fixed title layout. Binding sets nothing, so every
 * title row shows only what the layout itself contains.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 标题
 */

public class TitleDelegate extends AdapterDelegate<TitleDelegate.TitleItem, TitleDelegate.TitleHolder> {
    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_everyday_strategy_title, parent, false);
        return new TitleHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {

    }

    /**
     * Keeps no view references because nothing is bound into the row.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Has only the default constructor, and its title is neither set nor read by this delegate.
     */
    public static class TitleItem {
        String title;
    }
}
