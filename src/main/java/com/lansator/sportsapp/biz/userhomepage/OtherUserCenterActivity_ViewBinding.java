/*
 * Looks up each view OtherUserCenterActivity needs in a source view tree, casts it and stores it
 * in the activity's fields. It also wires seven clickable views to the activity's single onClick
 * handler through debouncing listeners. The binding keeps its own references to those seven
 * clickable views so that unbind can later detach their listeners. Both constructors are meant for
 * the UI thread. unbind reverses the work, nulling the activity's fields and clearing listeners,
 * and can succeed only once per binding.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class OtherUserCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind clears it, and unbind treats
     * null as the sign that the bindings were already released.
     */
    private OtherUserCenterActivity target;

    /**
     * Views that received click listeners, kept on the binding rather than read back from the
     * activity so unbind can call setOnClickListener(null) on each one. postPromotionView has no
     * matching field on the activity.
     */
    private View allTvView;
    private View competitionTvView;
    private View ballTvView;
    private View asianPlateTvView;
    private View menuTvView;
    private View actionRlView;
    private View postPromotionView;

    @UiThread
    public OtherUserCenterActivity_ViewBinding(OtherUserCenterActivity target) {
        // Binds against the window's decor view, so every required id must exist somewhere in the
        // activity's window hierarchy. This means setContentView must already have run, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherUserCenterActivity_ViewBinding(final OtherUserCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'mCircleImageView'", CircleImageView.class);
        target.mUserCenterName = Utils.findRequiredViewAsType(source, R.id.user_center_name, "field 'mUserCenterName'", TextView.class);
        target.mUserCenterMoneyNumber = Utils.findRequiredViewAsType(source, R.id.user_center_money_number_tv, "field 'mUserCenterMoneyNumber'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.menu_ll = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menu_ll'", LinearLayout.class);
        target.mUserCenterMonthRanking = Utils.findRequiredViewAsType(source, R.id.user_center_month_ranking_tv, "field 'mUserCenterMonthRanking'", TextView.class);
        // view is reused for each clickable view: it is found untyped, cast into the activity
        // field, kept in the binding field, and then given a listener.
        View view;
        // The description names both the field and 'onClick' because this view is both stored and
        // wired for clicks.
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onClick'");
        target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
        allTvView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks and forwards the
        // rest to doClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The five tab views and action_rl all call the same target.onClick, so
                        // the activity must tell them apart by the view it is passed, for example
                        // by its id.
                        target.onClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.competition_tv, "field 'competition_tv' and method 'onClick'");
        target.competition_tv = Utils.castView(view, R.id.competition_tv, "field 'competition_tv'", TextView.class);
        competitionTvView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.ball_tv, "field 'ball_tv' and method 'onClick'");
        target.ball_tv = Utils.castView(view, R.id.ball_tv, "field 'ball_tv'", TextView.class);
        ballTvView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.asian_plate_tv, "field 'asian_plate_tv' and method 'onClick'");
        target.asian_plate_tv = Utils.castView(view, R.id.asian_plate_tv, "field 'asian_plate_tv'", TextView.class);
        asianPlateTvView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
        target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
        menuTvView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.Win10Log = Utils.findRequiredViewAsType(source, R.id.Win10Log, "field 'Win10Log'", TextView.class);
        target.ball_king_bar_layout = Utils.findRequiredViewAsType(source, R.id.ball_king_bar_layout, "field 'ball_king_bar_layout'", AppBarLayout.class);
        target.ButMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.ButMultipleStatusView, "field 'ButMultipleStatusView'", MultipleStatusView.class);
        target.LevelImg = Utils.findRequiredViewAsType(source, R.id.LevelImg, "field 'LevelImg'", ImageView.class);
        // The resource id is action_rl while the field is mAction_rl; the quoted text uses the
        // field name for error messages.
        view = Utils.findRequiredView(source, R.id.action_rl, "field 'mAction_rl' and method 'onClick'");
        target.mAction_rl = Utils.castView(view, R.id.action_rl, "field 'mAction_rl'", RelativeLayout.class);
        actionRlView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.action_tv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'action_tv'", TextView.class);
        target.start_ll = Utils.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
        target.profit_tv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profit_tv'", TextView.class);
        target.ProfitWeek_tv = Utils.findRequiredViewAsType(source, R.id.ProfitWeek_tv, "field 'ProfitWeek_tv'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.action_imge = Utils.findRequiredViewAsType(source, R.id.action_imge, "field 'action_imge'", ImageView.class);
        // post_promotion is looked up only to attach a click listener. No activity field receives
        // it, so postPromotionView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.post_promotion, "method 'onClick'");
        postPromotionView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and this.target is cleared first, so a second call hits the
        // null check and throws IllegalStateException.
        OtherUserCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields sees null instead of the views.
        target.mCircleImageView = null;
        target.mUserCenterName = null;
        target.mUserCenterMoneyNumber = null;
        target.mRecyclerView = null;
        target.menu_ll = null;
        target.mUserCenterMonthRanking = null;
        target.all_tv = null;
        target.competition_tv = null;
        target.ball_tv = null;
        target.asian_plate_tv = null;
        target.menu_tv = null;
        target.mMultipleStatusView = null;
        target.Win10Log = null;
        target.ball_king_bar_layout = null;
        target.ButMultipleStatusView = null;
        target.LevelImg = null;
        target.mAction_rl = null;
        target.action_tv = null;
        target.start_ll = null;
        target.profit_tv = null;
        target.ProfitWeek_tv = null;
        target.mRefreshLayout = null;
        target.action_imge = null;

        // Listeners are cleared through the binding's own references, because the activity fields
        // were nulled above and post_promotion never had one. Each of these references is non-null
        // here, because the constructor either set it or threw.
        allTvView.setOnClickListener(null);
        allTvView = null;
        competitionTvView.setOnClickListener(null);
        competitionTvView = null;
        ballTvView.setOnClickListener(null);
        ballTvView = null;
        asianPlateTvView.setOnClickListener(null);
        asianPlateTvView = null;
        menuTvView.setOnClickListener(null);
        menuTvView = null;
        actionRlView.setOnClickListener(null);
        actionRlView = null;
        postPromotionView.setOnClickListener(null);
        postPromotionView = null;
    }
}
