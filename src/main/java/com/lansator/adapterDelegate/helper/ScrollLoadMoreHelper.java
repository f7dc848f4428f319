/*
 * Watches a RecyclerView's scrolling and calls an OnLoadMoreListener once the list settles at its
 * far end. attach wires one LoadMoreScrollListener into the view. The listener records real
 * movement in onScrolled and, when the scroll state turns idle, checks whether the view can still
 * scroll toward the end, honouring a reversed LinearLayoutManager.
 */
package com.lansator.adapterDelegate.helper;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 判断当前是否滑动到底,并请求更多数据
 */
public class ScrollLoadMoreHelper {
    private LoadMoreScrollListener scrollListener;

    public static ScrollLoadMoreHelper create() {
        return new ScrollLoadMoreHelper();
    }

    /**
     * 将LoadMoreListener绑定到Scroll,并设置到RecyclerView
     */
    public void attach(RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
        if (recyclerView == null)
            return;

        // Calling attach again on the same helper removes its listener first, so one helper never
        // registers its listener twice; only the target listener is swapped.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        } else {
            scrollListener = new LoadMoreScrollListener();
        }
        scrollListener.setLoadMoreListener(loadMoreListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * 判断是否滑动到底
     */
    private static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Set by any non-zero scroll delta and cleared at the next idle state, so each gesture
         * that moves the list can raise at most one load request, and a touch without movement
         * raises none.
         */
        private boolean hasScrolled;
        private OnLoadMoreListener loadMoreListener;


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // A layout manager must be set before scroll events arrive. getChildCount counts
            // laid-out child views, so a list with nothing shown never triggers a load.
            int itemCount = layoutManager.getChildCount();

            // 判断滚动到底部,并且请求一次。
            if (hasScrolled && itemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Cleared before the end check, so a settle short of the end also uses up the
                // flag.
                hasScrolled = false;
                boolean horizontally = layoutManager.canScrollHorizontally();
                boolean vertical = layoutManager.canScrollVertically();
                // With reverseLayout the end of the data sits at the start of the view, so the
                // check uses direction -1. For example, a reversed vertical list triggers when it
                // can no longer scroll up.
                if (layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout()) {
                    // 如果设置了反向布局,判断无法再往前滚动
                    if ((vertical && !ViewCompat.canScrollVertically(recyclerView, -1))
                            || (horizontally && !ViewCompat.canScrollHorizontally(recyclerView, -1))) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore(recyclerView);
                        }
                    }
                } else {
                    // 普通情况,判断往下滚动不了
                    if ((vertical && !ViewCompat.canScrollVertically(recyclerView, 1))
                            || (horizontally && !ViewCompat.canScrollHorizontally(recyclerView, 1))) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore(recyclerView);
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                hasScrolled = true;
            }
        }

        private void setLoadMoreListener(OnLoadMoreListener listener) {
            loadMoreListener = listener;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(RecyclerView recyclerView);
    }
}
