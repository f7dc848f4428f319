/*
 * A fragment with no fields or views of its own; both overridden lifecycle methods only call
 * through to BaseFragment.
 */
package com.lansator.bst.biz.product.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;

/**
 * 单个体育专家推荐页面
 */

public class ExpertSportFragment extends BaseFragment {




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is whatever BaseFragment.onCreateView produces; no layout of its own
        // is inflated here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
}
