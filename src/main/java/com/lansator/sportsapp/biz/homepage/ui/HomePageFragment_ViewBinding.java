/*
 * Fills HomePageFragment's three view fields by id from the inflated layout and clears them again
 * on unbind.
 */
package com.lansator.sportsapp.biz.homepage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {

    private HomePageFragment fragment;

    @UiThread
    public HomePageFragment_ViewBinding(HomePageFragment fragment, View view) {
        this.fragment = fragment;
        // Each lookup is required: ButterKnife throws when the id is absent or the view is of
        // another type, so the layout must hold all three views.
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        fragment.rootFl = Utils.findRequiredViewAsType(view, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once; the fragment reference is cleared first, so a second call throws.
        HomePageFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rootFl = null;
    }
}
