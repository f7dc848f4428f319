/*
 * Binds the title and summary text views of a VIPLotteryItemDelegate.LotteryHolder row by id, and
 * clears them in unbind, which throws if called a second time.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VIPLotteryItemDelegate$LotteryHolder_ViewBinding implements Unbinder {
    private VIPLotteryItemDelegate.LotteryHolder target;

    @UiThread
    public VIPLotteryItemDelegate$LotteryHolder_ViewBinding(VIPLotteryItemDelegate.LotteryHolder target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or a view that is not a TextView throws while
        // the holder is built.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPLotteryItemDelegate.LotteryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mSummaryTv = null;
    }
}
