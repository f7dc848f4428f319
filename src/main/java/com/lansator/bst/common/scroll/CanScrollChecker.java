/*
 * Tells a RefreshLayout whether its content can still scroll up, so a pull starts a refresh only
 * when the app bar is fully expanded and the list is at its top. The constructor registers it with
 * both the refresh layout and the app bar, and the latest app bar offset is kept for the check.
 */
package com.lansator.bst.common.scroll;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 处理滚动检测
 */
public class CanScrollChecker implements AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback {

    private int verticalOffset = 0;

    private RecyclerView recyclerView;

    public CanScrollChecker(
            RefreshLayout refreshLayout,
            AppBarLayout appBarLayout,
            RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        refreshLayout.setOnChildScrollUpCallback(this);
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // The offset is 0 when the app bar is fully expanded and negative once it collapses;
        // direction -1 asks whether the list can scroll toward its start. The child argument is
        // not used.
        return verticalOffset < 0 || recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }
}
