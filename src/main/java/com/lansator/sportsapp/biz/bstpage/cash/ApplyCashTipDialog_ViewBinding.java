/*
 * Connects an ApplyCashTipDialog to its inflated layout. The constructor looks up seven views by
 * id and stores them in the dialog's fields, and it wires the two buttons to the dialog's onClick.
 * unbind reverses this by clearing the fields and both listeners. unbind may run only once per
 * binding, and a second call throws.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ApplyCashTipDialog_ViewBinding implements Unbinder {
    private ApplyCashTipDialog target;

    /**
     * The button views are kept here because unbind sets the dialog's fields to null before it
     * removes the listeners, so it cannot read the buttons back from the target.
     */
    private View negativeBtnView;
    private View positiveBtnView;

    @UiThread
    public ApplyCashTipDialog_ViewBinding(final ApplyCashTipDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class. The quoted text only names the field in that error message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_dialog_title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleDividerView = Utils.findRequiredView(source, R.id.apply_cash_dialog_title_divider_view, "field 'mTitleDividerView'");
        target.mHighLightTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_dialog_high_light_tv, "field 'mHighLightTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_dialog_content_tv, "field 'mContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply_cash_dialog_negative_btn, "field 'mNegativeBtn' and method 'onClick'");
        target.mNegativeBtn = Utils.castView(view, R.id.apply_cash_dialog_negative_btn, "field 'mNegativeBtn'", Button.class);
        negativeBtnView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with the previous one, so a fast double tap reaches onClick once. Both buttons call the
        // same onClick and pass the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBtnDivider = Utils.findRequiredView(source, R.id.apply_cash_dialog_btn_divider, "field 'mBtnDivider'");
        view = Utils.findRequiredView(source, R.id.apply_cash_dialog_positive_btn, "field 'mPositiveBtn' and method 'onClick'");
        target.mPositiveBtn = Utils.castView(view, R.id.apply_cash_dialog_positive_btn, "field 'mPositiveBtn'", Button.class);
        positiveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCashTipDialog target = this.target;
        // A null target marks a binding that was already cleared, so a repeat unbind fails with a
        // clear message instead of a null dereference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTitleDividerView = null;
        target.mHighLightTv = null;
        target.mContentTv = null;
        target.mNegativeBtn = null;
        target.mBtnDivider = null;
        target.mPositiveBtn = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // the dialog reachable through its views after unbind.
        negativeBtnView.setOnClickListener(null);
        negativeBtnView = null;
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
    }
}
