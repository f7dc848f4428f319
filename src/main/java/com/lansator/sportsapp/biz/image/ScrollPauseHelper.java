/*
 * Pauses Glide requests while a RecyclerView is being dragged or is settling, and resumes them
 * once it goes idle. Each constructor binds the helper to a Glide RequestManager for the given
 * activity, fragment or context. attachTo then hooks the helper's single scroll listener onto one
 * RecyclerView, and that listener pauses or resumes the manager on each scroll state change.
 */
package com.lansator.sportsapp.biz.image;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.lang.ref.WeakReference;

/**
 * 在RecyclerView滚动时，暂停图片加载
 */
public class ScrollPauseHelper {
    private RecyclerView recyclerView;
    private RequestManager requestManager;
    /**
     * One listener per helper, and it holds the helper only weakly, so the RecyclerView's listener
     * list does not keep the helper alive.
     */
    private PauseScrollListener scrollListener = new PauseScrollListener(this);

    public ScrollPauseHelper(@NonNull FragmentActivity activity) {
        requestManager = Glide.with(activity);
    }

    public ScrollPauseHelper(@NonNull Activity activity) {
        requestManager = Glide.with(activity);
    }

    public ScrollPauseHelper(@NonNull Fragment fragment) {
        requestManager = Glide.with(fragment);
    }

    public ScrollPauseHelper(@NonNull Context context) {
        requestManager = Glide.with(context);
    }

    /**
     * 将该辅助类依附于指定的RecyclerView
     */
    public void attachTo(@NonNull RecyclerView recyclerView) {
        // Unhooking from the previous RecyclerView first means the same listener is never left on
        // two lists or added twice to one.
        removeListener();
        this.recyclerView = recyclerView;
        addListener();
    }

    private void addListener() {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private void removeListener() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }


    private static class PauseScrollListener extends RecyclerView.OnScrollListener {
        private WeakReference<ScrollPauseHelper> helperRef;

        PauseScrollListener(ScrollPauseHelper helper) {
            helperRef = new WeakReference<>(helper);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // If the helper has been garbage collected, the listener does nothing.
                    if (helperRef == null || helperRef.get() == null) {
                        return;
                    }
                    RequestManager manager = helperRef.get().requestManager;
                    // The isPaused checks skip a resume or pause when the manager is already in
                    // that state.
                    if (manager.isPaused()) {
                        manager.resumeRequestsRecursive();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (helperRef == null || helperRef.get() == null) {
                        return;
                    }
                    manager = helperRef.get().requestManager;
                    if (!manager.isPaused()) {
                        manager.pauseRequestsRecursive();
                    }
                    break;
            }
        }
    }
}
