/*
 * Binds and releases the three views of the ad row holder: the constructor looks each one up by id
 * in the inflated item and stores it in the holder's field, and unbind clears those fields again.
 */
package com.lansator.bst.biz.homepage.home.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeAdListItemDelegate$AdHolder_ViewBinding implements Unbinder {
    private HomeAdListItemDelegate.AdHolder target;

    @UiThread
    public HomeAdListItemDelegate$AdHolder_ViewBinding(HomeAdListItemDelegate.AdHolder target, View source) {
        this.target = target;

        // The quoted field names only describe the field when a required view is missing or has
        // the wrong type.
        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mHalfView = Utils.findRequiredView(source, R.id.half_view, "field 'mHalfView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdListItemDelegate.AdHolder target = this.target;
        // Because target is cleared first, a second unbind fails with IllegalStateException
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdRv = null;
        target.mAdIndicatorRv = null;
        target.mHalfView = null;
    }
}
