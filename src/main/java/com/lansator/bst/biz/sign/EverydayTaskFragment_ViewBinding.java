/*
 * Wires EverydayTaskFragment's single list view for ButterKnife. The constructor assigns it from
 * the inflated source, and unbind sets it back to null once.
 */
package com.lansator.bst.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * 每日任务
 */

public class EverydayTaskFragment_ViewBinding implements Unbinder {
    private EverydayTaskFragment target;

    @UiThread
    public EverydayTaskFragment_ViewBinding(EverydayTaskFragment target, View source) {
        this.target = target;

        // Throws if every_day_view is missing or is not a RecyclerView.
        target.mEveryDayRecyclerView = Utils.findRequiredViewAsType(source, R.id.every_day_view, "field 'mEveryDayRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EverydayTaskFragment target = this.target;
        // A second unbind throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEveryDayRecyclerView = null;
    }
}
