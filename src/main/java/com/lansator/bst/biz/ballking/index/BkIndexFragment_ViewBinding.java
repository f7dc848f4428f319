/*
 * Wires BkIndexFragment's view fields and click handling to a view tree. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the fragment. It also
 * gives eight views a debouncing click listener that forwards to target.onViewClicked. The binding
 * keeps its own references to those eight clickable views so that unbind can detach their
 * listeners. unbind runs after the constructor and nulls every fragment field and listener; a
 * second call throws.
 */
package com.lansator.bst.biz.ballking.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class BkIndexFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private BkIndexFragment target;

    /**
     * Clickable views are held here only so unbind can remove their listeners. Views with no
     * matching fragment field are referenced nowhere else.
     */
    private View viewChangeScore;
    private View viewMyRecord;
    private View viewSign;
    private View viewRule;
    private View viewRank;
    private View viewGift;
    private View viewRecharge;
    private View viewTask;

    @UiThread
    public BkIndexFragment_ViewBinding(final BkIndexFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType fails with the quoted description when the id is missing or
        // the view has the wrong type. A layout lacking any of these views therefore fails at bind
        // time rather than at first use.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mPineappleTv = Utils.findRequiredViewAsType(source, R.id.pineapple_tv, "field 'mPineappleTv'", TextView.class);
        target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", LooperPageRecyclerView.class);
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
        target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
        target.mKingRecyclerView = Utils.findRequiredViewAsType(source, R.id.king_recycler_view, "field 'mKingRecyclerView'", LooperPageRecyclerView.class);
        target.mPlayerRankLl = Utils.findRequiredViewAsType(source, R.id.player_rank_ll, "field 'mPlayerRankLl'", LinearLayout.class);
        target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'mMenuRv'", RecyclerView.class);
        // A view that is both a field and a click target is found once, cast into the field,
        // remembered for unbind and given a listener. The description names both uses, so a lookup
        // failure points at either one.
        view = Utils.findRequiredView(source, R.id.rank_ll, "field 'mRankLl' and method 'onViewClicked'");
        target.mRankLl = Utils.castView(view, R.id.rank_ll, "field 'mRankLl'", LinearLayout.class);
        viewRank = view;
        // DebouncingOnClickListener briefly ignores further clicks after handling one, so quick
        // repeated taps do not call onViewClicked twice. Every handler passes the clicked view, so
        // onViewClicked must branch on its id to tell the eight sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'mRankRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.gift_ll, "field 'mGiftFl' and method 'onViewClicked'");
        target.mGiftFl = Utils.castView(view, R.id.gift_ll, "field 'mGiftFl'", LinearLayout.class);
        viewGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mGiftRv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'mGiftRv'", RecyclerView.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'mGiftNameTv'", TextView.class);
        target.mRankCountTv = Utils.findRequiredViewAsType(source, R.id.rank_count_tv, "field 'mRankCountTv'", TextView.class);
        target.mGiftCountTv = Utils.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'mGiftCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sign_iv, "field 'mSignIv' and method 'onViewClicked'");
        target.mSignIv = Utils.castView(view, R.id.sign_iv, "field 'mSignIv'", ImageView.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onViewClicked'");
        target.mRechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These four views have no fragment field and are looked up only to receive the shared
        // click handler. viewChangeScore, viewRule, viewTask and viewMyRecord are their only
        // references.
        view = Utils.findRequiredView(source, R.id.change_score_ll, "method 'onViewClicked'");
        viewChangeScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_tv, "method 'onViewClicked'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_tv, "method 'onViewClicked'");
        viewTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_record_tv, "method 'onViewClicked'");
        viewMyRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is cleared. The rest of the method
        // can still reach the fragment, while any later unbind sees null and throws
        // IllegalStateException.
        BkIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be released while the fragment
        // object itself stays alive.
        target.mRefreshLayout = null;
        target.mPineappleTv = null;
        target.mBannerRecyclerView = null;
        target.mBannerIndicator = null;
        target.mBannerFl = null;
        target.mKingRecyclerView = null;
        target.mPlayerRankLl = null;
        target.mMenuRv = null;
        target.mRankLl = null;
        target.mRankRv = null;
        target.mGiftFl = null;
        target.mGiftRv = null;
        target.mPagerIndicator = null;
        target.mAppBarLayout = null;
        target.mViewPager = null;
        target.mGiftNameTv = null;
        target.mRankCountTv = null;
        target.mGiftCountTv = null;
        target.mSignIv = null;
        target.mRechargeTv = null;

        // Each anonymous handler captures target, so removing the listener breaks the
        // view-to-fragment link. Without this step, the detached views would keep the fragment
        // reachable.
        viewRank.setOnClickListener(null);
        viewRank = null;
        viewGift.setOnClickListener(null);
        viewGift = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
        viewChangeScore.setOnClickListener(null);
        viewChangeScore = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
        viewTask.setOnClickListener(null);
        viewTask = null;
        viewMyRecord.setOnClickListener(null);
        viewMyRecord = null;
    }
}
