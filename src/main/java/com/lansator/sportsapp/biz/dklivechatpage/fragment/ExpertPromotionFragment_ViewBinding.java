/*
 * ButterKnife binding for ExpertPromotionFragment: the constructor finds the recycler, the
 * pull-to-refresh frame and the status view in the inflated view and assigns them to the
 * fragment's fields, and unbind clears them again.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExpertPromotionFragment_ViewBinding implements Unbinder {
    private ExpertPromotionFragment target;

    @UiThread
    public ExpertPromotionFragment_ViewBinding(ExpertPromotionFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mExpertMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.expert_MultipleStatusView, "field 'mExpertMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertPromotionFragment target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrFrameLayout = null;
        target.mExpertMultipleStatusView = null;
    }
}
