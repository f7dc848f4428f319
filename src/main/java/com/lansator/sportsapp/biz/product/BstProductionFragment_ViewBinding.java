/*
 * Binds the fragment's list, status view and pull-to-refresh frame by view id into its fields.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind sets those
 * fields back to null.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BstProductionFragment_ViewBinding implements Unbinder {
    private BstProductionFragment target;

    @UiThread
    public BstProductionFragment_ViewBinding(BstProductionFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BstProductionFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mMultipleStatusView = null;
        target.mPtrFrameLayout = null;
    }
}
