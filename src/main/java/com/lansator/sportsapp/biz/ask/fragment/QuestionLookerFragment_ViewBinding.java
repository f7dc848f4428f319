/*
 * Binds the RecyclerView and pull-to-refresh layout of a QuestionLookerFragment from its inflated
 * view, and nulls them again on unbind. Unlike the invite binder, it sets up no click listeners.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class QuestionLookerFragment_ViewBinding implements Unbinder {
    private QuestionLookerFragment target;

    @UiThread
    public QuestionLookerFragment_ViewBinding(QuestionLookerFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_lookers_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.question_lookers_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionLookerFragment target = this.target;
        // A second unbind throws, since the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrLayout = null;

    }
}
