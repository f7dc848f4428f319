/*
 * Binds the user-centre activity's view fields to views found by resource id in its layout, and
 * sends clicks on ten of those views to the activity's single onClick(View) handler. The
 * constructor searches under one root view and casts each result to its field's type. For
 * clickable views, it also keeps the raw View in a private field so that unbind can detach the
 * listener later. unbind clears the activity's fields and those listeners, then drops the target,
 * so the binding can be released exactly once.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 个人中心
 */
public class NewUserCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is what marks
     * the binding as already cleared.
     */
    private NewUserCenterActivity target;

    /**
     * These views are held only so that unbind can remove their click listeners. The last three
     * (post_promotion, changeScore, gomeny) have no field on the activity, so these are the only
     * references to them here.
     */
    private View allTvView;
    private View competitionTvView;
    private View ballTvView;
    private View asianPlateTvView;
    private View menuTvView;
    private View userAchievementTvView;
    private View storeTvView;
    private View postPromotionView;
    private View changeScoreView;
    private View gomenyView;

    @UiThread
    public NewUserCenterActivity_ViewBinding(NewUserCenterActivity target) {
        // Searches from the window's decor view, which makes every id in the whole window
        // reachable. The layout must already be inflated with setContentView before this runs,
        // because each required lookup throws if its id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserCenterActivity_ViewBinding(final NewUserCenterActivity target, View source) {
        this.target = target;

        // This one variable is reused for every lookup that needs both a cast and a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not the given class. The quoted description names the field so that the message points
        // at it.
        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'mCircleImageView'", CircleImageView.class);
        target.mUserCenterName = Utils.findRequiredViewAsType(source, R.id.user_center_name, "field 'mUserCenterName'", TextView.class);
        target.mUserCenterMoneyNumber = Utils.findRequiredViewAsType(source, R.id.user_center_money_number_tv, "field 'mUserCenterMoneyNumber'", TextView.class);
        target.mUserCenterIncome = Utils.findRequiredViewAsType(source, R.id.user_center_income_tv, "field 'mUserCenterIncome'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.menu_ll = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menu_ll'", LinearLayout.class);
        target.mUserCenterMonthRanking = Utils.findRequiredViewAsType(source, R.id.user_center_month_ranking_tv, "field 'mUserCenterMonthRanking'", TextView.class);
        // When a view backs both a field and the click handler, the raw View is found first and
        // castView then types it for the field. The description mentions both uses, so a missing
        // id reports both.
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onClick'");
        target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
        allTvView = view;
        // DebouncingOnClickListener ignores further clicks from any debouncing listener until its
        // re-enable, posted to the main thread, has run. A fast double tap therefore reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class forwards to the same target.onClick. That method
                // has to tell the views apart itself, for example by v.getId(). Each anonymous
                // listener also captures target.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.competition_tv, "field 'competition_tv' and method 'onClick'");
        target.competition_tv = Utils.castView(view, R.id.competition_tv, "field 'competition_tv'", TextView.class);
        competitionTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ball_tv, "field 'ball_tv' and method 'onClick'");
        target.ball_tv = Utils.castView(view, R.id.ball_tv, "field 'ball_tv'", TextView.class);
        ballTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.asian_plate_tv, "field 'asian_plate_tv' and method 'onClick'");
        target.asian_plate_tv = Utils.castView(view, R.id.asian_plate_tv, "field 'asian_plate_tv'", TextView.class);
        asianPlateTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
        target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
        menuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are field lookups only, with no listener attached, so they get no tracking
        // field.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.Win10Log = Utils.findRequiredViewAsType(source, R.id.Win10Log, "field 'Win10Log'", TextView.class);
        target.ball_king_bar_layout = Utils.findRequiredViewAsType(source, R.id.ball_king_bar_layout, "field 'ball_king_bar_layout'", AppBarLayout.class);
        target.ButMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.ButMultipleStatusView, "field 'ButMultipleStatusView'", MultipleStatusView.class);
        target.start_ll = Utils.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
        target.profit_tv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profit_tv'", TextView.class);
        target.ProfitWeek_tv = Utils.findRequiredViewAsType(source, R.id.ProfitWeek_tv, "field 'ProfitWeek_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_achievement_tv, "field 'user_achievement_tv' and method 'onClick'");
        target.user_achievement_tv = Utils.castView(view, R.id.user_achievement_tv, "field 'user_achievement_tv'", TextView.class);
        userAchievementTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description uses the field name storeTv, which differs from the id store_tv. The
        // message reports the field name.
        view = Utils.findRequiredView(source, R.id.store_tv, "field 'storeTv' and method 'onClick'");
        target.storeTv = Utils.castView(view, R.id.store_tv, "field 'storeTv'", TextView.class);
        storeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.LevelImg = Utils.findRequiredViewAsType(source, R.id.LevelImg, "field 'LevelImg'", ImageView.class);
        // This view is bound only for its click handler. Its description says "method 'onClick'"
        // because no activity field receives it.
        view = Utils.findRequiredView(source, R.id.post_promotion, "method 'onClick'");
        postPromotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.changeScore, "method 'onClick'");
        changeScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gomeny, "method 'onClick'");
        gomenyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local variable and clears the field before doing any work. A second
        // call therefore sees null and throws instead of touching views that are already cleared.
        NewUserCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, including those also tracked below. The
        // activity code must not use these fields after unbinding, or it will get
        // NullPointerException.
        target.mCircleImageView = null;
        target.mUserCenterName = null;
        target.mUserCenterMoneyNumber = null;
        target.mUserCenterIncome = null;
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
        target.start_ll = null;
        target.profit_tv = null;
        target.ProfitWeek_tv = null;
        target.user_achievement_tv = null;
        target.storeTv = null;
        target.mRefreshLayout = null;
        target.LevelImg = null;

        // Removing each listener drops the anonymous class that captured the activity, so these
        // views no longer keep it reachable. Nulling the tracked field then releases the view from
        // this binding too.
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
        userAchievementTvView.setOnClickListener(null);
        userAchievementTvView = null;
        storeTvView.setOnClickListener(null);
        storeTvView = null;
        // These three views are released only here, because the activity holds no field for them.
        postPromotionView.setOnClickListener(null);
        postPromotionView = null;
        changeScoreView.setOnClickListener(null);
        changeScoreView = null;
        gomenyView.setOnClickListener(null);
        gomenyView = null;
    }
}
