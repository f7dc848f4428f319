/*
 * Binds DRProductFragment's root FrameLayout and RecyclerView from the inflated layout;
 * ButterKnife.bind in onCreateView reaches this class by name. unbind clears both fields again.
 */
package com.lansator.bst.biz.product.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DRProductFragment_ViewBinding implements Unbinder {
    private DRProductFragment target;

    @UiThread
    public DRProductFragment_ViewBinding(DRProductFragment target, View source) {
        this.target = target;

        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DRProductFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootFl = null;
        target.recyclerView = null;
    }
}
