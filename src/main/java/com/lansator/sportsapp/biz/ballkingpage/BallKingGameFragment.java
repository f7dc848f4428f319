/*
 * Builds a competition home screen with a banner carousel, a paged row of top players, a vertical
 * news list and a ViewPager of child tabs, all under a RefreshLayout and an AppBarLayout.
 * onViewCreated registers with EventBus, wires the adapters, shows a loading cover and calls
 * loadAllData, which requests banner ads and home data through MatchDataRepository and checks over
 * HTTP for new guesses. The two repository callbacks set bannerLoaded and homeLoaded, and the
 * cover is removed only once both are true. Pull-to-refresh resets both flags, reloads, and passes
 * the refresh on to the current tab when it implements RefreshListener. EventBus login and
 * page-switch events update the score text and select a tab.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.adapter.RestoreFragmentPagerAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.adapter.BallKingAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.BannerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.KingFlashAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.fragment.MyBallKingAttentionFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.raceQuiztab.MatchGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.RefreshListener;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.tiger.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 球王争霸赛
 */

public class BallKingGameFragment extends BaseFragment implements RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener, DataCallbacks.BallKingHomeCallback, DataCallbacks.AdvertiseListCallback {


    /**
     * Request code for the prize mall page. onActivityResult posts sendPlaySuccess for any result
     * carrying this code, whatever the resultCode.
     */
    private static final int prizeRequestCode = 0x11;
    /**
     * Page size used by buildTopPlayerList. For example, 7 players become 3 pages of 3, 3 and 1.
     */
    private static final int playersPerColumn = 3;

    /**
     * Tag handed to every repository load made by this fragment. It is the class's canonical name,
     * so all instances share it.
     */
    private static final String fragmentTag = BallKingGameFragment.class.getCanonicalName();
    /**
     * Filled once in onCreate, and its order sets the tab order. The adapter indexes it with
     * positions up to gameTitleList.length - 1, so it must hold at least as many fragments as
     * there are titles.
     */
    private List<Fragment> tabFragments;
    /**
     * Last vertical offset reported by the AppBarLayout. Zero means the header is fully expanded,
     * and canChildScrollUp reads it.
     */
    private int appBarOffset;
    BallKingAdapter ballKingAdapter;
    KingFlashAdapter kingFlashAdapter;

    /**
     * Created in onViewCreated and handed to the empty-state cover, so retrying shows the loading
     * cover again and re-runs every load.
     */
    private EmptyClickListener retryListener;
    /**
     * Set by the advertise callback. Together with homeLoaded it decides when
     * dismissLoadingWhenReady removes the loading cover.
     */
    private boolean bannerLoaded;
    private boolean homeLoaded;
    private MatchDataRepository dataLoader;
    /**
     * Inflated on the first request to show the dot, then reused, so it is added to the tab at
     * most once.
     */
    View redDotView;
    BannerAdapter bannerAdapter;
    MatchGuessFragment matchGuessFragment;
    NewGuessFragment newGuessFragment;

    @BindArray(R.array.big_odds_compare_ha_titles)
    String[] gameTitleList;
    @BindView(R.id.rootFl)
    FrameLayout rootFl;
    @BindView(R.id.prize_mall_tv)
    TextView prizeMallTv;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.self_tv)
    TextView selfTv;
    @BindView(R.id.bannerFl)
    FrameLayout bannerFl;
    @BindView(R.id.pineapple_tv)
    TextView pineappleTv;
    @BindView(R.id.task_tv)
    TextView taskTv;
    @BindView(R.id.player_recyclerView)
    LooperPageRecyclerView playerRecyclerView;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip pagerIndicator;
    @BindView(R.id.playerIndicator)
    RecyclerViewCircleIndicator playerIndicator;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.king_recyclerView)
    LooperPageRecyclerView kingRecyclerView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.player_rank_ll)
    LinearLayout playerRankLl;
    @BindView(R.id.rule_tv)
    TextView ruleTv;
    @BindView(R.id.bannerRv)
    LooperPageRecyclerView bannerRv;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.guess_tv)
    TextView guessTv;
    @BindView(R.id.bannerIndicator)
    RecyclerViewCircleIndicator bannerIndicator;

    /**
     * Tab fragments are built here, not in onCreateView, so the same instances are kept when the
     * view is destroyed and rebuilt. The order matters: index 1 must be the new-guess tab, because
     * updateRedDot marks tab 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataLoader = new MatchDataRepository();
        tabFragments = new ArrayList<>();
        matchGuessFragment = new MatchGuessFragment();
        newGuessFragment = new NewGuessFragment();
        tabFragments.add(matchGuessFragment);
        tabFragments.add(newGuessFragment);
        tabFragments.add(MyBallKingAttentionFragment.newInstance());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the library R class. The views bound below are null until
        // ButterKnife.bind runs, and onViewCreated relies on them.
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_ball_king_game, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // EventBus registration lasts from the first onViewCreated until here. The isRegistered
        // check in onViewCreated keeps a rebuilt view from registering a second time.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOffset = verticalOffset;
    }


    /**
     * Both flags are cleared before reloading, so the cover logic waits for fresh results from
     * both callbacks again.
     */
    @Override
    public void onRefresh() {
        bannerLoaded = false;
        homeLoaded = false;
        loadAllData();
        if (viewPager != null && viewPager.getAdapter() != null) {
            int position = viewPager.getCurrentItem();
            // The bounds check keeps an adapter position outside tabFragments from throwing. Only
            // the visible tab is refreshed.
            if (position < tabFragments.size() && position >= 0) {
                Fragment fragment = tabFragments.get(position);
                if (fragment instanceof RefreshListener) {
                    ((RefreshListener) fragment).onRefresh(refreshLayout);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Banner height follows a 2.5:1 aspect ratio. For example, a 1080 px wide screen gives
        // round(1080 / 2.5) = 432 px.
        int screenWidth = ViewSizeUtil.getAppScreenWidth(getContext());
        bannerFl.getLayoutParams().height = Math.round(screenWidth / 2.5f);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        refreshLayout.setInterceptHorizontalScroll(true);
        appBarLayout.addOnOffsetChangedListener(this);
        viewPager.setAdapter(new TabPagerAdapter2(getChildFragmentManager()));
        pagerIndicator.setViewPager(viewPager);
        addPageChangeListener();
        // Called directly rather than waiting for an event, so the score text matches the current
        // login state as soon as the view appears.
        onLoginEvent(new LoginEvent(LoginGuard.getInstance().isLoggedIn()));
        initBannerList();
        initKingFlashList();
        initPlayerList();
        // Retrying shows the loading cover again and repeats every request. The callbacks then set
        // the flags from their new result codes.
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingState();
                loadAllData();
            }
        };
        showLoadingState();
        loadAllData();
        // A null action is passed because the handler ignores its argument and asks
        // SwitchPageManager through popIfTopPage. A tab switch requested before this view existed
        // can therefore take effect now.
        onSwitchPageAction(null);
    }


    @Override
    public boolean canChildScrollUp(@NonNull RefreshLayout parent, View child) {
        // Returns true whenever the app bar is not fully expanded, so pull-to-refresh can only
        // start with the header fully shown.
        return appBarOffset != 0;
    }

    @OnClick({R.id.rule_tv, R.id.task_tv, R.id.self_tv, R.id.change_score_ll, R.id.prize_mall_tv, R.id.guess_tv
            , R.id.rank_tv
    })
    public void onClick(View view) {
        // Clicks are sorted by view id. Only the task, self and guess entries check login through
        // LoginGuard, and each goes on only when requireLoginFragment returns true.
        int i = view.getId();
        if (i == com.lansator.bstapplib.R.id.rule_tv) {
            StatisticsManager.logEvent(getActivity(), "50004", "球王争霸-点击规则");
            startActivity(MyWebViewActivity.newIntent(getActivity(), "球王争霸规则", "http://www.portal.example/hbt/qwzb_rule.html"));

        } else if (i == com.lansator.bstapplib.R.id.task_tv) {
            if (LoginGuard.getInstance().requireLoginFragment(this)) {
                StatisticsManager.logEvent(getActivity(), "50003", "球王争霸-点击任务");
                Intent intent = new Intent(getActivity(), NewSignActivity.class);
                startActivity(intent);
            }

        } else if (i == com.lansator.bstapplib.R.id.self_tv) {
            if (LoginGuard.getInstance().requireLoginFragment(this)) {
                StatisticsManager.logEvent(getActivity(), "50002", "球王争霸-点击我的");
                Intent intent = new Intent(getActivity(), NewUserCenterActivity.class);
                startActivity(intent);
            }

        } else if (i == com.lansator.bstapplib.R.id.change_score_ll) {
            // The login check for the exchange dialog happens inside showExchangeScoreDialog,
            // through AppHelper.
            showExchangeScoreDialog();

        } else if (i == com.lansator.bstapplib.R.id.guess_tv) {
            if (LoginGuard.getInstance().requireLoginFragment(this)) {
                StatisticsManager.logEvent(getActivity(), "50009", "球王争霸-点击我要竞猜");
                Intent intent = new Intent(getActivity(), MatchGuessActivity.class);
                startActivity(intent);
            }

        } else if (i == com.lansator.bstapplib.R.id.prize_mall_tv) {
            StatisticsManager.logEvent(getActivity(), "50008", "球王争霸-点击商城奖品");
            Intent intent = CommonWebActivity.createIntentWithTitle(getActivity(), buildExchangeUrl(), "奖品商城");
            // Started for a result so that coming back from the mall triggers onActivityResult,
            // which posts sendPlaySuccess.
            startActivityForResult(intent, prizeRequestCode);

        } else if (i == com.lansator.bstapplib.R.id.rank_tv) {
            StatisticsManager.logEvent(getActivity(), "50018", "球王争霸-点击排行榜");
            startActivity(new Intent(getContext(), BallRankActivity.class));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == prizeRequestCode) {
            EventBus.getDefault().post(new sendPlaySuccess());
        }
    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position indexes gameTitleList, the same array that supplies the adapter's
                // titles, so the logged label matches the visible tab.
                StatisticsManager.logEvent(getActivity(), "50010", "球王争霸-tab切换-" + gameTitleList[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages come from tabFragments and titles from gameTitleList, so the two must stay
     * index-aligned. getCount follows the title array.
     */
    private class TabPagerAdapter2 extends RestoreFragmentPagerAdapter {
        public TabPagerAdapter2(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return gameTitleList.length;
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return gameTitleList[position];
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Also called directly from onViewCreated, so it needs pineappleTv to be bound. The text
        // shows the logged-in user's bet score, or "0" when logged out.
        if (event.isLogin) {
            pineappleTv.setText(String.valueOf(MyApplication.getLoginUserInfo().getBetScore()));
        } else {
            pineappleTv.setText("0");
        }
    }

    private void initPlayerList() {
        ballKingAdapter = new BallKingAdapter(getContext());
        LinearLayoutManager playerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        playerRecyclerView.setLayoutManager(playerLayoutManager);
        playerRecyclerView.setAdapter(ballKingAdapter);
        // The indicator starts with no count. onResult sets it to the number of pages, not the
        // number of players.
        playerIndicator.attachToRecyclerView(0, playerRecyclerView);
    }

    private void initBannerList() {
        bannerAdapter = new BannerAdapter(getContext()) {
            @Override
            public int getItemCount() {
                return super.getItemCount() == 0 ? 0 : super.getItemCount();
            }
        };
        LinearLayoutManager bannerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRv.setLayoutManager(bannerLayoutManager);
        bannerRv.setAdapter(bannerAdapter);
        bannerIndicator.attachToRecyclerView(0, bannerRv);
    }

    /**
     * The news list uses a vertical LinearLayoutManager, unlike the two horizontal carousels.
     */
    private void initKingFlashList() {
        kingFlashAdapter = new KingFlashAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        kingRecyclerView.setLayoutManager(layoutManager);
        kingRecyclerView.setAdapter(kingFlashAdapter);
        playerIndicator.attachToRecyclerView(0, kingRecyclerView);
    }

    /**
     * The banner and home requests drive the loading cover through their callbacks. The new-guess
     * check only toggles the tab's red dot and never touches the cover.
     */
    private void loadAllData() {
        registerBannerCallback();
        registerPlayerCallback();
        checkNewGuessUpdate();
    }

    private void dismissLoadingWhenReady() {
        // The cover is removed only when both flags are true. The first callback to arrive leaves
        // it in place.
        if (homeLoaded && bannerLoaded) {
            PageStateManager.getInstance().removeCover(rootFl);
        }
    }

    private void showLoadingState() {
        PageStateManager.getInstance().showCover(rootFl, null);
    }

    private void showEmptyState() {
        // Error cover with a retry action. retryListener is null until onViewCreated has run.
        PageStateManager.getInstance().showErrorCover(rootFl, null, "暂无数据", retryListener);
    }

    /**
     * homeLoaded is true for any code except 404. For example, a 500 marks the home data as
     * loaded, may remove the loading cover, then shows the empty state. A 404 keeps the cover and
     * also shows the empty state.
     */
    @Override
    public void onResult(int resultCode, @Nullable BallKingHome home) {
        homeLoaded = resultCode != 404;
        dismissLoadingWhenReady();

        if (resultCode != 200 || home == null) {
            showEmptyState();
        } else {
            BallKingHome.DataBean data = home.getData();
            kingFlashAdapter.setItems(data.getNewslist());
            List<BallKingHome.TopPlayerList> topPlayerLists = buildTopPlayerList(data);
            ballKingAdapter.setItems(topPlayerLists);
            // The player indicator counts pages of up to playersPerColumn players. For example, 5
            // players give 2 dots.
            playerIndicator.setItemCount(topPlayerLists.size());
        }
    }

    // Splits the top players into pages of playersPerColumn entries each
    @NonNull
    private List<BallKingHome.TopPlayerList> buildTopPlayerList(BallKingHome.DataBean data) {
        // Returns an empty list when the source list is null or empty, so the adapter and
        // indicator get a count of 0.
        List<BallKingHome.TopPlayerList> result = new ArrayList<>();
        List<BallKingHome.DataBean.TopPlayerBean> originalList = data.getTopPlayer();
        if (originalList != null && !originalList.isEmpty()) {
            int originalSize = originalList.size();
            // Ceiling division. 7 % 3 = 1, so the count is 7 / 3 + 1 = 3, while 6 gives exactly 2.
            int resultPageCount = originalSize % playersPerColumn == 0 ? originalSize / playersPerColumn : originalSize / playersPerColumn + 1;
            for (int i = 0; i < resultPageCount; i++) {
                BallKingHome.TopPlayerList pageList = new BallKingHome.TopPlayerList();
                int from = i * playersPerColumn;
                // The last page is clamped to the list size. For 7 players, page 2 covers from 6
                // to 9, clamped to 7, so it holds one entry.
                int to = (i + 1) * playersPerColumn;
                if (to > originalSize) {
                    to = originalSize;
                }
                // subList returns views backed by originalList rather than copies, so each page
                // reflects that list.
                pageList.setList(originalList.subList(from, to));
                result.add(pageList);
            }
        }
        return result;
    }


    @Override
    public void onResult(int resultCode, @Nullable List<AdvertiseItem> list) {
        // Same 404 rule as the home callback. Any other failure code still counts as loaded, so it
        // does not block removal of the cover.
        bannerLoaded = resultCode != 404;
        dismissLoadingWhenReady();
        LinearLayout.LayoutParams playerListParams = ((LinearLayout.LayoutParams) playerRankLl.getLayoutParams());
        if (resultCode != 200 || list == null) {
            playerListParams.topMargin = 0;
            bannerFl.setVisibility(View.GONE);
        } else {
            bannerFl.setVisibility(View.VISIBLE);
            // Pulls the player section up by 12 dp when a banner is shown. With no banner the
            // margin is reset to 0, so nothing overlaps.
            playerListParams.topMargin = -Math.round(ViewSizeUtil.dipToPx(getContext(), 12f));
            bannerAdapter.setItems(list);
            bannerIndicator.setItemCount(list.size());
        }
        // The params object is changed in place. Setting it again makes the view request a new
        // layout with the new margin.
        playerRankLl.setLayoutParams(playerListParams);
    }


    private void registerPlayerCallback() {
        // The shared tag and this fragment as callback tie the result to onResult(int,
        // BallKingHome).
        dataLoader.loadBallKingHome(getContext(), fragmentTag, this);
    }

    private void registerBannerCallback() {
        // The result comes back through onResult(int, List<AdvertiseItem>).
        dataLoader.loadAdvertises(getContext(), fragmentTag, this);
    }

    private void showExchangeScoreDialog() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            ExchangeScoreDialog.show(getActivity(), getChildFragmentManager());
        }
    }

    /**
     * The mall entry URL, with the app's query string, is URL-encoded and passed as the url
     * parameter of the login page. The result stays "" only if UTF-8 encoding is unsupported,
     * which standard Java platforms never report.
     */
    private String buildExchangeUrl() {
        String result = "";
        try {
            String entryUrl = "http://hbt.portal.example/v.html#!/integralExchange" + AppHelper.buildUrlQuery(getActivity());
            String encryptUrl = URLEncoder.encode(entryUrl, "utf-8");
            result = "http://hbt.portal.example/app/login.aspx?url=" + encryptUrl;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void checkNewGuessUpdate() {
        // The stored refresh time is sent as the "time" parameter, so the server can report
        // whether newer guesses exist.
        String time = PreferenceHelper.getNewGuessRefreshTime(getActivity());
        AbRequestParams params = new AbRequestParams();
        params.put("time", time);
        String url = ApiUrls.ApiNiuCheckNewJcUrl;
        LogUtil.logMessage("aaa", "球王争霸-最新竞猜是否有新的url:" + url);
        // Returns early without sending the request while the hosting activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A body that does not parse yields null, and the red dot is then left as it is.
                BaseModel baseModel = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (baseModel == null) {
                    return;
                }
                // Only the exact string "true" shows the dot. Any other data value hides a dot
                // that was already added.
                updateRedDot("true".equals(baseModel.getData()));
            }
        });
    }

    /**
     * Marks tab index 1. The dot is inflated with the tab as parent but not attached, so its
     * layout params are RelativeLayout params and can be cast. It is added once, aligned to the
     * right edge of the tab's first child, and afterwards only its visibility changes.
     */
    private void updateRedDot(boolean show) {
        RelativeLayout tab = pagerIndicator.getTabView(1);
        View officialTipTextView = tab.getChildAt(0);
        if (show) {
            if (redDotView == null) {
                redDotView = LayoutInflater.from(getContext()).inflate(com.lansator.bstapplib.R.layout.view_ball_king_red_dot, tab, false);
            }
            if (tab.indexOfChild(redDotView) != -1) {
                redDotView.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) redDotView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, officialTipTextView.getId());
                tab.addView(redDotView, layoutParams);
            }
        } else if (redDotView != null) {
            if (tab.indexOfChild(redDotView) != -1) {
                redDotView.setVisibility(View.GONE);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction switchPageAction) {
        // The listener receives the pending action and passes its page index to switchToTab.
        SwitchPageManager.getInstance().popIfTopPage(BallKingGameFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction switchPageAction) {
                switchToTab(switchPageAction.getPage());
            }
        });
    }

    /**
     * Indices outside the adapter's range are ignored, as is the call when the pager or its
     * adapter is not yet set.
     */
    private void switchToTab(int index) {
        if (viewPager != null && viewPager.getAdapter() != null) {
            int count = viewPager.getAdapter().getCount();
            if (index >= 0 && index < count) {
                viewPager.setCurrentItem(index);
            }
        }
    }
}
