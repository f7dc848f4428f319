/*
 * Shows one "recommend reason" row in a delegate-driven list: isForViewType claims only ReasonItem
 * entries, onCreateViewHolder inflates the row layout and caches its two text views in
 * ReasonHolder, and onBindViewHolder copies the item's title and reason into them.
 */
package com.lansator.bst.biz.product.analysis.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 方案详情 推荐理由 item
 */
public class RecommendReasonDelegate extends AdapterDelegate<RecommendReasonDelegate.ReasonItem, RecommendReasonDelegate.ReasonHolder> {
    @Override
    public ReasonHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View root = layoutInflater.inflate(R.layout.item_tj_detail_recommend_reason, viewGroup, false);
        return new ReasonHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, ReasonItem item, RecyclerView.Adapter adapter, ReasonHolder reasonHolder, int i) {
        reasonHolder.titleView.setText(item.title);
        reasonHolder.reasonView.setText(item.reason);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof ReasonItem;
    }

    /**
     * Its fields are private but still readable by the enclosing delegate, because it is a nested
     * class.
     */
    public static class ReasonItem {
        private String title;
        private String reason;

        public ReasonItem(String title, String reason) {
            this.title = title;
            this.reason = reason;
        }
    }

    static class ReasonHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView reasonView;

        public ReasonHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once here, so binding a recycled holder only sets text and does
            // no view lookups.
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            reasonView = (TextView) itemView.findViewById(R.id.reason_tv);
        }
    }
}
