/*
 * Renders section heading rows. isForViewType claims any TitleItem in the item list,
 * onCreateViewHolder inflates the title layout for it, and each bind writes the item's text into
 * the title TextView.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class NewbieParkWelfareTitleID extends AdapterDelegate<NewbieParkWelfareTitleID.TitleItem, NewbieParkWelfareTitleID.TitleHolder> {
    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_welfare_title,parent,false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleItem data, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        // The text is replaced on every bind, so a recycled holder never shows an old heading.
        holder.titleView.setText(data.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof TitleItem;
    }

    /**
     * Immutable wrapper around a heading string; the fragment creates one for each section.
     */
    public static class TitleItem{
        private String title;

        public TitleItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor, so each bind only sets text instead of searching the
         * view tree.
         */
        private TextView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
        }
    }
}
