/*
 * Binds the titleTv text view of a GFTitleVH holder from the id title_tv under source. unbind
 * nulls that field and the holder reference, and throws if the binding was already cleared.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GFTitleVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GFTitleVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFTitleVH_ViewBinding(GoldFinancialMultiItemAdapter.GFTitleVH target, View source) {
        this.target = target;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    /**
     * unbind is marked CallSuper, so an overriding subclass must call this version or titleTv
     * stays referenced after unbinding.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GFTitleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleTv = null;
    }
}
