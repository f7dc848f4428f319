/*
 * Binds the views of a HomeGameFragment layout to the fragment's fields and routes clicks on eight
 * of them to the fragment's onClick(View). The constructor looks each view up by id in the given
 * source view and stores it on the target. It also keeps its own reference to every clickable
 * view, so unbind can later detach the listeners. unbind may run only once: it clears the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomeGameFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a non-null value marks the binding as live, which is what unbind checks
     * before clearing anything.
     */
    private HomeGameFragment target;

    /**
     * Own references to the clicked views, held so unbind can remove their listeners, even for the
     * red pool, red menu and customer service views, which have no field on the fragment.
     */
    private View scoreLayoutView;
    private View tabBkView;
    private View tabLnqwView;
    private View tabCrazyView;
    private View tabPrizeView;
    private View redPoolView;
    private View redMenuView;
    private View customerServiceView;

    /**
     * Must run on the UI thread. Each required lookup throws an exception quoting its description
     * string if the id is missing or, for the cast calls, if the view has another type, so a
     * layout that drops any of these ids fails here.
     */
    @UiThread
    public HomeGameFragment_ViewBinding(final HomeGameFragment target, View source) {
        this.target = target;

        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.home_game_score_tv, "field 'mScoreTv'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast to its field type, so the same instance gets both the field and the listener.
        View scoreLayoutView = Utils.findRequiredView(source, R.id.home_game_score_layout, "field 'mScoreLayout' and method 'onClick'");
        target.mScoreLayout = Utils.castView(scoreLayoutView, R.id.home_game_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        this.scoreLayoutView = scoreLayoutView;
        // The debouncing listener suppresses rapid repeated clicks, and every handler passes the
        // clicked view on, so the fragment's single onClick must tell the views apart by id.
        scoreLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.home_game_play_view, "field 'mPlayView'", AbSlidingPlayView.class);
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.home_game_news_lv, "field 'mNewsLv'", ListView.class);
        View tabBkView = Utils.findRequiredView(source, R.id.home_game_tab_bk_iv, "field 'mTabBkIv' and method 'onClick'");
        target.mTabBkIv = Utils.castView(tabBkView, R.id.home_game_tab_bk_iv, "field 'mTabBkIv'", ImageView.class);
        this.tabBkView = tabBkView;
        tabBkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tabLnqwView = Utils.findRequiredView(source, R.id.home_game_tab_lnqw_iv, "field 'mTabLnqwIv' and method 'onClick'");
        target.mTabLnqwIv = Utils.castView(tabLnqwView, R.id.home_game_tab_lnqw_iv, "field 'mTabLnqwIv'", ImageView.class);
        this.tabLnqwView = tabLnqwView;
        tabLnqwView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tabCrazyView = Utils.findRequiredView(source, R.id.home_game_tab_crazy_iv, "field 'mTabCrazyIv' and method 'onClick'");
        target.mTabCrazyIv = Utils.castView(tabCrazyView, R.id.home_game_tab_crazy_iv, "field 'mTabCrazyIv'", ImageView.class);
        this.tabCrazyView = tabCrazyView;
        tabCrazyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tabPrizeView = Utils.findRequiredView(source, R.id.home_game_tab_prize_iv, "field 'mTabPrizeIv' and method 'onClick'");
        target.mTabPrizeIv = Utils.castView(tabPrizeView, R.id.home_game_tab_prize_iv, "field 'mTabPrizeIv'", ImageView.class);
        this.tabPrizeView = tabPrizeView;
        tabPrizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.home_game_container_layout, "field 'mContainerLayout'", FrameLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.ball_king_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // These three views are bound only for their clicks, so the fragment has no field for them
        // and only this object keeps a reference.
        View redPoolView = Utils.findRequiredView(source, R.id.home_game_red_pool_iv, "method 'onClick'");
        this.redPoolView = redPoolView;
        redPoolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View redMenuView = Utils.findRequiredView(source, R.id.home_game_red_menu_iv, "method 'onClick'");
        this.redMenuView = redMenuView;
        redMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View customerServiceView = Utils.findRequiredView(source, R.id.customer_service_image, "method 'onClick'");
        this.customerServiceView = customerServiceView;
        customerServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target first makes any repeat call throw, while the local copy still lets
        // the rest of the method clear the fragment's fields.
        HomeGameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mScoreTv = null;
        target.mScoreLayout = null;
        target.mPlayView = null;
        target.mNewsLv = null;
        target.mTabBkIv = null;
        target.mTabLnqwIv = null;
        target.mTabCrazyIv = null;
        target.mTabPrizeIv = null;
        target.mContainerLayout = null;
        target.mBarLayout = null;
        target.mRefreshLayout = null;

        // Removing each listener drops the anonymous listener that captures the fragment, so the
        // views no longer keep the fragment reachable after unbinding.
        this.scoreLayoutView.setOnClickListener(null);
        this.scoreLayoutView = null;
        this.tabBkView.setOnClickListener(null);
        this.tabBkView = null;
        this.tabLnqwView.setOnClickListener(null);
        this.tabLnqwView = null;
        this.tabCrazyView.setOnClickListener(null);
        this.tabCrazyView = null;
        this.tabPrizeView.setOnClickListener(null);
        this.tabPrizeView = null;
        this.redPoolView.setOnClickListener(null);
        this.redPoolView = null;
        this.redMenuView.setOnClickListener(null);
        this.redMenuView = null;
        this.customerServiceView.setOnClickListener(null);
        this.customerServiceView = null;
    }
}
