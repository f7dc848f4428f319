/*
 * Shows hot-news entries in the roll layout through the shared HotNewsNewsHolder. It has the
 * widest matching rule of these delegates: it accepts any ListEntity.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotNewsRollItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, HotNewsNewsHolder> {

    public HotNewsRollItemDelegate() {
    }

    // Roll模式
    @Override
    public HotNewsNewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_news_roll, parent, false);
        return new HotNewsNewsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, HotNewsNewsHolder holder, int position) {
        holder.bind(item);
    }

    // -----------------------------------------------------------------------------------------------

    /**
     * else 分支
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // There is no display-model check, so this also returns true for entries the normal,
        // big-image and three-image delegates claim, and for entries with a null or unrecognised
        // model.
        return item instanceof ColumnListInfo.ListEntity;
    }
}
