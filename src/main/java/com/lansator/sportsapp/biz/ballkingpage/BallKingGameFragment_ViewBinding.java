/*
 * Wires a BallKingGameFragment to its inflated layout. The constructor finds each required view by
 * id under the source view, casts it and stores it in the fragment's fields. Seven of these views
 * get debounced click listeners, and each listener forwards to the fragment's single onClick. The
 * constructor also loads a string array of game titles from resources. The binding keeps its own
 * references to the clickable views so that unbind can detach their listeners. unbind clears the
 * view fields it set, leaves the title array in place, and throws if it is called a second time.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class BallKingGameFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null marks the binding as already cleared, and unbind checks it as its
     * guard.
     */
    private BallKingGameFragment target;

    /**
     * These references exist only so unbind can remove the click listeners set on these views.
     * changeScoreLlView has no matching fragment field, so the binding is the only holder of that
     * view here.
     */
    private View ruleTvView;
    private View taskTvView;
    private View selfTvView;
    private View prizeMallTvView;
    private View guessTvView;
    private View rankTvView;
    private View changeScoreLlView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong class throws during
     * construction. The quoted description string names the field or method in that error.
     */
    @UiThread
    public BallKingGameFragment_ViewBinding(final BallKingGameFragment target, View source) {
        this.target = target;

        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.bannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'bannerFl'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.pineappleTv = Utils.findRequiredViewAsType(source, R.id.pineapple_tv, "field 'pineappleTv'", TextView.class);
        View view;
        // A view that fills a field and also gets a click handler is looked up once and then cast.
        // The same View instance therefore sits in the fragment field and in the binding's own
        // reference.
        view = Utils.findRequiredView(source, R.id.rule_tv, "field 'ruleTv' and method 'onClick'");
        target.ruleTv = Utils.castView(view, R.id.rule_tv, "field 'ruleTv'", TextView.class);
        ruleTvView = view;
        // The debouncing listener ignores repeated clicks that come in quick succession. It passes
        // the clicked view through, so the shared onClick has to tell the buttons apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_tv, "field 'taskTv' and method 'onClick'");
        target.taskTv = Utils.castView(view, R.id.task_tv, "field 'taskTv'", TextView.class);
        taskTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.self_tv, "field 'selfTv' and method 'onClick'");
        target.selfTv = Utils.castView(view, R.id.self_tv, "field 'selfTv'", TextView.class);
        selfTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'bannerRv'", LooperPageRecyclerView.class);
        target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", RecyclerViewCircleIndicator.class);
        target.kingRecyclerView = Utils.findRequiredViewAsType(source, R.id.king_recycler_view, "field 'kingRecyclerView'", LooperPageRecyclerView.class);
        target.playerRecyclerView = Utils.findRequiredViewAsType(source, R.id.player_recycler_view, "field 'playerRecyclerView'", LooperPageRecyclerView.class);
        target.playerIndicator = Utils.findRequiredViewAsType(source, R.id.player_indicator, "field 'playerIndicator'", RecyclerViewCircleIndicator.class);
        view = Utils.findRequiredView(source, R.id.prize_mall_tv, "field 'prizeMallTv' and method 'onClick'");
        target.prizeMallTv = Utils.castView(view, R.id.prize_mall_tv, "field 'prizeMallTv'", TextView.class);
        prizeMallTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_tv, "field 'guessTv' and method 'onClick'");
        target.guessTv = Utils.castView(view, R.id.guess_tv, "field 'guessTv'", TextView.class);
        guessTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", PagerSlidingTabStrip.class);
        view = Utils.findRequiredView(source, R.id.rank_tv, "field 'rankTv' and method 'onClick'");
        target.rankTv = Utils.castView(view, R.id.rank_tv, "field 'rankTv'", TextView.class);
        rankTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.playerRankLl = Utils.findRequiredViewAsType(source, R.id.player_rank_ll, "field 'playerRankLl'", LinearLayout.class);
        // Only the click handler is bound here. No fragment field is assigned, and the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.change_score_ll, "method 'onClick'");
        changeScoreLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Resources come from the source view's context, and the title array is read once at bind
        // time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.gameTitleList = res.getStringArray(R.array.ball_king_game_list_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallKingGameFragment target = this.target;
        // After the first call target is null, so a second unbind fails loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled before the clearing starts, which marks the binding as spent even if
        // a later line throws.
        this.target = null;

        target.rootFl = null;
        target.bannerFl = null;
        target.refreshLayout = null;
        target.appBarLayout = null;
        target.pineappleTv = null;
        target.ruleTv = null;
        target.taskTv = null;
        target.selfTv = null;
        target.bannerRv = null;
        target.bannerIndicator = null;
        target.kingRecyclerView = null;
        target.playerRecyclerView = null;
        target.playerIndicator = null;
        target.prizeMallTv = null;
        target.guessTv = null;
        target.pagerIndicator = null;
        target.rankTv = null;
        target.viewPager = null;
        target.playerRankLl = null;

        // Removing each listener matters because every anonymous listener captures the fragment,
        // so a view that outlives the binding would otherwise keep the fragment reachable.
        ruleTvView.setOnClickListener(null);
        ruleTvView = null;
        taskTvView.setOnClickListener(null);
        taskTvView = null;
        selfTvView.setOnClickListener(null);
        selfTvView = null;
        prizeMallTvView.setOnClickListener(null);
        prizeMallTvView = null;
        guessTvView.setOnClickListener(null);
        guessTvView = null;
        rankTvView.setOnClickListener(null);
        rankTvView = null;
        changeScoreLlView.setOnClickListener(null);
        changeScoreLlView = null;
    }
}
