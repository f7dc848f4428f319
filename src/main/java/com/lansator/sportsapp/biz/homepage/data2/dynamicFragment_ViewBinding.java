/*
 * Binds dynamicFragment's RecyclerView field. The constructor looks up m_recyc_view in the given
 * root view and fails if it is missing or of another type, and unbind clears the field again.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class dynamicFragment_ViewBinding implements Unbinder {
    private dynamicFragment target;

    @UiThread
    public dynamicFragment_ViewBinding(dynamicFragment target, View source) {
        this.target = target;

        target.mRecycView = Utils.findRequiredViewAsType(source, R.id.m_recyc_view, "field 'mRecycView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        dynamicFragment target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycView = null;
    }
}
