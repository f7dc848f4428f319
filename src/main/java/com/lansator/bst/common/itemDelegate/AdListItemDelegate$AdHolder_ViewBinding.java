/*
 * Puts the ad holder's carousel list and circle indicator into its two fields by looking them up
 * in the item view, and sets both back to null on unbind. The constructor fills the fields, and
 * unbind may be called only once for each binding.
 */
package com.lansator.bst.common.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class AdListItemDelegate$AdHolder_ViewBinding implements Unbinder {
    private AdListItemDelegate.AdHolder target;

    @UiThread
    public AdListItemDelegate$AdHolder_ViewBinding(AdListItemDelegate.AdHolder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent from the view tree or the
        // view found has another type.
        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdListItemDelegate.AdHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdRv = null;
        target.mAdIndicatorRv = null;
    }
}
