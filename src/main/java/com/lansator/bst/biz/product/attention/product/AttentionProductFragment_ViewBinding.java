/*
 * Fills the fragment's pull-to-refresh frame, RecyclerView and status view from the inflated root,
 * and nulls them on unbind. Each instance can be unbound once.
 */
package com.lansator.bst.biz.product.attention.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AttentionProductFragment_ViewBinding implements Unbinder {
    private AttentionProductFragment target;

    @UiThread
    public AttentionProductFragment_ViewBinding(AttentionProductFragment target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field when the view is absent or of
        // the wrong type, instead of leaving the field null.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.action_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecycler'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AttentionProductFragment target = this.target;
        // Guards against a second unbind. target is cleared just below, so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected after the fragment's view is
        // destroyed.
        target.mPtrFrameLayout = null;
        target.mRecycler = null;
        target.mMultipleStatusView = null;

    }
}
