/*
 * Connects a DiscountPayDialog to the views of its layout. The constructor looks up each required
 * view under the source view by id and stores it in the dialog's fields, and it wires the pay and
 * recharge-title views to the dialog's onViewClicked. unbind reverses all of it. The two clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * dialog's fields are cleared. Each binding can be released only once.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscountPayDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private DiscountPayDialog target;

    private View payTvView;
    private View rechargeTitleTvView;

    @UiThread
    public DiscountPayDialog_ViewBinding(final DiscountPayDialog target, View source) {
        this.target = target;

        View view;
        target.mPayNameTv = Utils.findRequiredViewAsType(source, R.id.pay_name_tv, "field 'mPayNameTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mDiscountTipsTv = Utils.findRequiredViewAsType(source, R.id.discount_tips_tv, "field 'mDiscountTipsTv'", TextView.class);
        // findRequiredView throws if the id is absent, so a layout without pay_tv fails here
        // instead of leaving a null field. The view is kept in payTvView for unbind.
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onViewClicked'");
        target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
        payTvView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step has been
        // posted to the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPayWayRv = Utils.findRequiredViewAsType(source, R.id.pay_way_rv, "field 'mPayWayRv'", RecyclerView.class);
        target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'mMsgTv'", TextView.class);
        target.mRechargeDescTv = Utils.findRequiredViewAsType(source, R.id.recharge_desc_tv, "field 'mRechargeDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge_title_tv, "field 'mRechargeTitleTv' and method 'onViewClicked'");
        target.mRechargeTitleTv = Utils.castView(view, R.id.recharge_title_tv, "field 'mRechargeTitleTv'", TextView.class);
        rechargeTitleTvView = view;
        // This uses the same onViewClicked handler as the pay button. The handler receives the
        // clicked view, so it can tell the two apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountPayDialog target = this.target;
        // A second unbind call fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPayNameTv = null;
        target.mPriceTv = null;
        target.mDiscountTipsTv = null;
        target.mPayTv = null;
        target.mPayWayRv = null;
        target.mMsgTv = null;
        target.mRechargeDescTv = null;
        target.mRechargeTitleTv = null;

        // The listeners are removed so the views no longer hold the anonymous listeners, which
        // capture the dialog.
        payTvView.setOnClickListener(null);
        payTvView = null;
        rechargeTitleTvView.setOnClickListener(null);
        rechargeTitleTvView = null;
    }
}
