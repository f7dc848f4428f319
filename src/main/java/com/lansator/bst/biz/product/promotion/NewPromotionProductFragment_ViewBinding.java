/*
 * Connects a NewPromotionProductFragment's list and status-view fields to the views with matching
 * ids under a given root view, and clears those fields again on unbind.
 */
package com.lansator.bst.biz.product.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class NewPromotionProductFragment_ViewBinding implements Unbinder {
    private NewPromotionProductFragment target;

    @UiThread
    public NewPromotionProductFragment_ViewBinding(NewPromotionProductFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error that is raised when the view is missing or
        // has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPromotionProductFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are released.
        target.mRecyclerView = null;
        target.mMultipleStatusView = null;
    }
}
