/*
 * Hand-written Butter Knife style binder that fills the view fields of an InviteAskFragment from
 * the inflated source view and wires one clickable view to the fragment's OnClick. The constructor
 * does all binding at once; unbind clears the same fields and the listener, and may run only once
 * per binder.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class InviteAskFragment_ViewBinding implements Unbinder {
    private InviteAskFragment target;
    /**
     * Kept only so unbind can detach the click listener it installed; the fragment itself holds no
     * field for this view.
     */
    private View myTvView;

    @UiThread
    public InviteAskFragment_ViewBinding(InviteAskFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.invite_ask_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.invite_ask_content_pager, "field 'mContentPager'", ViewPager.class);
        target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.invite_ask_msg_count_tv, "field 'mMsgCountTv'", TextView.class);
        View view;
        // DebouncingOnClickListener drops rapid repeat taps, so OnClick is not fired twice by a
        // double tap.
        view = Utils.findRequiredView(source, R.id.invite_ask_my_tv, "method 'OnClick'");
        myTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteAskFragment target = this.target;
        // Calling unbind a second time throws, because the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mContentPager = null;
        target.mMsgCountTv = null;

        // The listener is removed because it captures the fragment, and the view may live on after
        // the fragment is released.
        myTvView.setOnClickListener(null);
        myTvView = null;
    }
}
