/*
 * Shows a talent's profile header and, below it, one tab of recommendation lists per tag, all
 * under a pull-to-refresh layout combined with a collapsing app bar. onCreate reads the master id
 * and builds the status view and the API client, onCreateView binds the views, and onViewReady
 * registers listeners and makes the first loadData request. The response fills the header through
 * bindUserInfo and rebuilds the tab pages. The app bar's latest offset and the current page's own
 * scroll state together decide, through canChildScrollUp, whether a pull may start a refresh; a
 * refresh reloads the header and also the current page if it implements Refreshable.
 */
package com.lansator.bst.biz.talent.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.master.TalentServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.talent.user.TalentUserInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;
import java.util.Map;

public class TalentUserDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback {
    private LoadStatusView loadingHelper;

    private RefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private LinearLayoutCompat headerLayout;
    private CircleImageView headImage;
    private TextView nameText;
    private TextView descText;
    private LinearLayout scoreLayout;
    private TextView scoreText;
    private LinearLayout totalLayout;
    private TextView totalText;
    private LinearLayout winRateLayout;
    private TextView winRateText;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private LinearLayout infoLayout;
    private NoStateTabPagerAdapter pagerAdapter;

    private TalentServerApi talentApi;
    private String masterId;
    /**
     * Last offset reported by the app bar: 0 when fully expanded and negative as it collapses,
     * which canChildScrollUp relies on.
     */
    private int verticalOffset = 0;

    public static TalentUserDetailFragment newInstance(String masterId) {
        Bundle args = new Bundle();
        // Same key string as the activity's EXTRA_MASTER_ID, written as a literal; onCreate reads
        // it back with the same literal.
        args.putString("master_id", masterId);
        TalentUserDetailFragment fragment = new TalentUserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments masterId stays null and is still put into the request map.
            masterId = getArguments().getString("master_id");
        }
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);

        talentApi = new TalentServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = loadingHelper.setContentById(R.layout.fragment_talent_user_detail);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);
        // These registrations feed canChildScrollUp: the offset listener keeps verticalOffset
        // current, and the callback lets the refresh layout ask before starting a pull.
        appBarLayout.addOnOffsetChangedListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        refreshLayout.setInterceptHorizontalScroll(true);
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        verticalOffset = i;
    }

    @Override
    public void onRefresh() {
        // The header reload and the page refresh run independently; this fragment clears the
        // spinner in the header request's callback.
        loadData();
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            // Relies on the adapter's fragment list being in page order, so the ViewPager's
            // current index selects the visible page.
            Fragment fragment = pagerAdapter.getFragments().get(viewPager.getCurrentItem());
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        headerLayout = view.findViewById(R.id.header_ll);
        headImage = view.findViewById(R.id.user_head_iv);
        nameText = view.findViewById(R.id.user_name_tv);
        descText = view.findViewById(R.id.user_desc_tv);

        scoreLayout = view.findViewById(R.id.score_ll);
        scoreText = view.findViewById(R.id.score_tv);
        totalLayout = view.findViewById(R.id.total_ll);
        totalText = view.findViewById(R.id.total_tv);
        winRateLayout = view.findViewById(R.id.win_rate_ll);
        winRateText = view.findViewById(R.id.win_rate_tv);

        tabStrip = view.findViewById(R.id.tab_strip);
        viewPager = view.findViewById(R.id.content_vp);

        infoLayout = view.findViewById(R.id.info_ll);
    }

    private void loadData() {
        Map<String, String> param = new FilterNullMap<>();
        param.put("masterId", masterId);

        talentApi.loadTalentUserInfo(param, new ResponseCallback<TalentUserInfo>() {
            @Override
            public void onResult(ApiResponse<TalentUserInfo> response) {
                // Cleared on both outcomes, so a failed request does not leave the spinner
                // running.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // On error the status view replaces the content; its retry calls onRetry,
                    // which repeats this request.
                    loadingHelper.showError();
                } else {
                    TalentUserInfo info = response.getData();
                    bindUserInfo(info);
                    loadingHelper.showContent();
                }
            }
        });
    }

    private void bindUserInfo(TalentUserInfo info) {
        TalentUserInfo.UserEntity user = info.getUser();
        // A null user leaves the header views as they were, but the tabs below are still rebuilt
        // from the tags.
        if (user != null) {
            ImageLoader.display(user.getUserHead(), headImage, R.drawable.bg_default_header_small);

            nameText.setText(user.getUserName());

            if (TextUtils.isEmpty(user.getUserDesc())) {
                descText.setVisibility(View.GONE);
            } else {
                descText.setVisibility(View.VISIBLE);
                descText.setText(user.getUserDesc());
            }

            // The info row hides only when score, total and win rate are all empty. Its visibility
            // is set only in the empty-win-rate branch, so when a win rate is present it keeps its
            // previous state. Example: score empty, total "12" and win rate empty give
            // isHideInfoLayout false and a visible row; all three empty give a hidden row.
            boolean isHideInfoLayout = true;
            if (TextUtils.isEmpty(user.getUserScore())) {
                scoreLayout.setVisibility(View.GONE);
                isHideInfoLayout = true;
            } else {
                scoreLayout.setVisibility(View.VISIBLE);
                scoreText.setText(user.getUserScore());
                isHideInfoLayout = false;
            }

            if (TextUtils.isEmpty(user.getUserTotal())) {
                totalLayout.setVisibility(View.GONE);
            } else {
                totalLayout.setVisibility(View.VISIBLE);
                totalText.setText(user.getUserTotal());
                isHideInfoLayout = false;
            }

            if (TextUtils.isEmpty(user.getUserWinRate())) {
                winRateLayout.setVisibility(View.GONE);

                if (isHideInfoLayout) {
                    infoLayout.setVisibility(View.GONE);
                } else {
                    infoLayout.setVisibility(View.VISIBLE);
                }
            } else {
                winRateLayout.setVisibility(View.VISIBLE);
                winRateText.setText(user.getUserWinRate());
            }
        }

        List<TalentUserInfo.TagsEntity> tags = info.getTags();

        // A fresh adapter is built on every successful load, so each refresh recreates the tab
        // pages: one TalentUserTjListFragment per tag, in tag order, titled by the tag's name.
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        for (TalentUserInfo.TagsEntity tag : tags) {
            pagerAdapter.addFragment(TalentUserTjListFragment.newInstance(masterId,tag.getType()), tag.getName());
        }

        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    // Pull-to-refresh is allowed only while the app bar is fully expanded and the current page is at its top
    private boolean canChildScrollUp() {
        // Defaults to true, so with no pages, or with a page that is not Refreshable, only the app
        // bar offset decides.
        boolean childAtTop = true;

        if (pagerAdapter != null && pagerAdapter.getCount() != 0 ) {
            Fragment fragment = pagerAdapter.getFragments().get(viewPager.getCurrentItem());
            if (fragment instanceof Refreshable) {
                childAtTop = ((Refreshable) fragment).canPullToRefresh();
            }
        }

        // Example: an offset of -40 after a partial collapse returns false however the page is
        // scrolled; an offset of 0 and a page at its top returns true.
        return verticalOffset >= 0 && childAtTop;
    }

    /**
     * Returns false exactly when the private helper allows a pull, matching the callback's meaning
     * that the content can still scroll up.
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout rl, View view) {

        return !canChildScrollUp();
    }
}
