/*
 * Shows a tappable header row for an AI list and reports each tap as onMoreClick, matching rows by
 * the empty RollHeadItem marker. One delegate instance is the click listener for all its header
 * views.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class RollHeadDelegate extends AdapterDelegate<RollHeadDelegate.RollHeadItem, RollHeadDelegate.RollHeadHolder>
        implements View.OnClickListener {

    /**
     * Checked on every tap; with none set, taps on the header are ignored.
     */
    private AIItemListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onMoreClick();
    }

    static class RollHeadHolder extends RecyclerView.ViewHolder {

        public RollHeadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setListener(AIItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RollHeadHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_ai_tj_roll_head, parent, false);
        return new RollHeadHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, RollHeadItem item, RecyclerView.Adapter adapter, RollHeadHolder holder, int position) {
        // Set again on every bind, so a reused view keeps sending taps to this delegate.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches by type alone; the marker carries no data.
        return item instanceof RollHeadItem;
    }

    public static class RollHeadItem {

    }
}
