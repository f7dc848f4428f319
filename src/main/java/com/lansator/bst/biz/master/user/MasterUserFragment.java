/*
 * Shows a master's profile page: a header filled from one user-info request, and a pager with two
 * record lists for that master. onCreate builds the load-status wrapper and api and reads the id,
 * onCreateView binds views inside that wrapper, and initViews wires listeners, creates the pages
 * and starts the first load. Pull-to-refresh reloads the header and the visible page, and
 * canChildScrollUp reports the content as refreshable only while the app bar is fully expanded and
 * the visible page allows it.
 */
package com.lansator.bst.biz.master.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.master.item.MasterUserHolder;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

public class MasterUserFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,
        RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener {

    private NoStateTabPagerAdapter pagerAdapter;
    private MasterServerApi serverApi;
    private LoadStatusView stateLayout;

    /**
     * Last offset reported by the app bar; AppBarLayout reports 0 when fully expanded and negative
     * values as it collapses.
     */
    private int verticalOffset;

    private MasterUserHolder holder;

    /**
     * Replaced in onCreate by the argument; Bundle.getString gives null if the key is absent.
     */
    private String masterId = "";

    @BindView(R.id.record_title_fl)
    FrameLayout mRecordTitleFl;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.count_title_tv)
    TextView mCountTitleTv;
    @BindView(R.id.count_ll)
    LinearLayout mCountLl;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.status_title_tv)
    TextView mStatusTitleTv;
    @BindView(R.id.status_ll)
    LinearLayout mStatusLl;
    @BindView(R.id.win_rate_tv)
    TextView mWinRateTv;
    @BindView(R.id.win_rate_title_tv)
    TextView mWinRateTitleTv;
    @BindView(R.id.win_rate_ll)
    LinearLayout mWinRateLl;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private void loadData() {
        serverApi.loadUserInfo(this.masterId, new ResponseCallback<MasterAnalysisUserInfo>() {
            @Override
            public void onResult(ApiResponse<MasterAnalysisUserInfo> response) {
                // The spinner is stopped on both outcomes, so a failed refresh does not leave it
                // running.
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();
                    showInfo(response.getData());
                }
            }
        });
    }

    /**
     * Example: at offset -40 this is false whatever the page says; at offset 0 it follows the
     * current page's canPullToRefresh, and with no pages or a non-Refreshable page it is true.
     */
    private boolean isContentScrollable() {
        boolean newScrollable = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                newScrollable = ((Refreshable) fragment).canPullToRefresh();
            }
        }

        return verticalOffset >= 0 && newScrollable;
    }

    public static MasterUserFragment newInstance(String masterId) {
        Bundle args = new Bundle();
        // Stored under the activity's EXTRA_ID key, which onCreate reads back.
        args.putString(MasterUserActivity.EXTRA_ID, masterId);
        MasterUserFragment fragment = new MasterUserFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initViews() {
        // Uses views bound in onCreateView, so it must run after that.
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        mAppBarLayout.addOnOffsetChangedListener(this);

        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        // Both pages get the same masterId; page 0 asks for TYPE_LIVE records and page 1 for
        // TYPE_COMPETITION.
        pagerAdapter.addFragment(MasterUserRecordFragment.newInstance(masterId, MasterUserRecordFragment.TYPE_LIVE), "临场");
        pagerAdapter.addFragment(MasterUserRecordFragment.newInstance(masterId, MasterUserRecordFragment.TYPE_COMPETITION), "竞彩");

        mContentVp.setAdapter(pagerAdapter);
        mPagerIndicator.setViewPager(mContentVp);

        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        serverApi = new MasterServerApi(getContext());

        if (getArguments() != null) {
            masterId = getArguments().getString(MasterUserActivity.EXTRA_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by setContentById is both bound by ButterKnife and passed to
        // MasterUserHolder, so the header and the stats come from the same layout.
        View view = stateLayout.setContentById(R.layout.fragment_master_user);
        ButterKnife.bind(this, view);
        holder = new MasterUserHolder(view, getChildFragmentManager());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks started by loadData reach bound views, so the api's pending requests are
        // disposed once the view is gone.
        serverApi.disposeAll();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        // Refreshes the header and, when the current page is Refreshable, that page too; the other
        // page is left as it is.
        loadData();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    private void showInfo(MasterAnalysisUserInfo userInfo) {
        holder.bind(userInfo);

        // Each stat block (count, status, win rate) is hidden when its value is null or "", and
        // its texts are then left untouched. Example: an empty getWinRate() hides mWinRateLl and
        // skips both win-rate texts.
        if (TextUtils.isEmpty(userInfo.getWinCount())) {
            mCountLl.setVisibility(View.GONE);
        } else {
            mCountLl.setVisibility(View.VISIBLE);
            mCountTv.setText(userInfo.getWinCount());
            mCountTitleTv.setText(userInfo.getWinCountTitle());
        }

        if (TextUtils.isEmpty(userInfo.getWinStatus())) {
            mStatusLl.setVisibility(View.GONE);
        } else {
            mStatusLl.setVisibility(View.VISIBLE);
            mStatusTv.setText(userInfo.getWinStatus());
            mStatusTitleTv.setText(userInfo.getWinStatusTitle());
        }

        if (TextUtils.isEmpty(userInfo.getWinRate())) {
            mWinRateLl.setVisibility(View.GONE);
        } else {
            mWinRateLl.setVisibility(View.VISIBLE);
            mWinRateTv.setText(userInfo.getWinRate());
            mWinRateTitleTv.setText(userInfo.getWinRateTitle());
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Inverts isContentScrollable: the child is reported as able to scroll up whenever the app
        // bar is not fully expanded or the current page refuses pull-to-refresh.
        return !isContentScrollable();
    }

}
