/*
 * Binds the three tab TextViews of MatchOddsListActivity and routes their clicks to its onClick,
 * in the form ButterKnife generates for @BindView and @OnClick. Each view is looked up in source,
 * stored in the activity field and also kept here, so unbind can detach its listener later.
 */
package com.lansator.sportsapp.biz.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * 赛事指数列表
 */
public class MatchOddsListActivity_ViewBinding implements Unbinder {
    private MatchOddsListActivity target;

    private View epView;
    private View anView;
    private View ouView;

    @UiThread
    public MatchOddsListActivity_ViewBinding(MatchOddsListActivity target) {
        // Uses the window's decor view as the search root, so the content layout must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchOddsListActivity_ViewBinding(final MatchOddsListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.odds_list_ep_tv, "field 'mEpTv' and method 'onClick'");
        target.mEpTv = Utils.castView(view, R.id.odds_list_ep_tv, "field 'mEpTv'", TextView.class);
        epView = view;
        // Each listener is a DebouncingOnClickListener, which filters rapid repeated clicks before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.odds_list_an_tv, "field 'mAnTv' and method 'onClick'");
        target.mAnTv = Utils.castView(view, R.id.odds_list_an_tv, "field 'mAnTv'", TextView.class);
        anView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.odds_list_ou_tv, "field 'mOuTv' and method 'onClick'");
        target.mOuTv = Utils.castView(view, R.id.odds_list_ou_tv, "field 'mOuTv'", TextView.class);
        ouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchOddsListActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEpTv = null;
        target.mAnTv = null;
        target.mOuTv = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        epView.setOnClickListener(null);
        epView = null;
        anView.setOnClickListener(null);
        anView = null;
        ouView.setOnClickListener(null);
        ouView = null;
    }
}
