/*
 * Hosts the home screen's tab strip and pager, building one child page per tab from a tab list
 * loaded through HomePresenter. loadHomeData covers the root with a loading cover and hands this
 * fragment to the presenter as both callbacks. onLoaded or onTopTabsLoaded then removes the cover,
 * builds an adapter, binds it to the ViewPager and tab strip, and attaches a listener that logs
 * each page switch; on failure a clickable cover routes clicks back to onClick to retry. The
 * position fields record where known tabs landed as pages are built, and are read when logging
 * switches and showing the bubble on the score tab. EventBus events jump to a requested tab, open
 * it in its own activity when absent, or refresh the chat button icon after login.
 */
package com.lansator.bst.biz.homepage.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomePresenter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.attention.UserAttentionFragment;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabFragment;
import com.lansator.bst.biz.expert.MediaUploader;
import com.lansator.bst.biz.home.match.MatchTabFragment;
import com.lansator.bst.biz.homepage.actuary.ActuarialAnalysisFragment;
import com.lansator.bst.biz.homepage.ai.HomeAIFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.bubbleWindow.BubbleWindowManager;
import com.lansator.bst.biz.homepage.home.composite.HomeCompositeFragment;
import com.lansator.bst.biz.homepage.home.sport.HomeSportFragment;
import com.lansator.bst.biz.homepage.home.tab.HomeTabEditActivity;
import com.lansator.bst.biz.homepage.hot.HomeHotNewsFragment;
import com.lansator.bst.biz.homepage.hotProduct.HomeHotMatchFragment;
import com.lansator.bst.biz.homepage.hotProduct.HomeHotTabFragment;
import com.lansator.bst.biz.homepage.limitBuy.HomeLimitGroupBuyFragment;
import com.lansator.bst.biz.homepage.news.HomeNewsFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsTabFragment;
import com.lansator.bst.biz.homepage.newsInfo.HomeBallNewsFragment;
import com.lansator.bst.biz.homepage.odds.OddsIndexFragment;
import com.lansator.bst.biz.homepage.recommendation.HomeRecommendTabFragment;
import com.lansator.bst.biz.homepage.score.HomeScoreTabFragment;
import com.lansator.bst.biz.homepage.strategy.EverydayStrategyFragment;
import com.lansator.bst.biz.homepage.video.HomeVideoListFragment;
import com.lansator.bst.biz.homepage.vipArea.HomeVipListFragment;
import com.lansator.bst.biz.product.cheap.ProductCheapTabFragment;
import com.lansator.bst.biz.product.expert.ExpertFragment;
import com.lansator.bst.biz.product.free.v10.ProductFreeV10Fragment;
import com.lansator.bst.biz.product.newVip.discount.HotProductDiscountFragment;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bst.widget.webview.CommonWebFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.RestoreFragmentPagerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.BallKingFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubFragment;
import com.lansator.sportsapp.biz.homepage.data2.HomePageDataFragment;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageFMReplace;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des: 首页父Fragment
 */
public class HomePageParentFragment extends BaseFragment implements HomeCallbacks.TopTabCallback, View.OnClickListener, HomeCallbacks.TabListCallback {
    private static final int TAB_INDEX_0 = 0;
    private static final int TAB_INDEX_1 = 1;
    private static final int TAB_INDEX_2 = 2;
    private static final int TAB_INDEX_3 = 3;
    private static final int TAB_INDEX_4 = 4;
    private static final int TAB_INDEX_5 = 5;
    private static final int TAB_INDEX_6 = 6;
    private static final int TAB_INDEX_7 = 7;
    private static final int TAB_INDEX_8 = 8;
    private static final int TAB_INDEX_9 = 9;
    private static final int TAB_INDEX_10 = 10;
    private static final int TAB_INDEX_11 = 11;

    private static final int TAB_INDEX_12 = 12;
    private static final int TAB_INDEX_13 = 13;
    /**
     * Request code for the tab editing screen; onActivityResult matches it to reload the tab list.
     */
    private static final int TAB_INDEX_17 = 17;

    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.chat_room_tv)
    TextView chatRoomTv;
    /**
     * Adapter built by onTopTabsLoaded; the onLoaded path uses tabAdapter instead, and selectTab
     * only consults tabAdapter.
     */
    private NoStateTabPagerAdapter pagerAdapter;

    /**
     * Top inset of 48dp, converted to pixels in onCreate, passed with every cover shown over
     * rootFl.
     */
    private Rect contentInsets;

    // =======index
    /**
     * 推荐
     */
    private int homeTabIndex = 0;
    /**
     * 热门
     */
    private int hotNewsIndex = 1;
    /**
     * 球经
     */
    private int ballNewsIndex = 2;
    /**
     * 比分
     */
    private int scoreIndex = 3;
    /**
     * 数据
     */
    private int dataIndex = 4;
    /**
     * 商城
     */
    private int goodsIndex = 5;

    /**
     * 精算
     */
    private int actuaryIndex = 6;
    /**
     * 指数
     */
    private int oddsIndex = 7;

    /**
     * 免费
     */
    private int freeProductIndex = 8;
    /**
     * 专家
     */
    private int expertIndex = 9;
    /**
     * 热门套餐
     */
    private int hotTabIndex = 10;
    /**
     * 推荐
     */
    private int recommendIndex = 11;
    /**
     * 视频
     */
    private int videoIndex = 13;
    /**
     * 限时购
     */
    private int limitBuyIndex = 14;
    /**
     * 综合
     */
    private int compositeIndex = 15;
    // =======index end

    private HomePresenter homeApi;
    /**
     * Tab list from the last successful onLoaded, in pager order; onSwitchPageAction searches it
     * by id and treats null as 'tab not present'.
     */
    private List<HomeTabItem> tabItems;
    private HomeTabPagerAdapter tabAdapter;
    @BindView(R.id.bubble_iv)
    ImageView mBubbleIv;
    /**
     * Stays null until onLazyLoad runs, so the score-tab listener checks it before use.
     */
    private BubbleWindowManager bubbleManager;
    /**
     * Kept so a reload can detach the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener tabPageChangeListener;

    @Override
    @OnClick(R.id.chat_room_tv)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.error_tv) {
            loadHomeData();
        } else if (id == R.id.chat_room_tv) {
            // Experts get the media upload dialog; any other user is sent to tab editing, and only
            // once checkLoginOrRedirect reports a valid login.
            if (UserManager.getInstance().getUser(getContext()).isExpert()) {
                MediaUploader.create(getContext(), getChildFragmentManager()).showSelectDialog();
            } else {
                // 编辑首页标签
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    Intent intent = new Intent(getContext(), HomeTabEditActivity.class);
                    // The result comes back to onActivityResult with this request code, which
                    // reloads the tabs on RESULT_OK.
                    startActivityForResult(intent, TAB_INDEX_17);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeApi = new HomePresenter(getContext());
        // Example: at density 2.0, 48dp becomes a top inset of 96 pixels; the other three sides
        // stay 0.
        contentInsets = new Rect(0, Math.round(ViewSizeUtil.dipToPx(getContext(), 48.0F)), 0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page_parent, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs the first load only when the base class triggers lazy loading, not when the view is
     * created.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadHomeData();

        // Feeds the current login state through the same handler the EventBus uses, so the chat
        // icon matches the session without waiting for a login broadcast.
        onLoginEvent(new LoginEvent(AppHelper.isLoginValid()));

        bubbleManager = new BubbleWindowManager(rootFl, "1");
    }

    /**
     * 加载首页标签数据
     */
    private void loadHomeData() {
        // The cover stays until a tab callback removes it; both callbacks call removeCover before
        // anything else.
        PageStateManager.getInstance().showCover(rootFl, contentInsets);
        homeApi.loadTabList(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled edit, leaves the current tabs as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == TAB_INDEX_17) {
            homeApi.loadTabList(this, this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for onSwitchPageAction and onLoginEvent; unregistration happens in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Ignores the request when no tab adapter exists, it has no pages, or index is outside
     * 0..count-1.
     */
    private void selectTab(int index) {
        if (tabAdapter != null && tabAdapter.getCount() > 0) {
            if (index >= 0 && index < tabAdapter.getCount()) {
                viewPager.setCurrentItem(index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(final SwitchPageAction action) {
        // The switch runs inside a PageSwitchListener handed to SwitchPageManager together with
        // this class.
        SwitchPageManager.getInstance().popIfTopPage(HomePageParentFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                String id = HomeTabItem.TAB_RECOMMEND;
                String title = "";
                int index = action.getPage();
                // A page of -1 means 'first tab' and skips the id lookup.
                if (index == -1) {
                    selectTab(0);
                    return;
                }
                // Maps the requested page number to a tab id and a title for a fallback activity;
                // numbers outside 0..13 keep TAB_RECOMMEND with an empty title.
                switch (index) {
                    case 0:
                        id = HomeTabItem.TAB_RECOMMEND;
                        title = "推荐";
                        break;
                    case 1:
                        id = HomeTabItem.TAB_HOT;
                        title = "热门";
                        break;
                    case 2:
                        id = HomeTabItem.TAB_BALL;
                        title = "球经";
                        break;
                    case 3:
                        id = HomeTabItem.TAB_SCORE;
                        title = "比分";
                        break;
                    case 4:
                        id = HomeTabItem.TAB_DATA;
                        title = "数据";
                        break;
                    case 5:
                        id = HomeTabItem.TAB_STORE;
                        title = "商城";
                        break;
                    case 6:
                        id = HomeTabItem.TAB_ACTUARY;
                        title = "精算";
                        break;
                    case 7:
                        id = HomeTabItem.TAB_ODDS;
                        title = "指数";
                        break;
                    case 8:
                        id = HomeTabItem.TAB_AI_TJ;
                        title = UserSession.isAiPlanTitle() ? "AI方案" : "AI推介";
                        break;
                    case 9:
                        id = HomeTabItem.TAB_FOOTBALL;
                        title = "足球";
                        break;
                    case 10:
                        id = HomeTabItem.TAB_BASKETBALL;
                        title = "篮球";
                        break;
                    case 11:
                        id = HomeTabItem.TAB_HOT_PRODUCT;
                        title = "热门";
                        break;
                    case 12:
                        id = HomeTabItem.TAB_PRODUCT_RECOMMEND;
                        title = "推荐";
                        break;
                    case 13:
                        id = HomeTabItem.TAB_VIDEO_LIST;
                        title = "发现";
                        break;
                }
                // Example: page 3 maps to TAB_SCORE; if tabItems holds that id at position 2,
                // selectTab(2) runs, otherwise HomeTabActivity opens with TAB_SCORE and the score
                // title.
                int tab = -1;
                if (tabItems != null) {
                    for (int i = 0; i < tabItems.size(); i++) {
                        if (TextUtils.equals(tabItems.get(i).getId(), id)) {
                            tab = i;
                            break;
                        }
                    }
                }
                // Reaching here with -1 means the id was not found or no tab list has loaded yet.
                if (tab == -1) {
                    startActivity(HomeTabActivity.newIntent(getContext(), id, title));
                } else {
                    selectTab(tab);
                }
            }
        });
    }

    /**
     * Older top-tab path: every tab is created up front in a NoStateTabPagerAdapter, instead of
     * lazily as in onLoaded.
     */
    @Override
    public void onTopTabsLoaded(boolean success, List<HomeTopTab> items) {
        PageStateManager.getInstance().removeCover(rootFl);
        // An empty or failed result falls to the else branch and shows the retry cover.
        if (success && !items.isEmpty()) {
            pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
            for (int i = 0; i < items.size(); i++) {
                HomeTopTab topTab = items.get(i);
                // A tab with a URL always becomes a web page, whatever its id.
                if (!TextUtils.isEmpty(topTab.getUrl())) {
                    pagerAdapter.addFragment(WebViewFragment.newInstance(topTab.getUrl(), true), topTab.getName());
                    continue;
                }
                // The index fields record i, the tab's position in items; ids not listed here add
                // no page at all.
                switch (topTab.getId()) {
                    case 1:
                        homeTabIndex = i;
                        pagerAdapter.addFragment(HomeNewsFragment.newInstance("1003"), topTab.getName());
                        break;
                    case 2:
                        ballNewsIndex = i;
                        pagerAdapter.addFragment(new BallNewsTabFragment(), topTab.getName());
                        break;
                    case 3:
                        scoreIndex = i;
                        pagerAdapter.addFragment(new ScoreTabFragment(), topTab.getName());
                        break;
                    case 4:
                        dataIndex = i;
                        pagerAdapter.addFragment(new HomePageDataFragment(), topTab.getName());
                        break;
                    case 6:
                        goodsIndex = i;
                        pagerAdapter.addFragment(new GoodsPageFMReplace(), topTab.getName());
                        break;
                    case 7:
                        pagerAdapter.addFragment(new OddsIndexFragment(), topTab.getName());
                        break;
                    case 8:
                        pagerAdapter.addFragment(HomePageFragment.newInstance(true), topTab.getName());
                        break;
                    case 9:
                        pagerAdapter.addFragment(new ActuarialAnalysisFragment(), topTab.getName());
                        break;
                    case 10:
                        pagerAdapter.addFragment(new MatchTabFragment(), topTab.getName());
                        break;
                }
            }
            // The tab strip must be given the pager after the adapter is set so it can read the
            // page titles.
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            // This listener only logs switches; unlike the onLoaded path, it is added without
            // removing any earlier one.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (pagerAdapter == null) return;
                    // Example: position 3 gives cid "10300" and position 12 gives "11200".
                    String cid = String.format(Locale.getDefault(), "1%02d00", position);
                    String event = String.format("首页-切换子页面-%s", pagerAdapter.getPageTitle(position));
                    StatisticsManager.logEvent(getContext(), cid, event);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            return;
        } else {
            // The cover uses this fragment as its click listener, so a click on error_tv reloads
            // through onClick.
            PageStateManager.getInstance().showClickableCover(rootFl, contentInsets, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A logout event returns here and leaves the current icon unchanged.
        if (!event.isLogin) return;

        int drawableRes;
        if (UserManager.getInstance().getUser(getContext()).isExpert()) {
            drawableRes = R.drawable.chatroom_btn_radio;
        } else {
            drawableRes = R.drawable.icon_home_tab_customer;
        }
        // Places the icon on the right of the text, leaving the other three sides empty.
        chatRoomTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    /**
     * Main tab path: pages are built lazily by HomeTabPagerAdapter from the loaded list, and it
     * replaces any earlier adapter on reload.
     */
    @Override
    public void onLoaded(boolean success, final HomeTabList tabList) {
        PageStateManager.getInstance().removeCover(rootFl);
        // A failure keeps the previous tabItems and adapter, if any, and shows the retry cover.
        if (!success) {// 加载失败
            PageStateManager.getInstance().showClickableCover(rootFl, contentInsets, this);
            return;
        }
        tabItems = tabList.getList();
        // The chat button is hidden only when the user is not an expert and the list reports no
        // more tabs; in every other case it is shown.
        if (!UserManager.getInstance().getUser(getContext()).isExpert() && !tabList.isHasMore()) {
            chatRoomTv.setVisibility(View.GONE);
        } else {
            chatRoomTv.setVisibility(View.VISIBLE);
        }

        // A new adapter on each load means page fragments are recreated from the fresh list.
        tabAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), tabItems);
        viewPager.setAdapter(tabAdapter);

        tabLayout.setViewPager(viewPager);

        // Keeps half the tab count off screen, capped at 3: 5 tabs give 2, 10 tabs give 3, and 1
        // tab gives 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(tabItems.size() / 2 <= 3 ? tabItems.size() / 2 : 3);
        // 切换到默认选中的标签
        viewPager.post(new Runnable() {
            // Posted so the default tab is chosen after the pager has processed the new adapter.
            @Override
            public void run() {
                // The server's default index is used only when it is below the page count.
                int idx = NumberUtils.toInt(tabList.getIdx());
                if (idx < tabAdapter.getCount()) {
                    viewPager.setCurrentItem(idx);
                }
            }
        });

        // 添加页面切换,统计切换页面
        if (tabPageChangeListener != null) {
            // Without this removal each reload would add one more listener, logging every switch
            // several times.
            viewPager.removeOnPageChangeListener(tabPageChangeListener);
        }
        viewPager.addOnPageChangeListener(tabPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same cid format as in onTopTabsLoaded: position 5 gives "10500".
                String cid = String.format(Locale.getDefault(),"1%02d00", position);
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    CharSequence pageTitle = adapter.getPageTitle(position);
                    // getPageTitle can return null when the position is past the list, so the
                    // event is skipped then.
                    if (pageTitle != null) {
                        String event = String.format("首页-切换子页面-%s", adapter.getPageTitle(position).toString());
                        if (getContext() != null) {
                            StatisticsManager.logEvent(getContext(), cid, event);
                        }
                    }
                }

                // Also runs when no title is available, since it depends only on the index fields.
                reportTabStatistics(position);

                // scoreIndex holds its default of 3 until getItem builds the score page and stores
                // its real position.
                if (position == scoreIndex) {
                    if (bubbleManager != null) {
                        bubbleManager.showFrame();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Tab 切换统计
     */
    private void reportTabStatistics(int position) {
        // Compares the position with the index fields in a fixed order and stops at the first
        // match; -1 means no event is tracked.
        int eventId = -1;
        // If two fields hold the same position, the earlier branch wins; for example, when getItem
        // has stored scoreIndex 2 and no earlier field equals 2, selecting position 2 tracks "14".
        if (position == freeProductIndex) {
            eventId = 1;
        } else if (position == expertIndex) {
            eventId = 2;
        } else if (position == hotTabIndex) {
            eventId = 10;
        } else if (position == hotNewsIndex) {
            eventId = 12;
        } else if (position == ballNewsIndex) {
            eventId = 13;
        } else if (position == scoreIndex) {
            eventId = 14;
        } else if (position == dataIndex) {
            eventId = 15;
        }
        // Event ids are sent as strings, so 14 becomes "14".
        if (eventId > 0) {
            EventTracker.track(getContext(), String.valueOf(eventId));
        }
    }


    /**
     * TAB适配器
     */
    private class HomeTabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The list passed in, not a copy; getCount and getPageTitle read it directly, so it must
         * not be null.
         */
        private List<HomeTabItem> items;

        public HomeTabPagerAdapter(FragmentManager fm, List<HomeTabItem> items) {
            super(fm);
            this.items = items;
        }

        /**
         * Called by FragmentStatePagerAdapter only when a page must be created, so each index
         * field is set only once its page has been built at least once.
         */
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            HomeTabItem item = items.get(position);
            // A URL on the item takes priority over its id, as in onTopTabsLoaded.
            if (!TextUtils.isEmpty(item.getUrl())) {
                return CommonWebFragment.newInstance(item.getUrl());
            }
            // Only some branches store their position in an index field; the others create their
            // page without touching any shared state.
            switch (item.getId()) {
                case HomeTabItem.TAB_RECOMMEND: // 推荐
                    homeTabIndex = position;
                    return HomePageFragment.newInstance(true);

                case HomeTabItem.TAB_HOT: // 热门
                    hotNewsIndex = position;
                    return HomeHotNewsFragment.newInstance();

                case HomeTabItem.TAB_BALL: // 球经
                    ballNewsIndex = position;
                    return new HomeBallNewsFragment();

                case HomeTabItem.TAB_ACTUARY: // 精算
                    actuaryIndex = position;
                    return new ActuarialAnalysisFragment();

                case HomeTabItem.TAB_SCORE: // 比分
                    scoreIndex = position;
                    return new HomeScoreTabFragment();

                case HomeTabItem.TAB_ODDS: // 指数
                    oddsIndex = position;
                    return new OddsIndexFragment();

                case HomeTabItem.TAB_DATA: // 数据
                    dataIndex = position;
                    return new HomePageDataFragment();

                case HomeTabItem.TAB_STORE: // 商城
                    goodsIndex = position;
                    return new GoodsPageFMReplace();

                case HomeTabItem.TAB_FREE:
                    return new ProductFreeV10Fragment();

                case HomeTabItem.TAB_TJ_ESSENCE:
                    return ExpertFragment.newInstance(ExpertFragment.TYPE_EXPERTS, "1");

                case HomeTabItem.TAB_TJ_CORE:
                    return ExpertFragment.newInstance(ExpertFragment.TYPE_RANK, "2");

                case HomeTabItem.TAB_HOT_SALE:
                    return new HotProductDiscountFragment();

                case HomeTabItem.TAB_DK:
                    return NewDKTabFragment.newInstance(false);

                case HomeTabItem.TAB_BK:
                    return BallKingFragment.newInstance(false);

                case HomeTabItem.TAB_CLUB:
                    return new RecommendClubFragment();

                case HomeTabItem.TAB_ATTENTION:
                    return new UserAttentionFragment();

                case HomeTabItem.TAB_AI_TJ:
                    return new HomeAIFragment();

                case HomeTabItem.TAB_HOT_PRODUCT: // 热门
                    hotTabIndex = position;
                    return new HomeHotTabFragment();
                case HomeTabItem.TAB_PRODUCT_RECOMMEND: // 推荐
                    recommendIndex = position;
                    return new HomeRecommendTabFragment();
                case HomeTabItem.TAB_VIDEO_LIST: // 视频
                    videoIndex = position;
                    return new HomeVideoListFragment();
                case HomeTabItem.TAB_LIMIT_GROUP_BUY: // 限时购
                    limitBuyIndex = position;
                    return new HomeLimitGroupBuyFragment();
                case HomeTabItem.TAB_HOT_MATCH:
                    return new HomeHotMatchFragment();

                // The football, basketball, TAB_LC and TAB_JC tabs share one fragment type, told
                // apart by the item's sports, type and ad type.
                case HomeTabItem.TAB_FOOTBALL: // 足球
                case HomeTabItem.TAB_BASKETBALL: // 篮球
                case HomeTabItem.TAB_LC:
                case HomeTabItem.TAB_JC:
                    return HomeSportFragment.newInstance(item.getSports(), item.getType(), item.getAdType());

                case HomeTabItem.TAB_EVERYDAY:
                    return new EverydayStrategyFragment();

                case HomeTabItem.TAB_ADVANCE:
                    return new HomeVipListFragment();

                case HomeTabItem.TAB_CHEAPER:
                    return new ProductCheapTabFragment();

                case HomeTabItem.TAB_SPORT_COMPOSITE:
                    compositeIndex = position;
                    return new HomeCompositeFragment();

                // Items with a URL returned above, so an unknown id here always gets the fixed web
                // address.
                default:
                    return TextUtils.isEmpty(item.getUrl()) ? CommonWebFragment.newInstance("http://vip.sports.example/v2/#/main_index") : CommonWebFragment.newInstance(item.getUrl());
            }
        }

        /**
         * Positions at or past the list size defer to PagerAdapter, which returns null; the
         * page-change listener checks for that.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (items == null || items.size() <= position) return super.getPageTitle(position);

            return items.get(position).getTitle();
        }

        /**
         * Passes straight through, while restoreState below discards what is saved.
         */
        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        /**
         * Left empty so that after recreation every page is built anew by getItem, and the index
         * fields are refilled as that happens.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // 不恢复页面状态
        }

        /**
         * Counts the current list, so the pager shows exactly one page per loaded tab.
         */
        @Override
        public int getCount() {
            return items.size();
        }
    }

    /**
     * Keeps ready-made fragments and titles in two parallel lists filled in pairs by addPage.
     */
    private class TabPageAdapter extends RestoreFragmentPagerAdapter {
        /**
         * Position i in titles always belongs to position i in fragments, because addPage and
         * clear change both lists together.
         */
        private List<String> titles;
        private List<android.support.v4.app.Fragment> fragments;

        public TabPageAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
        }

        /**
         * Returns the stored instance rather than creating a new one, so one fragment object
         * belongs to one position.
         */
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Appends to the end, so pages appear in the order they were added.
         */
        public void addPage(String title, android.support.v4.app.Fragment fragment) {
            this.titles.add(title);
            this.fragments.add(fragment);
        }

        /**
         * Empties both lists; the pager only sees the change once it refreshes its pages.
         */
        public void clear() {
            this.titles.clear();
            this.fragments.clear();
        }
    }
}
