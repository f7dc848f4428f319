/*
 * Renders a non-empty list of ColumnListInfo.ListEntity as one list item: a horizontally
 * scrolling, looping pager of image cards with a circle indicator. Each holder builds its pager
 * once. That build sets a horizontal layout, a 10dp gap between cards, and an inner adapter that
 * uses RollImageDelegate. setItems swaps in new data and re-attaches the indicator only when the
 * list changes.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class RollPageDelegate extends AdapterDelegate<List<ColumnListInfo.ListEntity>, RollPageDelegate.RollPageHolder> {

    @Override
    public RollPageHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int itemType) {
        View itemView = layoutInflater.inflate(R.layout.item_ball_news_roll, viewGroup, false);
        return new RollPageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> data, List<ColumnListInfo.ListEntity> item, RecyclerView.Adapter adapter, RollPageHolder viewHolder, int position) {
        viewHolder.setItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Empty lists are not claimed. Because generics are erased at runtime, the element type is
        // checked on the first element.
        return item instanceof List && !((List<?>) item).isEmpty() && ((List<?>) item).get(0) instanceof ColumnListInfo.ListEntity;
    }

    static class RollPageHolder extends RecyclerView.ViewHolder {
        List<ColumnListInfo.ListEntity> items;
        LooperPageRecyclerView pager;
        RecyclerViewCircleIndicator indicator;
        private LoadMoreDelegationAdapter adapter;

        RollPageHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            pager = itemView.findViewById(R.id.page_rv);
            indicator = itemView.findViewById(R.id.indicator_rv);

            // The horizontal orientation makes cards scroll side by side; the vertical divider
            // puts a 10dp gap between them.
            pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pager.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                    .size(AbViewUtil.dip2px(context, 10)).color(0).build());
            // The null listener means this inner adapter receives no load-more callbacks.
            adapter = new LoadMoreDelegationAdapter(false, null) {
                // 循环滚动：有数据时返回极大数量
                @Override
                public int getItemCount() {
                    int count = super.getItemCount();
                    // Example: 3 items report Integer.MAX_VALUE so the pager can keep scrolling; 0
                    // items report 0, so an empty pager shows nothing.
                    return count == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            adapter.delegatesManager.addDelegate(new RollImageDelegate());
            pager.setAdapter(adapter);
        }

        private void setItems(List<ColumnListInfo.ListEntity> items) {
            // When listsEqual reports the new list equal to the current one, nothing is reset.
            // Rebinding the same data while scrolling then leaves the pager position and indicator
            // as they were.
            if (ListUtils.listsEqual(this.items, items)) {
                return;
            }
            this.items = items;
            adapter.setItems(this.items);
            // The indicator is given the real item count, not the inflated adapter count.
            indicator.attachToLooperRecyclerView(this.items.size(), pager);
        }
    }
}
