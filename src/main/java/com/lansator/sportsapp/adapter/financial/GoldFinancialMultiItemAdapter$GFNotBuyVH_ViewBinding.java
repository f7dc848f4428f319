/*
 * Fills the three text view fields of a GFNotBuyVH holder by looking up their ids under source.
 * unbind nulls them again together with the stored holder. A second unbind throws because the
 * holder reference is already null.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GFNotBuyVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GFNotBuyVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFNotBuyVH_ViewBinding(GoldFinancialMultiItemAdapter.GFNotBuyVH target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException with the quoted field name when its id is
        // missing. All three ids must therefore exist in the layout inflated for this holder.
        target.totalRetaliationTv = Utils.findRequiredViewAsType(source, R.id.total_retaliation_tv, "field 'totalRetaliationTv'", TextView.class);
        target.curRetaliationTv = Utils.findRequiredViewAsType(source, R.id.cur_retaliation_tv, "field 'curRetaliationTv'", TextView.class);
        target.curTimesTv = Utils.findRequiredViewAsType(source, R.id.cur_times_tv, "field 'curTimesTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GFNotBuyVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.totalRetaliationTv = null;
        target.curRetaliationTv = null;
        target.curTimesTv = null;
    }
}
