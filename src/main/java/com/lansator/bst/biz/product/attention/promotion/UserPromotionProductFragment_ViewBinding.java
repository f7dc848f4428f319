/*
 * ButterKnife binding that finds the fragment's three views by id, assigns them to its fields, and
 * sets those fields back to null in unbind.
 */
package com.lansator.bst.biz.product.attention.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UserPromotionProductFragment_ViewBinding implements Unbinder {
    private UserPromotionProductFragment target;

    @UiThread
    public UserPromotionProductFragment_ViewBinding(UserPromotionProductFragment target, View source) {
        this.target = target;

        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.action_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecycler'", RecyclerView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPromotionProductFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are and the next
        // call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrameLayout = null;
        target.mRecycler = null;
        target.mMultipleStatusView = null;
    }
}
