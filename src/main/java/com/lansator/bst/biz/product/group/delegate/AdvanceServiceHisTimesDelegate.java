/*
 * Renders one history-times row, filling five text fields from AdvanceServiceHisTimes.ListEntity
 * and reporting row taps to an optional listener. The delegate passes its listener and the bound
 * entity into the holder on each bind. The holder's single click handler, registered once in the
 * constructor, reads both fields at tap time.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.advance.AdvanceServiceHisTimes;
import com.lansator.bstapplib.R;

import java.util.List;

public class AdvanceServiceHisTimesDelegate extends AdapterDelegate<AdvanceServiceHisTimes.ListEntity, AdvanceServiceHisTimesDelegate.HisTimeHolder> {

    /**
     * Shared by every row; copied into each holder at bind time.
     */
    private OnHisTimeClickListener listener;

    public void setListener(OnHisTimeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HisTimeHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_his_time, parent, false);
        return new HisTimeHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvanceServiceHisTimes.ListEntity item, RecyclerView.Adapter adapter, HisTimeHolder viewHolder, int position) {
        viewHolder.nameView.setText(item.getName());
        viewHolder.timeView.setText(item.getTime());
        viewHolder.countView.setText(item.getCount());
        viewHolder.resultView.setText(item.getResult());
        // The win text view shows getJs() from the entity.
        viewHolder.winView.setText(item.getJs());

        // These are stored on the holder so the click handler registered in the constructor always
        // reports the row's current entity after recycling.
        viewHolder.listener = listener;
        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvanceServiceHisTimes.ListEntity;
    }

    public interface OnHisTimeClickListener {
        void onHisTimeClick(AdvanceServiceHisTimes.ListEntity item);
    }


    static class HisTimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private TextView timeView;
        private TextView countView;
        private TextView resultView;
        private TextView winView;

        private OnHisTimeClickListener listener;
        private AdvanceServiceHisTimes.ListEntity entity;

        public HisTimeHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            timeView = (TextView) itemView.findViewById(R.id.time_tv);
            countView = (TextView) itemView.findViewById(R.id.count_tv);
            resultView = (TextView) itemView.findViewById(R.id.result_tv);
            winView = (TextView) itemView.findViewById(R.id.win_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before any bind, or with no listener set, is ignored.
            if (listener != null && entity != null) {
                listener.onHisTimeClick(entity);
            }
        }
    }
}
