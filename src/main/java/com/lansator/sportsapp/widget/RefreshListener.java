/*
 * Callback that receives the RefreshLayout whose refresh was triggered.
 */
package com.lansator.sportsapp.widget;

public interface RefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
