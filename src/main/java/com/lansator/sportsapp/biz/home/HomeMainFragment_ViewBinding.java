/*
 * Binds HomeMainFragment's bottomLayout field to the home_bottom_layout view and routes that
 * view's clicks to the fragment's onClick through a debouncing listener; unbind reverses both
 * exactly once.
 */
package com.lansator.sportsapp.biz.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.widget.HomeBottomLayout;

public class HomeMainFragment_ViewBinding implements Unbinder {
    private HomeMainFragment target;

    private View bottomLayoutView;

    @UiThread
    public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the root has no home_bottom_layout view or it is not a HomeBottomLayout. The
        // view is kept so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.home_bottom_layout, "field 'bottomLayout' and method 'onClick'");
        target.bottomLayout = Utils.castView(view, R.id.home_bottom_layout, "field 'bottomLayout'", HomeBottomLayout.class);
        bottomLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.bottomLayout = null;

        // Detaching the listener stops clicks from reaching a fragment that is no longer bound.
        bottomLayoutView.setOnClickListener(null);
        bottomLayoutView = null;
    }
}
