/*
 * Binds one privilege entry, an icon loaded through ImageLoader and a title, and reports taps on
 * the whole cell. The delegate keeps the listener and writes it, with the bound item, into the
 * holder on each bind. The holder is the item view's click listener and passes the item and the
 * tapped view on to that listener.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <b>功能描述：</b>尊享特权列表项 <br />
 * <p>
 */
public class PrivilegeItemDelegate extends AdapterDelegate<VipWorldPrivilegeItem, PrivilegeItemDelegate.PrivilegeItemViewHolder> {

    private PrivilegeClickListener listener;

    public void setListener(PrivilegeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PrivilegeItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_privilege, parent, false);

        return new PrivilegeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldPrivilegeItem item, RecyclerView.Adapter adapter, PrivilegeItemViewHolder holder, int position) {
        ImageLoader.display2(item.getIcon(), holder.iconView);
        holder.titleView.setText(item.getTitle());
        // Item and listener are refreshed on every bind because a recycled holder may have shown a
        // different entry.
        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldPrivilegeItem;
    }

    static class PrivilegeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView titleView;
        VipWorldPrivilegeItem item;

        PrivilegeClickListener listener;

        PrivilegeItemViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon_iv);
            titleView = itemView.findViewById(R.id.title_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Before the first bind the item is null, so a tap on an unbound cell is dropped
            // rather than reported without data.
            if (item == null) {
                return;
            }
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onPrivilegeClick(item, v);
            }
        }
    }
}
