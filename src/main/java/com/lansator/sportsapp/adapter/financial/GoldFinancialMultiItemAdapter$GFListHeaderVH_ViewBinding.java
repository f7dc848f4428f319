/*
 * Binds the single resultIv image view of a GFListHeaderVH holder from its item view by id. unbind
 * clears that field and the holder reference, and throws if it is called a second time.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GFListHeaderVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GFListHeaderVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFListHeaderVH_ViewBinding(GoldFinancialMultiItemAdapter.GFListHeaderVH target, View source) {
        this.target = target;
        // Throws IllegalStateException naming resultIv if result_iv is absent from source or is
        // not an ImageView.
        target.resultIv = Utils.findRequiredViewAsType(source, R.id.result_iv, "field 'resultIv'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GFListHeaderVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.resultIv = null;
    }
}
