/*
 * Renders one label, a title with its value, as a cell of the header's label grid.
 * StrategyInfoHeaderID registers it on the grid's adapter, isForViewType accepts only LabelEntity
 * items, and the holder looks up both text views once.
 */
package com.lansator.bst.biz.strategy.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 标签列表（水平布局标签）
 */
public class LabelDelegate extends AdapterDelegate<StrategyGroupDetailInfo.LabelEntity, LabelDelegate.LabelViewHolder> {

    @Override
    public LabelViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View root = layoutInflater.inflate(R.layout.item_strategy_info_label_horizontal, viewGroup, false);
        return new LabelViewHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, StrategyGroupDetailInfo.LabelEntity labelEntity, RecyclerView.Adapter adapter, LabelViewHolder labelViewHolder, int i) {
        // Both texts are set on every bind because a recycled cell still shows the text of the
        // label it held before.
        labelViewHolder.valueTv.setText(labelEntity.getValue());
        labelViewHolder.titleTv.setText(labelEntity.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof StrategyGroupDetailInfo.LabelEntity;
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private TextView valueTv;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            valueTv = itemView.findViewById(R.id.value_tv);
        }
    }
}
