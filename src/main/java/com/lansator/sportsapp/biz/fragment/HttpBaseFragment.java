/*
 * Wraps a fragment's content in a RelativeLayout with an overlay container on top, where progress,
 * error, network and custom layouts can be shown over the content. onCreateView must run first,
 * since it creates the overlay container that every show and hide method uses. Each show call
 * hides all overlay children, then reuses or inflates the requested layout. Error and network
 * layouts send a click to onRetryClick.
 */
package com.lansator.sportsapp.biz.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;

/**
 * 需要网络和异常统一处理的Fragment都继承这个类
 */

public abstract class HttpBaseFragment extends Fragment {

    /**
     * Only STATE_ERROR and STATE_NETWORK change behaviour: showState adds a retry click listener
     * for those two, while progress and custom states get none.
     */
    protected static final int STATE_PROGRESS = 1;
    protected static final int STATE_ERROR = 2;
    protected static final int STATE_NETWORK = 3;
    protected static final int STATE_CUSTOM = 4;

    private RelativeLayout stateContainer;


    private View inflateState(@LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    private void showState(@LayoutRes final int layoutId, int stateId) {
        hideAllStates();
        // Each inflated layout is kept as a child tagged with its layout id, so a second request
        // for the same id shows that child again and inflates no copy.
        View view = stateContainer.findViewWithTag(layoutId);
        if (view == null) {
            view = inflateState(layoutId, stateContainer);
            stateContainer.addView(view);
            view.setTag(layoutId);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        if (stateId == STATE_NETWORK || stateId == STATE_ERROR) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick();
                }
            });
        }
    }

    /**
     * Overridable layout for the overlay container; the default fills the whole parent.
     */
    protected RelativeLayout.LayoutParams createLayoutParams() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void showNetworkPage() {
        showNetworkLayout(R.layout.default_network);
    }

    protected void showErrorPage() {
        showErrorLayout(R.layout.default_error);
    }

    protected void refreshLayout() {
        stateContainer.requestLayout();
    }

    protected void startLoading() {
        showProgressLayout(R.layout.default_progress);
    }

    /**
     * By default a retry only hides all overlays, uncovering the content underneath.
     */
    protected void onRetryClick() {
        hideAllStates();

    }

    protected void showCustomLayout(@LayoutRes final int layoutId) {
        showState(layoutId, STATE_CUSTOM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout ll = new RelativeLayout(getContext());
        ll.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        stateContainer = new RelativeLayout(getContext());
        stateContainer.setLayoutParams(createLayoutParams());

        if (contentView != null) {
            ll.addView(contentView);
        }
        // Added after the content, so in the RelativeLayout it draws on top and covers the content
        // while any overlay child is visible.
        ll.addView(stateContainer);

        return ll;
    }

    protected void showNetworkLayout(@LayoutRes final int layoutId) {
        showState(layoutId, STATE_NETWORK);
    }

    protected void showErrorLayout(@LayoutRes final int layoutId) {
        showState(layoutId, STATE_ERROR);
    }

    protected void showProgressLayout(@LayoutRes final int layoutId) {
        showState(layoutId, STATE_PROGRESS);
    }

    protected void hideAllStates() {
        int count = stateContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = stateContainer.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
