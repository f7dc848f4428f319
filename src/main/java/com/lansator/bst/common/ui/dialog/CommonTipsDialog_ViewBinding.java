/*
 * Binds the four TextViews of CommonTipsDialog from the inflated layout by id and routes clicks on
 * both buttons to its onClick. The required lookups throw when a view is missing, naming the
 * field, so a layout lacking an id fails at bind time. unbind clears the fields and click
 * listeners and may be called only once.
 */
package com.lansator.bst.common.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommonTipsDialog_ViewBinding implements Unbinder {
    private CommonTipsDialog target;

    private View confirmBtnView;
    private View cancelBtnView;

    @UiThread
    public CommonTipsDialog_ViewBinding(final CommonTipsDialog target, View source) {
        this.target = target;

        View view;
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.show_tips_content_tv, "field 'mContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_tips_confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(view, R.id.show_tips_confirm_btn, "field 'mConfirmBtn'", TextView.class);
        // Kept so unbind can remove the listener.
        confirmBtnView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_tips_cancel_btn, "field 'mCancelBtn' and method 'onClick'");
        target.mCancelBtn = Utils.castView(view, R.id.show_tips_cancel_btn, "field 'mCancelBtn'", TextView.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.show_tips_title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonTipsDialog target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentTv = null;
        target.mConfirmBtn = null;
        target.mCancelBtn = null;
        target.mTitleTv = null;

        // Removing the listeners drops the views' references to the dialog.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
