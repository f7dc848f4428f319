/*
 * Binds ShowTipsDialog's title, content and two button fields to views in its layout by id, and
 * sends clicks on both buttons to the dialog's onClick. unbind clears those fields and listeners,
 * and throws if called a second time.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ShowTipsDialog_ViewBinding implements Unbinder {
    private ShowTipsDialog target;

    /**
     * Kept so unbind can detach the click listeners after the target's own button fields are
     * cleared.
     */
    private View confirmBtnView;

    private View cancelBtnView;

    @UiThread
    public ShowTipsDialog_ViewBinding(final ShowTipsDialog target, View source) {
        this.target = target;

        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.show_tips_content_tv, "field 'mContentTv'", TextView.class);
        // One lookup serves both the mConfirmBtn field and the click binding; a missing id or a
        // wrong view type throws.
        confirmBtnView = Utils.findRequiredView(source, R.id.show_tips_confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(confirmBtnView, R.id.show_tips_confirm_btn, "field 'mConfirmBtn'", Button.class);
        // Debounced, so a fast double tap does not dismiss and report twice.
        confirmBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        cancelBtnView = Utils.findRequiredView(source, R.id.show_tips_cancel_btn, "field 'mCancelBtn' and method 'onClick'");
        target.mCancelBtn = Utils.castView(cancelBtnView, R.id.show_tips_cancel_btn, "field 'mCancelBtn'", Button.class);
        cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.show_tips_title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.mContentTv = null;
        target.mConfirmBtn = null;
        target.mCancelBtn = null;
        target.mTitleTv = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
