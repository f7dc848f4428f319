/*
 * Binds the recycler view, refresh layout and status view of HotProductDiscountFragment by id from
 * the inflated layout, and clears them again on unbind. findRequiredViewAsType fails if an id is
 * missing or its view has the wrong type. Because unbind nulls the fragment reference before
 * clearing the fields, a second call finds it null and throws.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HotProductDiscountFragment_ViewBinding implements Unbinder {
    private HotProductDiscountFragment fragment;

    @UiThread
    public HotProductDiscountFragment_ViewBinding(HotProductDiscountFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'", RecyclerView.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.raiders_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
        fragment.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.hot_multiple_view, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotProductDiscountFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes a repeated unbind throw.
        this.fragment = null;
        target.mHotRecyclerView = null;
        target.mRefreshLayout = null;
        target.multipleStatusView = null;
    }
}
