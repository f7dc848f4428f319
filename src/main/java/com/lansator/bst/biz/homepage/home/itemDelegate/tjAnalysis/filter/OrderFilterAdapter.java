/*
 * Adapts sort options for a flow layout as OrderFilterView items, remembering the id and view of
 * the option tapped last. Unlike the RecyclerView delegate, a tap refreshes nothing, so the
 * selected look of other items changes only when getView runs again.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lansator.bst.common.EventTracker;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeTjFilterData;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.util.List;

public class OrderFilterAdapter extends ArrayAdapter<HomeTjFilterData.OrderFilter> implements RecyclerFlowLayout.ItemAdapter {

    /**
     * Id of the last tapped option; only a tap changes it.
     */
    private String selectedId = "";
    /**
     * Null until the first tap.
     */
    private OrderFilterView selectedView;

    public OrderFilterAdapter(@NonNull Context context, List<HomeTjFilterData.OrderFilter> o) {
        super(context, 0, o);
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_order, parent, false);
    }

    public OrderFilterView getSelectedView() {
        return selectedView;
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public @NonNull
    View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_tj_filter_order, parent, false);
        }
        final OrderFilterView orderView = (OrderFilterView) convertView.findViewById(R.id.fv);
        final HomeTjFilterData.OrderFilter orderFilter = getItem(position);
        orderView.setName(orderFilter.getName());
        //初始化选中状态
        if (TextUtils.equals(orderFilter.getId(), selectedId)) {
            orderView.toggle();
        } else {
            orderView.reset();
        }

        orderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置选中id
                selectedId = orderFilter.getId();
                // Tapping the same option again toggles it once more; the previously selected view
                // is not reset here.
                orderView.toggle();

                selectedView = orderView;

                EventTracker.trackEvent(v.getContext(),"",orderFilter.getId());
            }
        });

        return convertView;
    }
}
