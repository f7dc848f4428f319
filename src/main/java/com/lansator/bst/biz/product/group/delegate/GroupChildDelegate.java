/*
 * Renders one price-grid cell in the group section from AdvanceServiceGroupItem.ListEntity,
 * showing the count description and price text. Taps are forwarded through a package-private
 * listener, which the detail header holder implements.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.advance.AdvanceServiceGroupItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class GroupChildDelegate extends AdapterDelegate<AdvanceServiceGroupItem.ListEntity, GroupChildDelegate.GroupChildHolder> {

    /**
     * Read at tap time, not at bind time, so a listener set after rows were bound still receives
     * clicks.
     */
    private OnGroupChildClickListener listener;

    public void setListener(OnGroupChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupChildHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_group_child, parent, false);
        return new GroupChildHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final AdvanceServiceGroupItem.ListEntity item, RecyclerView.Adapter adapter, GroupChildHolder viewHolder, int position) {
        viewHolder.countView.setText(item.getCountDesc());
        viewHolder.priceView.setText(item.getPriceStr());
        // A new click listener capturing this item is attached on every bind, so a recycled cell
        // reports the entry it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return item instanceof AdvanceServiceGroupItem.ListEntity;
    }

    /**
     * Package-private, so only types in this package can receive grid clicks.
     */
    interface OnGroupChildClickListener {
        void onItemClick(AdvanceServiceGroupItem.ListEntity item);
    }


    /**
     * Holds only the two text views; this holder keeps no listener or item state.
     */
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
