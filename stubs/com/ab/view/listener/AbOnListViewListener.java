// Stand-in for andbase's AbOnListViewListener (andbase is not served by any registry): pull-to-refresh and load-more callbacks of the pull lists.
package com.ab.view.listener;

public interface AbOnListViewListener {
    void onRefresh();

    void onLoadMore();
}
