/*
 * Renders VipAreaInfo.LotterysEntity rows of the VIP area for a delegate-based RecyclerView
 * adapter. The delegate claims those items in isForViewType, inflates a text-only row, and writes
 * the title and summary in onBindViewHolder. The entity is kept as the row tag, so the shared
 * click listener can pass its group id to the callback and log a statistics event.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Describe: vip专区item
 */
public class VIPLotteryItemDelegate extends AdapterDelegate<VipAreaInfo.LotterysEntity, VIPLotteryItemDelegate.LotteryHolder> {

    /**
     * May be null, in which case clicks do nothing. No Context is stored, because the listener
     * takes it from the clicked view.
     */
    private OnGroupClickListener callback;

    public VIPLotteryItemDelegate(OnGroupClickListener callback) {
        this.callback = callback;
    }

    @Override
    public LotteryHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_product_vip_lottery, parent, false);
        return new LotteryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipAreaInfo.LotterysEntity entity, RecyclerView.Adapter adapter, LotteryHolder holder, int position) {
        holder.mTitleTv.setText(entity.getTitle());
        holder.mSummaryTv.setText(entity.getSummary());
        // Stores the entity for the listener; each rebind overwrites it, so the tag always matches
        // the shown item.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.LotterysEntity;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Skips clicks whose view tag is null or of another entity type.
            if (v.getTag() == null || !(v.getTag() instanceof VipAreaInfo.LotterysEntity)) return;

            if (callback != null) {
                VipAreaInfo.LotterysEntity item = (VipAreaInfo.LotterysEntity) v.getTag();
                callback.onGroupClick(item.getGroupId());
                String title = "名家专栏-vip专区-点击竞彩高赔复合-" + item.getTitle();
                // The context comes from the clicked view itself, which is why this delegate's
                // constructor needs no Context.
                StatisticsManager.logEvent(v.getContext(), "20005", title);
            }
        }
    };

    static class LotteryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;


        LotteryHolder(View itemView) {
            super(itemView);
            // Fills mTitleTv and mSummaryTv from itemView, and throws if either id is missing from
            // the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
