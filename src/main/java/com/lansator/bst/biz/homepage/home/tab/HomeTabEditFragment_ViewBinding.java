/*
 * Connects HomeTabEditFragment's two RecyclerView fields to the views with ids selected_rv and
 * unselected_rv in the given source view. unbind() nulls those fields and drops the target.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeTabEditFragment_ViewBinding implements Unbinder {
    private HomeTabEditFragment target;

    @UiThread
    public HomeTabEditFragment_ViewBinding(HomeTabEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the view is missing or has
        // another type.
        target.mSelectedRv = Utils.findRequiredViewAsType(source, R.id.selected_rv, "field 'mSelectedRv'", RecyclerView.class);
        target.mUnselectedRv = Utils.findRequiredViewAsType(source, R.id.unselected_rv, "field 'mUnselectedRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTabEditFragment target = this.target;
        // A second unbind() throws, because the target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectedRv = null;
        target.mUnselectedRv = null;
    }
}
