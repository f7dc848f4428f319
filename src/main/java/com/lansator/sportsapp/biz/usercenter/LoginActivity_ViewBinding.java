/*
 * Wires a LoginActivity to its layout for ButterKnife. The constructor looks up the two
 * ClearEditText inputs and the phone-login TextView and stores them in the activity's fields. It
 * then attaches a debouncing click listener to each of eight views, and each listener forwards the
 * tapped view to target.onClick. unbind reverses this by nulling the activity fields and detaching
 * every listener. It may run only once, because a second call finds target already null and
 * throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The clickable views are kept only so unbind can reach them again to detach their listeners.
     */
    private View phoneLoginView;
    private View loginView;
    private View registerView;
    private View forgetPasswordView;
    private View weixinView;
    private View sinaView;
    private View qqView;
    private View aliView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run or
     * the required lookups throw.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // ClearEditText; the quoted text names the member in that error.
        target.usernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEt'", ClearEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", ClearEditText.class);
        // The phone-login button is both a field and a click source, so it is found once untyped
        // and then cast with castView, one lookup serving both uses.
        View phoneLoginSource = Utils.findRequiredView(source, R.id.btn_phone_login, "field 'mPhoneLoginTv' and method 'onClick'");
        target.mPhoneLoginTv = Utils.castView(phoneLoginSource,
                R.id.btn_phone_login, "field 'mPhoneLoginTv'", TextView.class);
        phoneLoginView = phoneLoginSource;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has
        // been processed; every listener here passes only the view, so target.onClick must tell
        // them apart by id.
        phoneLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        loginView = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        registerView = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        forgetPasswordView = Utils.findRequiredView(source, R.id.tv_forgetpassword, "method 'onClick'");
        forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        weixinView = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
        weixinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        sinaView = Utils.findRequiredView(source, R.id.ll_sina, "method 'onClick'");
        sinaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        qqView = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        aliView = Utils.findRequiredView(source, R.id.ll_ali, "method 'onClick'");
        aliView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind, after which the view fields below are already null and
        // the setOnClickListener calls could not run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usernameEt = null;
        target.passwordEt = null;
        target.mPhoneLoginTv = null;

        // Each anonymous listener captures the activity, so removing it stops the view from
        // keeping the activity reachable.
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        aliView.setOnClickListener(null);
        aliView = null;
    }
}
