/*
 * Renders one introduction entry, a title above a description, as a row of the nested list built
 * by IntroduceListDelegate. isForViewType claims only IntroduceEntity objects, and the holder
 * looks up both text views once at creation.
 */
package com.lansator.bst.biz.strategy.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 内容简介
 */
public class IntroduceDelegate extends AdapterDelegate<StrategyGroupDetailInfo.IntroduceEntity, IntroduceDelegate.IntroduceViewHolder> {

    @Override
    public IntroduceViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View root = layoutInflater.inflate(R.layout.item_strategy_info_introduce_child, viewGroup, false);
        return new IntroduceViewHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, StrategyGroupDetailInfo.IntroduceEntity introduceEntity, RecyclerView.Adapter adapter, IntroduceViewHolder introduceViewHolder, int i) {
        // Recycled rows may have hidden the title before, so both branches set visibility. An
        // empty or null title collapses the title view and the description shows alone.
        if (TextUtils.isEmpty(introduceEntity.getTitle())) {
            introduceViewHolder.titleTv.setVisibility(View.GONE);
        } else {
            introduceViewHolder.titleTv.setVisibility(View.VISIBLE);
            introduceViewHolder.titleTv.setText(introduceEntity.getTitle());
        }
        introduceViewHolder.descTv.setText(introduceEntity.getDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Decides which items of a mixed list reach this delegate; any other type is left to the
        // other registered delegates.
        return o instanceof StrategyGroupDetailInfo.IntroduceEntity;
    }


    static class IntroduceViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private TextView descTv;

        public IntroduceViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
        }
    }
}
