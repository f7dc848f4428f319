/*
 * Binds the options of one sort group in a RecyclerView as OrderFilterView rows, keeping a single
 * choice in the group object set through setFilterInfo. A tap records the option id as the group's
 * order type, plus an order value. It then toggles the row's direction and refreshes the adapter
 * so the other rows redraw as unselected.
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
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;

import java.util.List;

public class ListEntityOrderDelegate extends AdapterDelegate<HomeAnalysisFilterInfo.ListEntity, ListEntityOrderDelegate.ListEntityViewHolder> {
    /**
     * Must be set before any bind, because binding and clicks read and write its selected order
     * type and order.
     */
    private HomeAnalysisFilterInfo filterInfo;

    public void setFilterInfo(HomeAnalysisFilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    @Override
    public ListEntityViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_home_tj_filter_order, viewGroup, false);
        ListEntityViewHolder holder = new ListEntityViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(List<?> list, final HomeAnalysisFilterInfo.ListEntity entity, final RecyclerView.Adapter adapter, final ListEntityViewHolder holder, int i) {
        holder.orderView.setName(entity.getName());
        // The option with id "0" is shown without a direction control and is never toggled.
        holder.orderView.setHasOrder(!TextUtils.equals(entity.getId(), "0"));

        if (TextUtils.equals(entity.getId(), filterInfo.getSelectedOrderType())) {
            holder.orderView.setSelected(true);
        } else {
            // Rows that are not the chosen option are reset and deselected, which clears any
            // direction left on a recycled view.
            holder.orderView.reset();
            holder.orderView.setSelected(false);
        }

        holder.orderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderView.setSelected(true);
                filterInfo.setSelectedOrderType(entity.getId());
                // The order is read before toggle runs, so it reflects the row's state before this
                // tap: "2" if isOrderSelected was true, else "1".
                String order = "1";
                if (holder.orderView.isOrderSelected()) {
                    order = "2";
                }
                filterInfo.setSelectedOrder(order);

                if (!TextUtils.equals(entity.getId(), "0"))
                    holder.orderView.toggle();
                adapter.notifyDataSetChanged();
                EventTracker.trackEvent(v.getContext(),"",entity.getId());
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof HomeAnalysisFilterInfo.ListEntity;
    }

    static class ListEntityViewHolder extends RecyclerView.ViewHolder {
        private OrderFilterView orderView;

        public ListEntityViewHolder(View itemView) {
            super(itemView);
            orderView = (OrderFilterView) itemView.findViewById(R.id.fv);
        }
    }
}
