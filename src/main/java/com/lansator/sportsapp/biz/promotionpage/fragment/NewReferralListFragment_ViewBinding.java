/*
 * Connects NewReferralListFragment's annotated view fields to views in the inflated layout and
 * routes taps on the two floating bar containers to the fragment's onClick. The constructor looks
 * up each required view by id and assigns it to the fragment. unbind reverses this by clearing the
 * fields and click listeners, so the fragment no longer holds the views.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class NewReferralListFragment_ViewBinding implements Unbinder {
    private NewReferralListFragment target;

    /**
     * Kept only so unbind can remove the click listeners it installed on these two containers.
     */
    private View flFloatingView;
    private View pxFloatingView;

    @UiThread
    public NewReferralListFragment_ViewBinding(final NewReferralListFragment target, View source) {
        this.target = target;

        // The required-view lookups throw if the id is missing from the layout or the view has a
        // different type, so a layout change fails here rather than later as a null field.
        target.mPullView = Utils.findRequiredViewAsType(source, R.id.m_pull_view, "field 'mPullView'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.tvFlFloating = Utils.findRequiredViewAsType(source, R.id.tv_fl_floating, "field 'tvFlFloating'", TextView.class);
        target.tvPxFloating = Utils.findRequiredViewAsType(source, R.id.tv_px_floating, "field 'tvPxFloating'", TextView.class);
        target.ivFlFloating = Utils.findRequiredViewAsType(source, R.id.iv_fl_floating, "field 'ivFlFloating'", ImageView.class);
        target.ivPxFloating = Utils.findRequiredViewAsType(source, R.id.iv_px_floating, "field 'ivPxFloating'", ImageView.class);
        target.llOrderFloating = Utils.findRequiredViewAsType(source, R.id.ll_order_floating, "field 'llOrderFloating'", LinearLayout.class);

        flFloatingView = Utils.findRequiredView(source, R.id.li_layout_fl_floating, "method 'onClick'");
        // The debouncing listener ignores a second tap that arrives before the first one has been
        // handled, which keeps the popup from being toggled twice at once.
        flFloatingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        pxFloatingView = Utils.findRequiredView(source, R.id.li_layout_px_floating, "method 'onClick'");
        pxFloatingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        NewReferralListFragment target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullView = null;
        target.tvNodata = null;
        target.springview = null;
        target.tvFlFloating = null;
        target.tvPxFloating = null;
        target.ivFlFloating = null;
        target.ivPxFloating = null;
        target.llOrderFloating = null;


        // Removing the listeners drops their references to the fragment before the view fields are
        // nulled.
        flFloatingView.setOnClickListener(null);
        flFloatingView = null;
        pxFloatingView.setOnClickListener(null);
        pxFloatingView = null;

    }
}
