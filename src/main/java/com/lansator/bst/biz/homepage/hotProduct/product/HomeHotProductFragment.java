/*
 * Shows one sport's hot-recommendation page: a header list of attention matches above a container
 * that hosts AnalysisListFragment children, all inside a pull-to-refresh layout. The sport
 * argument picks the layout. With "1" it shows the header, a type switch and two child lists (live
 * and lottery); with any other value it shows one list and no header. onCreate must build
 * stateView, matchApi and fragmentSwitcher before onCreateView and initViews use them.
 * Pull-to-refresh and retry both go through reload, and the AppBarLayout offset together with the
 * child fragment decides whether a pull may start.
 */
package com.lansator.bst.biz.homepage.hotProduct.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.hotProduct.match.HomeHotMatchActivity;
import com.lansator.bst.biz.product.football.FootballTypeMenu;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bst.model.home.hot.HomeHotProductMatchItem;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 热门 竞彩 临场 Fragment
 */
public class HomeHotProductFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , RefreshLayout.OnRefreshListener, FootballTypeMenu.FootballTypeMenuListener, RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener, Refreshable.RefreshListener {
    /**
     * Bundle key for the sport type; newInstance writes it and onCreate reads it into sportType.
     */
    public static final String ARG_SPORT = "sport";

    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.container_fl)
    FrameLayout mContainerFl;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    private LoadStatusView stateView;
    // 运动类型
    private String sportType;
    /**
     * Single child list, created only when sportType is not "1".
     */
    private AnalysisListFragment listFragment;
    private LoadMoreDelegationAdapter adapter;
    private HomeMatchApi matchApi;
    private FragmentSwitcher fragmentSwitcher;
    /**
     * Live and lottery children, created only when sportType is "1"; otherwise they stay null.
     */
    private AnalysisListFragment liveFragment;
    private AnalysisListFragment lotteryFragment;
    /**
     * Last offset reported by the AppBarLayout; isReadyToRefresh reads it.
     */
    private int verticalOffset;

    /**
     * Sport type "2".
     */
    public static HomeHotProductFragment newLotteryInstance() {
        return newInstance("2");
    }

    /**
     * Sport type "1".
     */
    public static HomeHotProductFragment newLiveInstance() {
        return newInstance("1");
    }

    /**
     * 加载热门推介
     */
    private void loadHotMatches() {
        // Asks the server for four attention matches.
        Map<String, String> params = new HashMap<>();
        params.put("num", "4");
        matchApi.loadAttentionMatches(params, new ResponseCallback<HomeHotProductMatchList>() {
            @Override
            public void onResult(ApiResponse<HomeHotProductMatchList> response) {
                // Stops the refresh spinner on success and on error alike.
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    stateView.showContent();
                    List<HomeHotProductMatchItem> list = response.getData().getList();
                    // An empty list hides the header block instead of showing an empty list.
                    if (list.isEmpty()) {
                        mHeadLl.setVisibility(View.GONE);
                    } else {
                        mHeadLl.setVisibility(View.VISIBLE);
                        // Shows at most five items; for example, seven returned items show the
                        // first five.
                        if (list.size() > 5) {
                            adapter.setItems(list.subList(0, 5));
                        } else {
                            adapter.setItems(list);
                        }
                    }
                }
            }
        });
    }

    private void reload() {
        // Only sport "1" has the header list to reload; the child list refreshes for every sport.
        if (TextUtils.equals(sportType, "1")) {
            loadHotMatches();
        }
        Fragment fragment = fragmentSwitcher.getCurrentFragment();
        // Child fragments that do not implement Refreshable are left as they are.
        if (fragment instanceof Refreshable) {
            Refreshable refreshable = (Refreshable) fragment;
            refreshable.refreshData();
        }
    }

    private void initTabs() {
        if (TextUtils.equals(sportType, "1")) {
            mHeadLl.setVisibility(View.VISIBLE);
            liveFragment = AnalysisListFragment.newInstanceByHot("1", sportType);
            lotteryFragment = AnalysisListFragment.newInstanceByHot("2", sportType);
            // 默认显示临场
            showTab(liveFragment, "1");
            // The type switch is visible only here, so onTypeSelected can run only when both
            // children exist.
            mTypeTv.setVisibility(View.VISIBLE);
            loadHotMatches();
        } else {
            mHeadLl.setVisibility(View.GONE);
            listFragment = AnalysisListFragment.newInstanceByHot("0", sportType);
            // Lets the child report its refresh end through onRefresh2 so the spinner can be
            // stopped.
            listFragment.setRefreshListener(this);
            showTab(listFragment, "0");
            mTypeTv.setVisibility(View.GONE);
            // No header request is made in this branch, so the content view is shown at once.
            stateView.showContent();
        }
    }

    /**
     * AppBarLayout 完全展开且当前子 Fragment 允许下拉时才可刷新
     */
    private boolean isReadyToRefresh() {
        Fragment fragment = fragmentSwitcher.getCurrentFragment();
        // A child that is not Refreshable does not block the pull.
        boolean needPtr = true;
        if (fragment instanceof Refreshable) {
            Refreshable refreshable = (Refreshable) fragment;
            needPtr = refreshable.canPullToRefresh();
        }
        // An AppBarLayout offset of 0 means fully expanded; any negative offset, such as -40,
        // blocks the pull.
        return verticalOffset >= 0 && needPtr;
    }

    public static HomeHotProductFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_SPORT, type);
        HomeHotProductFragment fragment = new HomeHotProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        // The pull gesture is gated by canChildScrollUp and not by the layout's own child check.
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mBarLayout.addOnOffsetChangedListener(this);

        mMatchRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mMatchRv.addItemDecoration(DividerUtil.createDivider(getContext()));

        // No load-more footer; items come only from loadHotMatches.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new HomeHotProductItemDelegate());
        mMatchRv.setAdapter(adapter);

        // Runs after the adapter exists, because the sport "1" branch loads matches straight into
        // it.
        initTabs();

    }

    @OnClick({R.id.type_tv, R.id.more_tv})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.type_tv) {
            // Shows the type menu, which reports the user's choice back through onTypeSelected.
            FootballTypeMenu.showTypePopup(getContext(), v, this);
        } else if (id == R.id.more_tv) {  // 更多 按钮
            startActivity(new Intent(getContext(), HomeHotMatchActivity.class));
        }
    }

    @Override
    public void onRetry() {
        reload();
    }

    // 类型选择
    @Override
    public void onTypeSelected(String key) {
        // Any key other than "1" selects the lottery list.
        if (key.equals("1")) {
            showTab(liveFragment, "1");
            mTypeTv.setText("临场");
        } else {
            showTab(lotteryFragment, "2");
            mTypeTv.setText("竞彩");
        }
    }

    @Override
    public void onRefresh2() {
        // Called by the single child list; it only stops the spinner.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView inflates the page through it.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        if (getArguments() != null) {
            // Without arguments, sportType stays null and initTabs takes the single-list branch.
            sportType = getArguments().getString(ARG_SPORT);
        }
        matchApi = new HomeMatchApi(getContext());
        // Children are placed in the container_fl view through the child fragment manager.
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The state view wraps the page layout; the content view it returns is bound and returned.
        View contentView = stateView.setContentById(R.layout.fragment_home_hot_product);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    // RefreshLayout 刷新
    @Override
    public void onRefresh() {
        reload();
    }

    // 切换显示的子 Fragment
    private void showTab(AnalysisListFragment targetFragment, String type) {
        // The tag joins class name, sport and tab type; for example, sport "1" with type "2" gives
        // the class name followed by "12", so every tab gets its own tag.
        String tag = AnalysisListFragment.class.getName() + sportType + type;
        fragmentSwitcher.showFragment(targetFragment, tag);
    }

    // RefreshLayout 判断是否 可以被下拉
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Returns true to block the pull; see isReadyToRefresh.
        return !isReadyToRefresh();
    }
}
