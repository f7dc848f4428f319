/*
 * Connects MatchOddsFragment to its inflated layout. The constructor looks up the three tab views
 * by id, stores them in the fragment's fields and gives each one a click listener that calls the
 * fragment's onClick. unbind undoes this. The private anView, ouView and epView fields keep the
 * views so that unbind can detach the listeners after the fragment's fields are nulled.
 */
package com.lansator.sportsapp.biz.matchscorepage.matchodds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchOddsFragment_ViewBinding implements Unbinder {

    private MatchOddsFragment target;

    @UiThread
    public MatchOddsFragment_ViewBinding(MatchOddsFragment target, View source) {
        this.target = target;

        // findRequiredView throws if source lacks the id, so a layout missing any of the tabs
        // fails here at bind time rather than later.
        View view = Utils.findRequiredView(source, R.id.match_odds_ep_tv, "field 'mEpTv' and method 'onClick'");
        target.mEpTv = Utils.castView(view, R.id.match_odds_ep_tv, "field 'mEpTv'", TextView.class);
        epView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_odds_an_tv, "field 'mAnTv' and method 'onClick'");
        target.mAnTv = Utils.castView(view, R.id.match_odds_an_tv, "field 'mAnTv'", TextView.class);
        anView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_odds_ou_tv, "field 'mOuTv' and method 'onClick'");
        target.mOuTv = Utils.castView(view, R.id.match_odds_ou_tv, "field 'mOuTv'", TextView.class);
        ouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchOddsFragment target = this.target;
        // A second unbind call throws, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEpTv = null;
        target.mAnTv = null;
        target.mOuTv = null;

        // Each listener holds the fragment, so removing the listeners drops the views' references
        // back to it.
        anView.setOnClickListener(null);
        anView = null;
        ouView.setOnClickListener(null);
        ouView = null;
        epView.setOnClickListener(null);
        epView = null;

    }

    private View anView;
    private View ouView;
    private View epView;
}
