/*
 * Watches a LinearLayoutManager list and asks the subclass for the next page once the last item is
 * visible. After a request, loading stays true until the item count grows, which blocks repeat
 * requests while a page is in flight; setCurrentPage clears that state.
 */
package com.lansator.sportsapp.pull;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滑到底部时加载下一页：页码从 1 开始，每到底一次加一后回调 onLoadMore；
 * 列表条数增加之前不会再次回调
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotal;
    private boolean loading;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and zero-distance calls are ignored, so only the user pushing toward the
        // end can start a load.
        if (dy <= 0) return;
        int total = layoutManager.getItemCount();
        if (loading && total > previousTotal) {
            loading = false;
        }
        previousTotal = total;
        // Example: 20 items with position 19 visible → page goes from 1 to 2 and onLoadMore(2)
        // runs once; it cannot run again until the count exceeds 20.
        if (!loading && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);

    /** 重设页码（如下拉刷新后回到第一页） */
    public void setCurrentPage(int currentPage) {
        // Clearing previousTotal and loading lets the next reach-the-end trigger at once, even if
        // the refreshed list is shorter than before.
        this.currentPage = currentPage;
        this.previousTotal = 0;
        this.loading = false;
    }

    public void resetPage(int page) {
        setCurrentPage(page);
    }
}
