/*
 * Connects VerifyPhoneActivity to its layout. The constructor looks up each view by id, casts it
 * into the matching activity field, and attaches a debouncing click listener to four views that
 * all forward to onViewClicked. ok_tv gets only a listener, with no field. unbind reverses the
 * work by clearing the activity's fields and removing each listener.
 */
package com.lansator.bst.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {

    private VerifyPhoneActivity mTarget;

    private View verifyCodeTvView;

    private View topBannerIvView;

    private View bottomBannerIvView;

    private View okTvView;

    @UiThread
    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's content
        // can be found.
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
        this.mTarget = target;

        View view;
        // findRequiredView throws when an id is missing from the layout, so a renamed or removed
        // view makes binding fail right away. The description string names the field in that
        // error.
        view = Utils.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
        target.mToolBar = Utils.castView(view, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.username_et, "field 'mUsernameEt'");
        target.mUsernameEt = Utils.castView(view, R.id.username_et, "field 'mUsernameEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.verify_code_et, "field 'mVerifyCodeEt'");
        target.mVerifyCodeEt = Utils.castView(view, R.id.verify_code_et, "field 'mVerifyCodeEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.verify_code_tv, "field 'mVerifyCodeTv' and method 'onViewClicked'");
        target.mVerifyCodeTv = Utils.castView(view, R.id.verify_code_tv, "field 'mVerifyCodeTv'", TextView.class);
        // The view is kept here so unbind can remove its listener after the activity field has
        // been set to null.
        verifyCodeTvView = view;
        // DebouncingOnClickListener drops clicks that come while an earlier click on any bound
        // view is still being handled. This stops rapid taps from sending duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_et, "field 'mInvitationEt'");
        target.mInvitationEt = Utils.castView(view, R.id.invitation_et, "field 'mInvitationEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bind_tips_tv, "field 'mBindTipsTv'");
        target.mBindTipsTv = Utils.castView(view, R.id.bind_tips_tv, "field 'mBindTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_banner_iv, "field 'mTopBannerIv' and method 'onViewClicked'");
        target.mTopBannerIv = Utils.castView(view, R.id.top_banner_iv, "field 'mTopBannerIv'", ImageView.class);
        topBannerIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_banner_iv, "field 'mBottomBannerIv' and method 'onViewClicked'");
        target.mBottomBannerIv = Utils.castView(view, R.id.bottom_banner_iv, "field 'mBottomBannerIv'", ImageView.class);
        bottomBannerIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No field is assigned for ok_tv; the activity only needs its click handler.
        view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
        okTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPhoneActivity target = this.mTarget;
        // A second call throws, because the target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.mTarget = null;

        target.mToolBar = null;
        target.mUsernameEt = null;
        target.mVerifyCodeEt = null;
        target.mVerifyCodeTv = null;
        target.mInvitationEt = null;
        target.mBindTipsTv = null;
        target.mTopBannerIv = null;
        target.mBottomBannerIv = null;

        // The listeners are removed so the views no longer hold callbacks that reference the
        // activity.
        verifyCodeTvView.setOnClickListener(null);
        verifyCodeTvView = null;
        topBannerIvView.setOnClickListener(null);
        topBannerIvView = null;
        bottomBannerIvView.setOnClickListener(null);
        bottomBannerIvView = null;
        okTvView.setOnClickListener(null);
        okTvView = null;
    }
}
