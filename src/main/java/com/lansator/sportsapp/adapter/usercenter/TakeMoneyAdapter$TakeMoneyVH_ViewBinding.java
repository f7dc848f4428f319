/*
 * Binds the amount label of a TakeMoneyAdapter.TakeMoneyVH to its view and releases it on unbind.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TakeMoneyAdapter$TakeMoneyVH_ViewBinding implements Unbinder {
    private TakeMoneyAdapter.TakeMoneyVH target;

    @UiThread
    public TakeMoneyAdapter$TakeMoneyVH_ViewBinding(TakeMoneyAdapter.TakeMoneyVH target, View source) {
        this.target = target;

        // Throws if the amount row layout has no TextView with this id.
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeMoneyAdapter.TakeMoneyVH target = this.target;
        // A second unbind on the same binding fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyTv = null;
    }
}
