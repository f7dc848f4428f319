/*
 * Renders a section heading in the strategy detail list. The list holds TitleItem objects,
 * isForViewType routes them here, and the holder sets the item's text on its single cached text
 * view.
 */
package com.lansator.bst.biz.strategy.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 标题
 */
public class TitleDelegate extends AdapterDelegate<TitleDelegate.TitleItem, TitleDelegate.TitleViewHolder> {

    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View root = layoutInflater.inflate(R.layout.item_strategy_info_title, viewGroup, false);
        return new TitleViewHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, TitleItem titleItem, RecyclerView.Adapter adapter, TitleViewHolder titleViewHolder, int i) {
        // Set on every bind because a recycled row still shows its previous heading.
        titleViewHolder.titleTv.setText(titleItem.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof TitleItem;
    }

    /**
     * Immutable heading item: the title is fixed at construction and has no setter, so a changed
     * heading needs a new item.
     */
    public static class TitleItem {
        private String title;

        public String getTitle() {
            return title;
        }

        public TitleItem(String title) {
            this.title = title;
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }
}
