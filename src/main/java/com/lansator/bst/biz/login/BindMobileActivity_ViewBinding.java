/*
 * Connects BindMobileActivity's annotated fields to views found by id in a source view. Clicks on
 * the code button and the submit button are routed to onViewClicked through debouncing listeners.
 * unbind reverses this by nulling the fields and removing both click listeners, so it must run at
 * most once.
 */
package com.lansator.bst.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class BindMobileActivity_ViewBinding implements Unbinder {
    private BindMobileActivity target;

    private View verifyCodeView;
    private View positiveView;

    /**
     * Uses the window's decor view as the source, so setContentView must already have run;
     * onCreate calls it before binding.
     */
    @UiThread
    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", ClearEditText.class);
        target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'mVerifyCodeEt'", ClearEditText.class);
        // These two views are also kept in fields so that unbind can remove their click listeners
        // later.
        view = Utils.findRequiredView(source, R.id.verify_code_tv, "field 'mVerifyCodeTv' and method 'onViewClicked'");
        target.mVerifyCodeTv = Utils.castView(view, R.id.verify_code_tv, "field 'mVerifyCodeTv'", TextView.class);
        verifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.positive_tv, "field 'mPositiveTv' and method 'onViewClicked'");
        target.mPositiveTv = Utils.castView(view, R.id.positive_tv, "field 'mPositiveTv'", TextView.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBindTipsTv = Utils.findRequiredViewAsType(source, R.id.bind_tips_tv, "field 'mBindTipsTv'", TextView.class);
    }

    /**
     * A second call finds target null and throws IllegalStateException. Clearing target before the
     * other fields is what makes that check work.
     */
    @CallSuper
    @Override
    public void unbind() {
        BindMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mToolBar = null;
        target.mPhoneEt = null;
        target.mVerifyCodeEt = null;
        target.mVerifyCodeTv = null;
        target.mPositiveTv = null;
        target.mBindTipsTv = null;

        verifyCodeView.setOnClickListener(null);
        verifyCodeView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
