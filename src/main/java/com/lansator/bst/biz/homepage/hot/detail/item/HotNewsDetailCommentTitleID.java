/*
 * Renders a section title row for TitleItem entries. The title text is set on every bind. The
 * highlighted flag chooses between a light red background with main-colour text and a white
 * background with the secondary text colour. Both branches set the background and the text colour,
 * so a recycled row never keeps the other row's style.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotNewsDetailCommentTitleID extends AdapterDelegate<HotNewsDetailCommentTitleID.TitleItem, HotNewsDetailCommentTitleID.TitleHolder> {
    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, int type) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_comment_title, container, false);
        return new TitleHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull TitleItem item, @NonNull RecyclerView.Adapter adapter, @NonNull TitleHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The text comes straight from the item; a null title gives an empty TextView.
        holder.titleTv.setText(item.title);
        if (item.highlighted) {
            int color = ContextCompat.getColor(context, R.color.light_red);
            holder.itemView.setBackgroundColor(color);
            // The color variable is reused: first it holds the background colour, then the text
            // colour.
            color = ContextCompat.getColor(context, R.color.main_color);
            holder.titleTv.setTextColor(color);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
            int color = ContextCompat.getColor(context, R.color.text_color_2);
            holder.titleTv.setTextColor(color);
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor with findViewById and reused on every bind.
         */
        TextView titleTv;

        public TitleHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Plain value holder; onBindViewHolder reads its package-private fields directly. The list
     * supplies one instance per section header.
     */
    public static class TitleItem {
        String title;
        boolean highlighted;

        public TitleItem(String title, boolean highlighted) {
            this.title = title;
            this.highlighted = highlighted;
        }
    }
}
