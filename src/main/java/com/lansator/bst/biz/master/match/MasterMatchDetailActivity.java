/*
 * Shows one match: a header with league, time, both teams' names and images and the getRp value,
 * above a two-tab pager of analysis lists, under a collapsing toolbar and an outer
 * pull-to-refresh. onCreate binds the views, puts only the header frame under a status view, reads
 * the match id from the intent and calls initViews. initViews adjusts the toolbar, registers the
 * listeners, creates both tabs and loads the header. App bar offsets are stored in verticalOffset.
 * They decide whether the collapsed toolbar shows the title and whether a pull may start a
 * refresh. A refresh reloads the header and the visible tab.
 */
package com.lansator.bst.biz.master.match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.master.MasterMatchInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class MasterMatchDetailActivity extends BaseActivity implements LoadStatusView.OnRetryListener,
        AppBarLayout.OnOffsetChangedListener,
        RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback {

    public static final String EXTRA_MATCH_ID = "match_id";

    private LoadStatusView stateLayout;
    private NoStateTabPagerAdapter tabAdapter;

    private String matchId;
    /**
     * Empty until bindMatchInfo runs, so a collapsed toolbar shows no title before the header
     * loads.
     */
    private String title = "";

    @BindView(R.id.league_tv)
    TextView mLeagueTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.host_iv)
    ImageView mHostIv;
    @BindView(R.id.host_tv)
    TextView mHostTv;
    @BindView(R.id.rq_tv)
    TextView mRqTv;
    @BindView(R.id.away_iv)
    ImageView mAwayIv;
    @BindView(R.id.away_tv)
    TextView mAwayTv;
    @BindView(R.id.header_fl)
    FrameLayout mHeaderFl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.collapsingLayout)
    CollapsingToolbarLayout mCollapsingLayout;
    @BindView(R.id.tap_strip)
    PagerSlidingTabStrip mTapStrip;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private MasterServerApi api;
    /**
     * Latest app bar offset: 0 when fully expanded and negative as the bar collapses. Both the
     * title toggle and canRefresh read it.
     */
    private int verticalOffset;

    public static Intent newIntent(Context context, String matchId) {
        Intent intent = new Intent(context, MasterMatchDetailActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_match_detail);
        // Must follow setContentView so the ids being bound exist in the window.
        ButterKnife.bind(this);
        new ToolbarHelper(this, mToolBar, true);
        stateLayout = new LoadStatusView.Builder(this).build();
        stateLayout.setOnRetryListener(this);
        stateLayout.setContent(mHeaderFl);
        api = new MasterServerApi(this);
        // The plain extra is read first. If IntentExtraReader reports group data, its value
        // (default "") replaces it.
        if(getIntent().hasExtra(EXTRA_MATCH_ID)) {
            matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        }
        IntentExtraReader reader = new IntentExtraReader(getIntent());
        if(reader.hasGroupData()) {
            matchId = reader.getString(EXTRA_MATCH_ID, "");
        }
        initViews();
    }

    private void initViews() {
        // The cast assumes the toolbar's parent gives it margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();

        int statusHeight = 0;
        // From KitKat on, the toolbar is pushed below the status bar. On older versions
        // statusHeight stays 0 and only the 72dp part counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusHeight = ViewSizeUtil.getStatusBarHeight(this);
            params.topMargin = statusHeight;
            mToolBar.setLayoutParams(params);
        }
        // For example, with a 50-pixel status bar and 72dp converting to 144 pixels, the trigger
        // is 194 pixels. onOffsetChanged compares against the same value.
        int triggerHeight = statusHeight + AbViewUtil.dip2px(this, 72);
        mCollapsingLayout.setScrimVisibleHeightTrigger(triggerHeight);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        tabAdapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        // Both tabs share matchId and differ only by type. Their add order must match pager
        // positions, because onRefresh and canRefresh look up getFragments by getCurrentItem.
        tabAdapter.addFragment(MasterAnalysisListFragment.newInstance(matchId, MasterAnalysisListFragment.TYPE_LINEUP), "临场");
        tabAdapter.addFragment(MasterAnalysisListFragment.newInstance(matchId, MasterAnalysisListFragment.TYPE_COMPETITION), "竞彩");
        mContentVp.setAdapter(tabAdapter);
        mTapStrip.setViewPager(mContentVp);
        loadMatchInfo();
    }

    @Override
    public void onRetry() {
        loadMatchInfo();
    }

    private void loadMatchInfo() {

        api.loadMatchInfo(matchId, new ResponseCallback<MasterMatchInfo>() {
            @Override
            public void onResult(ApiResponse<MasterMatchInfo> response) {
                // The spinner is stopped on both success and error, so a failed pull does not stay
                // stuck refreshing.
                mRefreshLayout.setRefreshing(false);
                if(response.hasError()) {
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();
                    bindMatchInfo(response.getData());
                }
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
        // Shows the title only when the bar has collapsed past the trigger. For example, with a
        // trigger of 194, offset -200 shows it and -150 clears it.
        if(this.verticalOffset < -mCollapsingLayout.getScrimVisibleHeightTrigger()) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("");
        }

    }

    /**
     * Reloads the header and only the visible tab. The other tab keeps its earlier data.
     */
    @Override
    public void onRefresh() {
        loadMatchInfo();
        if(this.tabAdapter != null) {
            Fragment fragment = this.tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if(fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // RefreshLayout treats a child that can scroll up as blocking the pull, so the negation
        // lets a pull start only when canRefresh allows it.
        return !canRefresh();
    }

    private boolean canRefresh() {
        // A pull may refresh only when the app bar is fully expanded. When the current tab is
        // Refreshable, its list must also be at the top. With no tabs, only the offset counts.
        boolean canRefreshChild = verticalOffset >= 0;
        boolean b = true;
        if (this.tabAdapter != null && this.tabAdapter.getCount() != 0) {
            Object view = this.tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (view instanceof Refreshable) {
                b = ((Refreshable) view).canPullToRefresh();
            }
        }
        return canRefreshChild && b;
    }

    private void bindMatchInfo(MasterMatchInfo data) {
        // Stored for onOffsetChanged, which shows it once the bar collapses. Example: home team A
        // and away team B give "A VS B".
        title = String.format("%s VS %s", data.getHTeam(), data.getATeam());
        mLeagueTv.setText(data.getLeague());
        mTimeTv.setText(data.getMatchTime());

        ImageLoader.display2(data.getHImg(), mHostIv);
        mHostTv.setText(data.getHTeam());

        ImageLoader.display2(data.getAImg(), mAwayIv);
        mAwayTv.setText(data.getATeam());

        mRqTv.setText(data.getRp());
    }
}
