/*
 * Renders each header tag string as a single text view, used through a flexbox layout in the
 * detail header.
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

public class HeaderTagDelegate extends AdapterDelegate<String, HeaderTagDelegate.TagHolder> {

    @Override
    public TagHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_detail_header_tag, parent, false);
        return new TagHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, TagHolder viewHolder, int position) {
        viewHolder.tagView.setText(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This delegate claims any String item, so in a shared adapter it takes every string row.
        return item instanceof String;
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        private TextView tagView;

        public TagHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, because the whole item view is
            // cast to one.
            tagView = (TextView) itemView;
        }
    }
}
