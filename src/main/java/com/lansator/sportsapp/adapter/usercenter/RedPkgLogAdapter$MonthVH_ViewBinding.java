/*
 * Binds the single month label of a RedPkgLogAdapter.MonthVH to its view and releases it on
 * unbind, in the same way as the income row binding.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedPkgLogAdapter$MonthVH_ViewBinding implements Unbinder {
    private RedPkgLogAdapter.MonthVH target;

    @UiThread
    public RedPkgLogAdapter$MonthVH_ViewBinding(RedPkgLogAdapter.MonthVH target, View source) {
        this.target = target;

        // Throws if the month row layout lacks a TextView with this id.
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPkgLogAdapter.MonthVH target = this.target;
        // A repeated unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.monthTv = null;
    }
}
