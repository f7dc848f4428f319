/*
 * Supplies plain heading rows for a RecyclerView built from AdapterDelegates. isForViewType claims
 * any TextItem in the adapter's list, and onCreateViewHolder draws it with a TextView built
 * entirely in code. The item's text is set on bind. The holder keeps the root view itself as its
 * TextView, so no layout file or view lookup is involved.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 列表中的文本标题项
 */
public class TextItemDelegate extends AdapterDelegate<TextItemDelegate.TextItem, TextItemDelegate.TextItemViewHolder> {

    @Override
    public TextItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_2));
        // Sizes are given in dp and converted to pixels: full width, 28dp high, 8dp above, with
        // the 12dp left padding set below.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, AbViewUtil.dip2px(parent.getContext(), 28));
        lp.topMargin = AbViewUtil.dip2px(parent.getContext(),8);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(AbViewUtil.dip2px(parent.getContext(),12),0,0,0);
        textView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.normal_bg));
        textView.setLayoutParams(lp);

        return new TextItemViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(List<?> items, TextItem item, RecyclerView.Adapter adapter, TextItemViewHolder holder, int position) {
        holder.textView.setText(item.text);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches on class alone, so each TextItem in the list, whatever its text, is drawn by
        // this delegate.
        return item instanceof TextItemDelegate.TextItem;
    }

    static class TextItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public TextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder passes the TextView itself as itemView.
            textView = (TextView) itemView;
        }
    }

    public static class TextItem {
        String text;

        public TextItem(String text) {
            this.text = text;
        }
    }
}
