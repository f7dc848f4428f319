/*
 * Looks up the root frame and the recycler view in the history fragment's layout and sets the
 * fragment's fields. unbind releases both.
 */
package com.lansator.sportsapp.biz.realwin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class JinYuManTangHisFragment_ViewBinding implements Unbinder {
    private JinYuManTangHisFragment target;

    @UiThread
    public JinYuManTangHisFragment_ViewBinding(JinYuManTangHisFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or if the view has the wrong type, so a bad layout
        // fails as soon as it is bound.
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JinYuManTangHisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target makes any later unbind throw, so the binding is released only once.
        this.target = null;

        // The fields are set to null so the fragment does not keep views from a destroyed layout.
        target.rootFl = null;
        target.recyclerView = null;
    }
}
