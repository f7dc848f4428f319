/*
 * Binds three views of a ListenAndAskActivity by id and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument one looks up the recycler view,
 * the pull-to-refresh frame and the no-data text, each as a required view of the given type.
 * unbind nulls those same fields.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ListenAndAskActivity_ViewBinding implements Unbinder {
    private ListenAndAskActivity target;

    @UiThread
    public ListenAndAskActivity_ViewBinding(ListenAndAskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListenAndAskActivity_ViewBinding(ListenAndAskActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListenAndAskActivity target = this.target;
        // A second unbind finds target already null and fails here, so the fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrFrameLayout = null;
        target.mNoData = null;
    }
}
