/*
 * Binds sort options in a RecyclerView as OrderFilterView rows, with one selection held in this
 * delegate. At bind time the selected id decides which row is drawn selected. A tap stores the new
 * id and view, toggles the row's direction and refreshes the adapter. Callers read the choice with
 * getSelectedId and getSelectedView, or preset it with setSelectedId.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeTjFilterData;

import java.util.List;

public class OrderFilterDelegate extends AdapterDelegate<HomeTjFilterData.OrderFilter, OrderFilterDelegate.OrderViewHolder> {
    /**
     * Compared with each row's id on bind; setSelectedId lets a caller preselect before the list
     * is drawn.
     */
    private String selectedId = "";
    /**
     * View of the row tapped last; null until a tap.
     */
    private OrderFilterView selectedView;

    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_home_tj_filter_order, viewGroup, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(List<?> list, final HomeTjFilterData.OrderFilter orderFilter, final RecyclerView.Adapter adapter, final OrderViewHolder holder, int i) {
        holder.orderView.setName(orderFilter.getName());
        // Id "0" is the option without a direction control.
        holder.orderView.setHasOrder(!TextUtils.equals(orderFilter.getId(), "0"));
        //初始化选中状态
        if (TextUtils.equals(orderFilter.getId(), selectedId)) {
            holder.orderView.setSelected(true);

        } else {
            // Reset and deselect also clear any state a recycled view carried from another row.
            holder.orderView.reset();
            holder.orderView.setSelected(false);
        }

        holder.orderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置选中id
                selectedId = orderFilter.getId();
                holder.orderView.setSelected(true);

                //选中的为默认时不进行toggle
                if (!TextUtils.equals(orderFilter.getId(), "0"))
                holder.orderView.toggle();

                selectedView = holder.orderView;
                // Rebinds all rows so the previous choice is reset and deselected.
                adapter.notifyDataSetChanged();

                EventTracker.trackEvent(v.getContext(),"",orderFilter.getId());
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof HomeTjFilterData.OrderFilter;
    }

    public OrderFilterView getSelectedView() {
        return selectedView;
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Does not refresh the list; the new id shows only on the next bind.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private OrderFilterView orderView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderView = (OrderFilterView) itemView.findViewById(R.id.fv);
        }
    }
}
