/*
 * Draws one ColumnEntity as a grid cell: its icon and title go into the shared discovery cell
 * layout, with the description hidden. A tap passes the bound entity to the listener.
 * ColumnContainerDelegate's nested adapter uses this delegate and sets the listener on it.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * One entry of the discovery column grid (sign-in, games, activities...): icon and title; a tap
 * goes to the listener.
 */
public class ColumnDelegate extends AdapterDelegate<DiscoveryIndexInfo.ColumnEntity, ColumnDelegate.ColumnHolder> {
    /**
     * May be null, in which case taps do nothing; it is read at tap time, not at bind time.
     */
    private OnColumnClickListener listener;

    public void setListener(OnColumnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ColumnHolder(inflater.inflate(R.layout.item_discovery_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final DiscoveryIndexInfo.ColumnEntity item, RecyclerView.Adapter adapter, ColumnHolder holder, int position) {
        ImageLoader.display(item.getIcon(), holder.iconIv, 0);
        holder.titleTv.setText(item.getTitle());
        // A new listener on every bind captures the current item, so a recycled cell always
        // reports the entity it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColumnClick(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.ColumnEntity;
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView titleTv;

        ColumnHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.img_iv);
            titleTv = itemView.findViewById(R.id.name_tv);
            // The shared cell layout has a description view that column cells do not use.
            itemView.findViewById(R.id.desc_tv).setVisibility(View.GONE);
        }
    }

    public interface OnColumnClickListener {
        void onColumnClick(DiscoveryIndexInfo.ColumnEntity column);
    }
}
