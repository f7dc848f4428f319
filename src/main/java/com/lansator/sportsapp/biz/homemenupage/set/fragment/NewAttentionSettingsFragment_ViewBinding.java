/*
 * Connects NewAttentionSettingsFragment's view fields and click handling to an inflated layout,
 * then tears them down again. The constructor looks up each required view by id, assigns typed
 * views to the fragment's fields, and gives each clickable view a debouncing listener that
 * forwards to the fragment's single onClick. It keeps those views so that unbind can detach them.
 * unbind nulls the fragment's fields, removes every listener and may run only once.
 */
package com.lansator.sportsapp.biz.homemenupage.set.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class NewAttentionSettingsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private NewAttentionSettingsFragment target;

    /**
     * Views carrying click listeners, kept only so unbind can clear them. The first six also back
     * fragment fields; the remaining seven are click-only rows.
     */
    private View voiceSwitchView;
    private View goalSwitchView;
    private View macthSwitchView;
    private View pushSwitchView;
    private View disturbSwitchView;
    private View privacyView;
    private View feedbackView;
    private View dataCleanView;
    private View shareView;
    private View userInfoView;
    private View smsView;
    private View languageView;
    private View aboutView;

    /**
     * Each lookup throws if the id is missing or the view has another type, and the message names
     * the field or method. A layout mismatch therefore fails at bind time rather than on first
     * use.
     */
    @UiThread
    public NewAttentionSettingsFragment_ViewBinding(final NewAttentionSettingsFragment target, View source) {
        this.target = target;

        View view;
        target.mUserDataClean = Utils.findRequiredViewAsType(source, R.id.user_data_clean_tv, "field 'mUserDataClean'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'userName'", TextView.class);
        target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", com.github.siyamed.shapeimageview.CircularImageView.class);
        // Views that are both a field and a click target are found once, cast, remembered and
        // given a listener. The debouncing listener ignores further clicks until the first has
        // been handled on the main thread.
        view = Utils.findRequiredView(source, R.id.voice_switch, "field 'mVoiceSwitch' and method 'onClick'");
        target.mVoiceSwitch = Utils.castView(view, R.id.voice_switch, "field 'mVoiceSwitch'", SwitchView.class);
        voiceSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goal_switch_view, "field 'mGoalSwitch' and method 'onClick'");
        target.mGoalSwitch = Utils.castView(view, R.id.goal_switch_view, "field 'mGoalSwitch'", SwitchView.class);
        goalSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.macth_switch_view, "field 'mMacthSwitch' and method 'onClick'");
        target.mMacthSwitch = Utils.castView(view, R.id.macth_switch_view, "field 'mMacthSwitch'", SwitchView.class);
        macthSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_switch_view, "field 'mPushSwitch' and method 'onClick'");
        target.mPushSwitch = Utils.castView(view, R.id.push_switch_view, "field 'mPushSwitch'", SwitchView.class);
        pushSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_disturb_switch_view, "field 'mDisturbSwitch' and method 'onClick'");
        target.mDisturbSwitch = Utils.castView(view, R.id.no_disturb_switch_view, "field 'mDisturbSwitch'", SwitchView.class);
        disturbSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field lookups with no click handling, so nothing needs to be remembered for
        // unbind.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.user_set_status, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
        target.receiveCount = Utils.findRequiredViewAsType(source, R.id.receiveCount, "field 'receiveCount'", TextView.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'mPrivacyTv' and method 'onClick'");
        target.mPrivacyTv = Utils.castView(view, R.id.privacy_tv, "field 'mPrivacyTv'", TextView.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLanguageTv = Utils.findRequiredViewAsType(source, R.id.language_tv, "field 'mLanguageTv'", TextView.class);
        // Rows with click handling only: no fragment field is set, just the forwarding listener.
        feedbackView = Utils.findRequiredView(source, R.id.user_feedback_rl, "method 'onClick'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        dataCleanView = Utils.findRequiredView(source, R.id.data_clean_rl, "method 'onClick'");
        dataCleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        shareView = Utils.findRequiredView(source, R.id.share_rl, "method 'onClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        userInfoView = Utils.findRequiredView(source, R.id.set_userinfo, "method 'onClick'");
        userInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        smsView = Utils.findRequiredView(source, R.id.set_sms, "method 'onClick'");
        smsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The language row's click makes onClick show the language popup.
        languageView = Utils.findRequiredView(source, R.id.set_language, "method 'onClick'");
        languageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        aboutView = Utils.findRequiredView(source, R.id.about_rl, "method 'onClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called once the fragment's view is gone. It releases every view reference and
     * listener the constructor created.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewAttentionSettingsFragment target = this.target;
        // A repeated call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserDataClean = null;
        target.userName = null;
        target.userHead = null;
        target.mVoiceSwitch = null;
        target.mGoalSwitch = null;
        target.mMacthSwitch = null;
        target.mPushSwitch = null;
        target.mDisturbSwitch = null;
        target.mMultipleStatusView = null;
        target.mScrollview = null;
        target.receiveCount = null;
        target.versionTv = null;
        target.mPrivacyTv = null;
        target.mLanguageTv = null;

        // Removing listeners stops the anonymous classes, which capture target, from keeping the
        // fragment reachable through these views.
        voiceSwitchView.setOnClickListener(null);
        voiceSwitchView = null;
        goalSwitchView.setOnClickListener(null);
        goalSwitchView = null;
        macthSwitchView.setOnClickListener(null);
        macthSwitchView = null;
        pushSwitchView.setOnClickListener(null);
        pushSwitchView = null;
        disturbSwitchView.setOnClickListener(null);
        disturbSwitchView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        dataCleanView.setOnClickListener(null);
        dataCleanView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        smsView.setOnClickListener(null);
        smsView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
