/*
 * Shows a tappable footer row for an AI list and reports each tap as onMoreClick. The empty
 * RollFooterItem only marks where the footer goes. The delegate itself is the click listener for
 * every footer it binds.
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

public class RollFooterDelegate extends AdapterDelegate<RollFooterDelegate.RollFooterItem, RollFooterDelegate.RollFooterHolder>
        implements View.OnClickListener {

    /**
     * Read at click time, so a listener set after binding still receives taps; if it is null, taps
     * do nothing.
     */
    private AIItemListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onMoreClick();
    }

    public static class RollFooterItem {

    }

    static class RollFooterHolder extends RecyclerView.ViewHolder {

        public RollFooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setListener(AIItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RollFooterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_ai_tj_roll_footer, parent, false);
        return new RollFooterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, RollFooterItem item, RecyclerView.Adapter adapter, RollFooterHolder holder, int position) {
        // Set again on each bind, so a recycled view always points back at this delegate.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof RollFooterItem;
    }
}
