/*
 * Connects null_tv in NullDataAdapter.ViewDataHolder to the R.id.null_tv view and clears it on
 * unbind. ButterKnife.bind locates this class by the holder's name, so the two must stay in step.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NullDataAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private NullDataAdapter.ViewDataHolder target;

    @UiThread
    public NullDataAdapter$ViewDataHolder_ViewBinding(NullDataAdapter.ViewDataHolder target, View source) {
        this.target = target;

        target.null_tv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'null_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NullDataAdapter.ViewDataHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.null_tv = null;
    }
}
