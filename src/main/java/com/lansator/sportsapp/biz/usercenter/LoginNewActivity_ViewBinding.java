/*
 * Wires a LoginNewActivity to its layout for ButterKnife. The constructor stores the mobile and
 * code inputs and the verify-code TextView in the activity's fields. It attaches a debouncing
 * listener to seven views, each forwarding the tapped view to target.onClick, which branches on
 * the view id. unbind clears those fields and detaches all seven listeners, and throws if called a
 * second time.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class LoginNewActivity_ViewBinding implements Unbinder {
    private LoginNewActivity target;

    private View getVerifyCodeView;
    private View backView;
    private View loginView;
    private View wxView;
    private View sinaView;
    private View qqView;
    private View oldLoginView;

    @UiThread
    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
        this.target = target;

        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", ClearEditText.class);
        // getVerifyCodeTv is both a field and a click source, so one untyped lookup serves both
        // and castView then checks that it is a TextView.
        View verifyCodeSource = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'getVerifyCodeTv' and method 'onClick'");
        target.getVerifyCodeTv = Utils.castView(verifyCodeSource,
                R.id.get_verify_code_tv, "field 'getVerifyCodeTv'", TextView.class);
        getVerifyCodeView = verifyCodeSource;
        // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
        // processed, so a fast double tap does not call onClick twice.
        getVerifyCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", ClearEditText.class);
        // The ids bound from here on serve only as click sources, so no activity field is set for
        // them.
        backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        loginView = Utils.findRequiredView(source, R.id.login_tv, "method 'onClick'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        wxView = Utils.findRequiredView(source, R.id.wx_iv, "method 'onClick'");
        wxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        sinaView = Utils.findRequiredView(source, R.id.sina_iv, "method 'onClick'");
        sinaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        qqView = Utils.findRequiredView(source, R.id.qq_iv, "method 'onClick'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        oldLoginView = Utils.findRequiredView(source, R.id.old_login_tv, "method 'onClick'");
        oldLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginNewActivity target = this.target;
        // Without this check a second call would reach the already-null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code that touches these activity fields after unbind sees null.
        target.mobileEt = null;
        target.getVerifyCodeTv = null;
        target.verifyCodeEt = null;

        // Each listener captures the activity, so detaching it stops the view from keeping the
        // activity reachable.
        getVerifyCodeView.setOnClickListener(null);
        getVerifyCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        oldLoginView.setOnClickListener(null);
        oldLoginView = null;
    }
}
