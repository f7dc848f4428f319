/*
 * Shows each price option as a selectable day row and reports taps to a listener. The selection is
 * kept as an id in this delegate, shared by all rows. When no id is set yet, the first entity
 * bound claims it. A tap replaces the id, redraws the whole host adapter so every row recomputes
 * its selected state, then notifies the listener.
 */
package com.lansator.bst.biz.home.plus.buy;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.plus.VipPlusApplyInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p/>
 * 日期Adapter
 */

public class DayAdapter extends AdapterDelegate<VipPlusApplyInfo.PricesEntity, DayAdapter.DayViewHolder> {

    /**
     * Gets the tapped entry after the selection has moved; if it stays null, taps only move the
     * highlight.
     */
    private OnDaySelectedListener listener;

    /**
     * Id of the highlighted option; empty until the first bind, then never cleared, only replaced
     * by taps.
     */
    private String selectedDayId;

    public void setOnDayClickListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public DayViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_plus_apply_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final VipPlusApplyInfo.PricesEntity entity, final RecyclerView.Adapter adapter, DayViewHolder dayViewHolder, int i) {

        // Default selection, so one row is highlighted before any tap.
        if (TextUtils.isEmpty(selectedDayId)) {
            selectedDayId = entity.getId();
        }

        dayViewHolder.dayTv.setText(String.format("%s天", entity.getDay()));

        // Rows whose id differs are cleared here, which matters because view holders are reused
        // for other entities.
        dayViewHolder.dayTv.setSelected(TextUtils.equals(selectedDayId, entity.getId()));

        dayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDayId = entity.getId();

                // A full refresh is needed because the row that was selected before is not
                // otherwise rebound, and it would keep its highlight.
                adapter.notifyDataSetChanged();

                if (listener != null) {
                    listener.onDaySelected(entity);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipPlusApplyInfo.PricesEntity;
    }

    public interface OnDaySelectedListener {
        void onDaySelected(VipPlusApplyInfo.PricesEntity entity);
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {

        TextView dayTv;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayTv = (TextView) itemView.findViewById(R.id.day_tv);
        }


    }
}
