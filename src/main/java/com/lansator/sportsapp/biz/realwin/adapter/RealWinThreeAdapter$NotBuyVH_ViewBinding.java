/*
 * Fills NotBuyVH's four text fields from a row view by id, and nulls them on unbind.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RealWinThreeAdapter$NotBuyVH_ViewBinding implements Unbinder {
    private RealWinThreeAdapter.NotBuyVH target;

    @UiThread
    public RealWinThreeAdapter$NotBuyVH_ViewBinding(RealWinThreeAdapter.NotBuyVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or is not a TextView, naming the field in the
        // message.
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
        target.timesTv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'timesTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealWinThreeAdapter.NotBuyVH target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productNameTv = null;
        target.lookTv = null;
        target.timesTv = null;
        target.matchTimeTv = null;
    }
}
