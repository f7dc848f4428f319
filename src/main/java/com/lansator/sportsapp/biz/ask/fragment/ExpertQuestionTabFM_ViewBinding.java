/*
 * Finds the recycler view and root frame layout in the inflated view and assigns them to the
 * fragment's fields, failing if either is missing; unbind clears both fields again.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class ExpertQuestionTabFM_ViewBinding implements Unbinder {
    private ExpertQuestionTabFM target;

    @UiThread
    public ExpertQuestionTabFM_ViewBinding(ExpertQuestionTabFM target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertQuestionTabFM target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootFl = null;
    }
}
