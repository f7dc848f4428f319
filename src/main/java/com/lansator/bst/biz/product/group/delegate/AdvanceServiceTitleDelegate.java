/*
 * Renders a plain section title row from a TitleItem, setting its text and a fixed background
 * drawable on each bind. The delegate claims only TitleItem objects.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class AdvanceServiceTitleDelegate extends AdapterDelegate<AdvanceServiceTitleDelegate.TitleItem, AdvanceServiceTitleDelegate.TitleHolder> {

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_new_tj_title, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleItem item, RecyclerView.Adapter adapter, TitleHolder viewHolder, int position) {
        viewHolder.titleView.setText(item.title);
        // The background is set on every bind rather than only at creation.
        viewHolder.titleView.setBackgroundResource(R.drawable.bg_advance_service_his_tj_title);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Holds only the title string given at construction.
     */
    public static class TitleItem {
        private String title;

        public TitleItem(String title) {
            this.title = title;
        }
    }
}
