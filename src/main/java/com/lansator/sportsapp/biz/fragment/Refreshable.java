/*
 * Contract for a page that can refresh, notify a listener and stop refreshing.
 */
package com.lansator.sportsapp.biz.fragment;

import android.support.annotation.Nullable;

public interface Refreshable {
    interface RefreshListener {
        void onRefresh2();
    }

    void setRefreshListener(@Nullable RefreshListener listener);

    boolean canPullToRefresh();

    void refreshData();

    void stopRefreshing();
}
