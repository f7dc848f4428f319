/*
 * RecyclerView that asks a LoadMoreListener for more data when the user drags upward while the
 * list cannot scroll further down. A guard flag stops repeated requests during one drag. When the
 * adapter is a RecyclerLoadMoreAdapter, its own flag is used; otherwise this view's
 * loadMoreEnabled is used. The flag is cleared before the listener runs and stays off until the
 * caller re-enables it with setRefres or setLoadmoreState.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lansator.sportsapp.adapter.Base.RecyclerLoadMoreAdapter;

/**
 * 上拉加载更多的RecyclerView
 */
public class LoadMoreRecyclerView extends RecyclerView {

    boolean loadMoreEnabled = true;

    float downX = 0;
    float moveX = 0;
    float downY = 0;
    float moveY = 0;
    boolean pullingUp;
    LoadMoreListener loadMoreListener;
    Context context;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LoadMoreRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    private boolean isAtBottom() {
        return !ViewCompat.canScrollVertically(this, 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                moveX = event.getX();
                moveY = event.getY();
                // Pulling up means the finger is more than 3 px above where it went down, e.g.
                // down at 500 and move at 490.
                if (downY - moveY > 3) {
                    pullingUp = true;
                } else {
                    pullingUp = false;
                }
                if (getAdapter() instanceof RecyclerLoadMoreAdapter && isAtBottom() && pullingUp && loadMoreListener != null) {
                    // The adapter is disabled and flagged as loading before the listener is
                    // notified, so later move events in the same drag do not fire again.
                    if (((RecyclerLoadMoreAdapter) getAdapter()).isLoadMoreEnabled()) {
                        ((RecyclerLoadMoreAdapter) getAdapter()).setLoadMoreEnabled(false);
                        ((RecyclerLoadMoreAdapter) getAdapter()).setLoadingMore(true);
                        loadMoreListener.onLoadMore();
                    }
                } else if (isAtBottom() && loadMoreEnabled && loadMoreListener != null && pullingUp) {
                    loadMoreEnabled = false;
                    loadMoreListener.onLoadMore();
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setFreshListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadmoreState(boolean loadmoreState) {
        loadMoreEnabled = loadmoreState;
    }

    /**
     * Sets both this view's flag and, when present, the load-more adapter's flag; setLoadmoreState
     * changes only this view's flag.
     */
    public void setRefres(boolean refres) {
        loadMoreEnabled = refres;
        if (getAdapter() instanceof RecyclerLoadMoreAdapter) {
            ((RecyclerLoadMoreAdapter) getAdapter()).setLoadMoreEnabled(refres);
        }
    }


    public interface LoadMoreListener {

        public void onLoadMore();
    }
}
