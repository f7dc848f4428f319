/*
 * Claims entries whose display model is the plain news model or the plain column model, and shows
 * them in the normal row layout. The shared HotNewsNewsHolder does all the binding and click
 * handling.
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

public class HotNewsNormalItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, HotNewsNewsHolder> {

    public HotNewsNormalItemDelegate() {
    }

    // 常规模式
    @Override
    public HotNewsNewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_news_normal, parent, false);
        // A plain HotNewsNewsHolder is used, so this layout must contain the six ids its binding
        // requires.
        return new HotNewsNewsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, HotNewsNewsHolder holder, int position) {
        holder.bind(item);
    }

    // -----------------------------------------------------------------------------------------------


    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof ColumnListInfo.ListEntity) {
            ColumnListInfo.ListEntity listEntity = (ColumnListInfo.ListEntity) item;
            // A null or unknown display model returns false, leaving the entry for another
            // delegate.
            return ColumnListInfo.MODEL_NEWS.equals(listEntity.getDisplaymodel()) || ColumnListInfo.MODEL_COLUMN.equals(listEntity.getDisplaymodel());
        }
        return false;
    }

}
