/*
 * Renders one child option of a product group as a grid cell with its count description and a
 * formatted price, and reports taps on the cell to one registered listener. The adapter picks this
 * delegate for any GroupListItem row. onCreateViewHolder inflates the cell, the holder caches its
 * two text views, and onBindViewHolder fills them for the current item.
 */
package com.lansator.bst.biz.product.star;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bstapplib.R;

import java.util.List;

public class GroupChildDelegate extends AdapterDelegate<NewBstProductDetail.GroupListItem, GroupChildDelegate.GroupChildHolder> {
    /**
     * Optional; while it is null, taps on a cell are ignored.
     */
    private GroupChildListener listener;

    public void setListener(GroupChildListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupChildHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int capacity) {
        View view = inflater.inflate(R.layout.item_product_detail_group_child, parent, false);
        return new GroupChildHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewBstProductDetail.GroupListItem item, RecyclerView.Adapter adapter, GroupChildHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.countView.setText(item.getCountDesc());
        // The price goes in as the format argument of the global_price_unit string resource, so
        // the unit and its placement come from resources.
        String priceText = context.getString(R.string.global_price_unit, item.getPrice());
        holder.priceView.setText(priceText);
        // A new click handler is attached on every bind, so a recycled cell reports the item it
        // shows now, not the one it was created for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewBstProductDetail.GroupListItem;
    }

    public interface GroupChildListener {
        void onItemClick(NewBstProductDetail.GroupListItem item);
    }

    static class GroupChildHolder extends RecyclerView.ViewHolder {
        private TextView priceView;
        private TextView countView;

        public GroupChildHolder(@NonNull View itemView) {
            super(itemView);
            priceView = (TextView) itemView.findViewById(R.id.price_tv);
            countView = (TextView) itemView.findViewById(R.id.num_tv);
        }
    }
}
