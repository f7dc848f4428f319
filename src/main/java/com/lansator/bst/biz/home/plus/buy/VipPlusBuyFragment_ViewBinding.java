/*
 * Connects VipPlusBuyFragment's annotated view fields, and its go button click, to views in a
 * source layout, and undoes that on unbind. The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. It routes go-button taps through a debounced listener to
 * onViewClicked. unbind works only once: it clears the fields and the listener, and a second call
 * throws.
 */
package com.lansator.bst.biz.home.plus.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipPlusBuyFragment_ViewBinding implements Unbinder {
    private VipPlusBuyFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment fields are cleared.
     */
    private View goBtnView;

    @UiThread
    public VipPlusBuyFragment_ViewBinding(final VipPlusBuyFragment target, View source) {
        this.target = target;

        View view;
        target.mDayRv = Utils.findRequiredViewAsType(source, R.id.day_rv, "field 'mDayRv'", RecyclerView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mPrivilegesRv = Utils.findRequiredViewAsType(source, R.id.privileges_rv, "field 'mPrivilegesRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.go_btn, "method 'onViewClicked'");
        goBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPlusBuyFragment target = this.target;
        // The target is nulled on the first call, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDayRv = null;
        target.mPriceTv = null;
        target.mPrivilegesRv = null;

        goBtnView.setOnClickListener(null);
        goBtnView = null;
    }
}
