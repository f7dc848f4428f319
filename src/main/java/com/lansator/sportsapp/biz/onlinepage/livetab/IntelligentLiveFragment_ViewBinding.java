/*
 * Binds IntelligentLiveFragment's list, root frame and refresh layout fields from the inflated
 * view, and nulls them again on unbind.
 */
package com.lansator.sportsapp.biz.onlinepage.livetab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class IntelligentLiveFragment_ViewBinding implements Unbinder {
    private IntelligentLiveFragment target;

    @UiThread
    public IntelligentLiveFragment_ViewBinding(IntelligentLiveFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message. The fragment therefore never sees a null or wrongly typed view
        // here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntelligentLiveFragment target = this.target;
        // Unbinding twice throws, because the first call clears target before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootFl = null;
        target.refreshLayout = null;
    }
}
