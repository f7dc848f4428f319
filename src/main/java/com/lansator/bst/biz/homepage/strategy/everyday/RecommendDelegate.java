/*
 * Renders a row with a title and a separate "set" control. Tapping the control calls the
 * listener's onSetClick, which receives no item. Each bind copies the delegate's current listener
 * onto the holder, and the control's handler, installed once in the constructor, calls that copy.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class RecommendDelegate extends AdapterDelegate<RecommendDelegate.RecommendItem, RecommendDelegate.RecommendHolder> {
    private RecommendListener listener;

    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    @Override
    public RecommendHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_everyday_strategy_recommend, parent, false);
        return new RecommendHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, RecommendItem item, RecyclerView.Adapter adapter, RecommendHolder holder, int position) {
        holder.titleView.setText(item.title);
        // Assigned on every bind so a recycled holder never keeps an older listener.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof RecommendItem;
    }

    static class RecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;

        private RecommendListener listener;

        public RecommendHolder(@NonNull View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title_tv);

            // Only this child view is clickable. Taps elsewhere on the row are not handled by this
            // delegate.
            View setView = itemView.findViewById(R.id.set_tv);
            setView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Does nothing until the holder has been bound with a listener.
            if (listener != null) {
                listener.onSetClick();
            }
        }
    }

    /**
     * Carries only the text for the title. The enclosing delegate reads it directly.
     */
    public static class RecommendItem {
        private String title;

        public RecommendItem(String title) {
            this.title = title;
        }
    }
}
