/*
 * Binds a fragment's RecyclerView and PtrFrameLayout fields from an inflated view, then clears
 * them again on unbind. Each lookup fails fast if the id is missing or has the wrong type.
 */
package com.lansator.sportsapp.biz.homemenupage.set.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BstSettingMessageFragment_ViewBinding implements Unbinder {
    private BstSettingMessageFragment target;

    @UiThread
    public BstSettingMessageFragment_ViewBinding(BstSettingMessageFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BstSettingMessageFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of quietly
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrFrameLayout = null;
    }
}
