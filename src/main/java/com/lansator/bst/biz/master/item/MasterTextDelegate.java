/*
 * Adapter delegate that shows any String item as a plain white text row of size 12, built in code
 * without inflating a layout.
 */
package com.lansator.bst.biz.master.item;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;

import java.util.List;

public class MasterTextDelegate extends AdapterDelegate<String, MasterTextDelegate.TextHolder> {

    @Override
    public TextHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // The TextView is itself the holder's item view, so its layout params fill the parent and
        // its gravity centres the text vertically.
        TextView textView = new TextView(viewGroup.getContext());
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return new TextHolder(textView);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Any String item matches, whatever its content.
        return o instanceof String;
    }

    @Override
    public void onBindViewHolder(List<?> list, String s, RecyclerView.Adapter adapter, TextHolder textHolder, int i) {
        // Binding only replaces the text; size, colour and gravity were fixed once, when the view
        // was created.
        textHolder.textView.setText(s);
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TextHolder(TextView itemView) {
            super(itemView);
            this.textView = itemView;
        }
    }
}
