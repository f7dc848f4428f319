/*
 * Binds RecordListActivity's mRecyclerView from a source view and nulls it on unbind, which throws
 * IllegalStateException if called a second time.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecordListActivity_ViewBinding implements Unbinder {
    private RecordListActivity target;

    @UiThread
    public RecordListActivity_ViewBinding(RecordListActivity target) {
        // Uses the window's decor view as the source, so the recyclerview id must already be in
        // the content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
        this.target = target;

        // Throws if recyclerview is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released.
        this.target = null;

        target.mRecyclerView = null;
    }
}
