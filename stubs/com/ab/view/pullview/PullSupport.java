// Part of the andbase pull-list stand-in (andbase is not served by any registry): pull header, load-more footer and their listener for a ListView.
package com.ab.view.pullview;

import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ab.view.listener.AbOnListViewListener;

final class PullSupport implements AbsListView.OnScrollListener {
    final AbListViewHeader header;
    final AbListViewFooter footer;
    private final ListView list;
    private AbOnListViewListener listener;
    private boolean loadEnabled = true, loading, scrolled;

    PullSupport(ListView list) {
        this.list = list;
        header = new AbListViewHeader(list.getContext());
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        header.onRefresh = () -> {
            if (listener != null) listener.onRefresh();
        };
        list.addHeaderView(header, null, false);
        footer = new AbListViewFooter(list.getContext());
        footer.setOnClickListener(v -> loadMore());
        list.addFooterView(footer, null, false);
    }

    void setListener(AbOnListViewListener l) {
        listener = l;
    }

    void setLoadEnabled(boolean enable) {
        loadEnabled = enable;
        footer.show(enable);
    }

    void stopLoadMore() {
        loading = false;
        footer.setLoading(false);
    }

    private void loadMore() {
        if (!loadEnabled || loading || header.getVisibleHeight() > 0) return;
        loading = true;
        footer.setLoading(true);
        if (listener != null) listener.onLoadMore();
    }

    // True when the pull used the event; the list then gets a cancel instead.
    boolean touch(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) scrolled = true;
        return header.pull(ev, list.getFirstVisiblePosition() == 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (scrolled && total > list.getHeaderViewsCount() + list.getFooterViewsCount() && first + visible >= total) {
            scrolled = false;
            loadMore();
        }
    }
}
