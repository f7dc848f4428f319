/*
 * Shows each String item of a list as a tappable text row and passes the tapped string to a
 * word-selected listener held by the delegate. onCreateViewHolder inflates the row layout and the
 * holder uses its root as the text view. onBindViewHolder sets the text and a click handler, and
 * isForViewType claims any String item.
 */
package com.lansator.bst.biz.dk.liveroom;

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
 * 热词适配器
 */

public class HotWordAdapter extends AdapterDelegate<String, HotWordAdapter.HotWordHolder> {

    /**
     * All bound rows share this listener and read it only when tapped, so a listener set after
     * binding still gets later taps; while it is null, taps do nothing.
     */
    private HotWordDialog.OnWordSelectedListener listener;

    public void setListener(HotWordDialog.OnWordSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public HotWordHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_hot_word, parent, false);
        return new HotWordHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, HotWordHolder holder, int position) {

        holder.textView.setText(item);

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWordSelected(item);
                }
            }
        });
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof String;
    }


    static class HotWordHolder extends RecyclerView.ViewHolder {

        TextView textView;

        HotWordHolder(View itemView) {
            super(itemView);
            // The row layout's root must itself be a TextView; any other root fails this cast with
            // ClassCastException when the holder is created.
            textView = (TextView) itemView;
        }
    }
}
