/*
 * Fills the four view fields of a PayMethodItemDelegate.WayHolder from its item layout by id, and
 * unbind clears them again. Every lookup is required, so a layout missing any of the ids fails in
 * the constructor.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PayMethodItemDelegate$WayHolder_ViewBinding implements Unbinder {
    private PayMethodItemDelegate.WayHolder target;

    @UiThread
    public PayMethodItemDelegate$WayHolder_ViewBinding(PayMethodItemDelegate.WayHolder target, View source) {
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'mRecommendTv'", TextView.class);
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMethodItemDelegate.WayHolder target = this.target;
        // target doubles as the bound flag. It is cleared before the fields, so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mNameTv = null;
        target.mRecommendTv = null;
        target.mSelectIv = null;
    }
}
