/*
 * Wires ContinuitySignFragment's list and status views for ButterKnife. The constructor assigns
 * them from the inflated source, and unbind sets them back to null once.
 */
package com.lansator.bst.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

/**
 * 连续签到
 */

public class ContinuitySignFragment_ViewBinding implements Unbinder {
    private ContinuitySignFragment target;

    @UiThread
    public ContinuitySignFragment_ViewBinding(ContinuitySignFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given type.
        target.mContinuityRecyclerView = Utils.findRequiredViewAsType(source, R.id.continuity_view, "field 'mContinuityRecyclerView'", RecyclerView.class);
        target.Continuity_MultipleStatusView = Utils.findRequiredViewAsType(source, R.id.Continuity_MultipleStatusView, "field 'Continuity_MultipleStatusView'", MultipleStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ContinuitySignFragment target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContinuityRecyclerView = null;
        target.Continuity_MultipleStatusView = null;
    }
}
