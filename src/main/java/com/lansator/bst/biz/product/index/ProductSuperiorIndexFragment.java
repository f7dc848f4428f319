/*
 * A fragment that creates a LoadStatusView in onCreate and registers itself as its retry listener.
 * Its view comes straight from BaseFragment.onCreateView, and its retry callback has no body.
 */
package com.lansator.bst.biz.product.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.sportsapp.util.LoadStatusView;

/**
 * 易购精选 父Fragment
 */
public class ProductSuperiorIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    private LoadStatusView pageStateHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageStateHelper = new LoadStatusView.Builder(getContext()).build();
        pageStateHelper.setOnRetryListener(this);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view built in onCreate is not used here; the view is whatever BaseFragment
        // returns.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Retry requests are accepted and ignored; no state changes.
     */
    @Override
    public void onRetry() {

    }


}
