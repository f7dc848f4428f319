/*
 * Binds the three views of a VIPAsiaItemDelegate.AsiaHolder row by id and clears them again;
 * ButterKnife.bind in the holder's constructor leads to this class.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VIPAsiaItemDelegate$AsiaHolder_ViewBinding implements Unbinder {
    private VIPAsiaItemDelegate.AsiaHolder target;

    @UiThread
    public VIPAsiaItemDelegate$AsiaHolder_ViewBinding(VIPAsiaItemDelegate.AsiaHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a view of another type there.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared first, so a repeated unbind throws instead of running twice.
        VIPAsiaItemDelegate.AsiaHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mSummaryTv = null;
        target.mImgIv = null;
    }
}
