/*
 * Adapter delegate for a plain text header row. The list holds NewTjTitleItem objects, and each
 * one matched by instanceof is drawn as a single TextView filled from the wrapped string.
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

/**
 * 最新推荐标题
 */
public class NewTjTitleDelegate extends AdapterDelegate<NewTjTitleDelegate.NewTjTitleItem, NewTjTitleDelegate.NewTjTitleHolder> {

    @Override
    public NewTjTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_new_tj_title, parent, false);
        return new NewTjTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, NewTjTitleItem item, RecyclerView.Adapter adapter, NewTjTitleHolder holder, int position) {
        // The item's private text field is readable here because NewTjTitleItem is nested in this
        // class.
        holder.titleView.setText(item.text);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof NewTjTitleItem;
    }

    static class NewTjTitleHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public NewTjTitleHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Immutable wrapper whose type alone marks a list entry as a header row.
     */
    public static class NewTjTitleItem {

        private String text;

        public NewTjTitleItem(String text) {
            this.text = text;
        }
    }
}
