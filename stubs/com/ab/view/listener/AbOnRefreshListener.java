// Stand-in for andbase's AbOnRefreshListener (andbase is not served by any registry): pull-to-refresh callback of AbPullView.
package com.ab.view.listener;

public interface AbOnRefreshListener {
    void onRefresh();
}
