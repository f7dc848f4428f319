/*
 * Helpers for a wrapping adapter, such as one that adds headers and footers, to control column
 * spans. applySpanSize passes the attach on to the inner adapter and then replaces a
 * GridLayoutManager's span lookup with one that asks the callback. setFullSpan makes one holder
 * span all columns in a staggered grid.
 */
package com.lansator.sportsapp.adapter.Base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 包装适配器（加头尾等）在网格/瀑布流中让某些行占满整行
 */
public class SpanSizeHelper {

    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /** 通知内层适配器，并在网格布局中按 callback 决定每个位置占几列 */
    public static void applySpanSize(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView, final SpanSizeCallback callback) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The old lookup is passed to the callback, so it can fall back to the inner adapter's
            // spans for ordinary rows.
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, oldLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /** 瀑布流中让这一行占满整行 */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Does nothing with other layout params, such as those of a plain or grid layout.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
