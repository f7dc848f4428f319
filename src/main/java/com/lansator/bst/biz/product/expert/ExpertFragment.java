/*
 * Runs a product page in one of two modes set by tabType, an experts header or a ranking header,
 * and fills it from a presenter through the ProductExpertView callbacks. onCreate reads tabType
 * and kind from the arguments and builds the presenter and loading view, and onCreateView inflates
 * and binds the layout. onLazyLoad then builds the adapters and tabs, starts the presenter and
 * registers with EventBus. Presenter results fill the header lists, the ad banner and the tab
 * badges. Pull-to-refresh reloads the presenter and the current tab, and is allowed only when the
 * app bar is fully expanded and the current tab permits it.
 */
package com.lansator.bst.biz.product.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.gold.GoldRecommendFragment;
import com.lansator.bst.biz.product.expert.header.ExpertRankItemDelegate;
import com.lansator.bst.biz.product.vip.FeaturesGroupID;
import com.lansator.bst.biz.product.vip.NewVipAreaGroupID;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.bstapplib.R;
import com.lansator.statistics.ClickLogApi;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCustomIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertFragment extends BaseFragment implements ProductExpertContract.ProductExpertView,
        RaidersAdapter.OnRankSelectedListener,
        RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,
        LoadStatusView.OnRetryListener, BaseLiveFragment.LiveListener, AdPagerAdapter.OnAdClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String TAB_ARG_KEY = "tab";
    public static final String KIND_ARG_KEY = "kind";

    /**
     * Values for tabType; most branches test only for TYPE_EXPERTS, so any other value takes the
     * ranking path.
     */
    public static final int TYPE_EXPERTS = 0;
    public static final int TYPE_RANK = 1;
    @BindView(R.id.content_pager)
    CustomViewPager mContentPager;
    @BindView(R.id.content_fl)
    FrameLayout mContentFl;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.experts_rv)
    LooperPageRecyclerView mExpertsRv;
    @BindView(R.id.package_rv)
    RecyclerView mPackageRv;
    @BindView(R.id.group_rv)
    RecyclerView mGroupRv;
    @BindView(R.id.custom_indicator)
    RecyclerViewCustomIndicator mIndicatorLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ad_rv)
    LooperPageRecyclerView mAdRv;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.bottom_view)
    LinearLayout bottom_view;
    @BindView(R.id.bt_view)
    LinearLayout bt_view;

    @BindView(R.id.Raiders_Recycler)
    RecyclerView mRaidersRecycler;

    @BindView(R.id.group_title_fl)
    FrameLayout mGroupTitleFl;
    @BindView(R.id.experts_view)
    LinearLayout mExpertsView;
    @BindView(R.id.rank_view)
    LinearLayout mRankView;

    /**
     * Cached by showExpert in ranking mode so onRankSelected can switch lists without a reload;
     * both stay null until the first showExpert.
     */
    List<RaidersModle> winTopList;
    List<RaidersModle> buyTopList;

    private ProductExpertContract.ProductExpertPresenter presenter;
    private LoadMoreDelegationAdapter expertsAdapter;
    private LoadMoreDelegationAdapter rankAdapter;
    private LoadMoreDelegationAdapter packageAdapter;
    private LoadMoreDelegationAdapter groupAdapter;
    private TabPagerAdapter tabPagerAdapter;
    private LoadStatusView loadingView;
    private TextView europeCountView;
    private TextView asiaCountView;

    /**
     * Last AppBarLayout vertical offset: 0 when fully expanded and negative while collapsing;
     * isAtTop reads it.
     */
    private int scrollOffset;
    private GoldRecommendFragment goldRecommendFragment;
    RaidersAdapter raidersAdapter;
    int tabType = TYPE_EXPERTS;

    /**
     * Replaced in onCreate whenever arguments exist, and passed to every GoldRecommendFragment
     * tab; Bundle.getString gives null if the key was never put.
     */
    private String kind = "2";

    List<Object> items = new ArrayList<>();

    /**
     * Runs from onLazyLoad, after ButterKnife has bound the views, and before presenter.start so
     * the adapters exist when results arrive.
     */
    private void setupPageViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // Only one of expertsAdapter and rankAdapter is created, so code that touches either one
        // checks tabType first.
        if (tabType == TYPE_EXPERTS) {
            mExpertsView.setVisibility(View.VISIBLE);
            mRankView.setVisibility(View.GONE);
            //专家头部
            expertsAdapter = new LoadMoreDelegationAdapter(false, null);
            expertsAdapter.delegatesManager.addDelegate(new ExpertListDelegate(getActivity()));
            expertsAdapter.delegatesManager.addDelegate(new TabsDelegate(getActivity()));
            mExpertsRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mExpertsRv.setAdapter(expertsAdapter);
            // Passes a fixed count of 2, while the ad indicator passes its list size.
            mIndicatorLayout.attachRecyclerView(2, mExpertsRv);
        } else {
            mExpertsView.setVisibility(View.GONE);
            mRankView.setVisibility(View.VISIBLE);
            //红人榜头部
            rankAdapter = new LoadMoreDelegationAdapter(false, null);
            rankAdapter.delegatesManager.addDelegate(new ExpertRankItemDelegate());
            mRaidersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRaidersRecycler.setAdapter(rankAdapter);
        }

        packageAdapter = new LoadMoreDelegationAdapter(false, null);
        packageAdapter.delegatesManager.addDelegate(new PackageDelegate(getActivity()));//金牌套餐
        packageAdapter.delegatesManager.addDelegate(new ClickDelegate(getActivity()));
        mPackageRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mPackageRv.setAdapter(packageAdapter);

        // The group delegate depends on tabType, and showExpert feeds this adapter the list that
        // matches the same tabType.
        groupAdapter = new LoadMoreDelegationAdapter(false, null);
        if (tabType == TYPE_EXPERTS) {
            bottom_view.setVisibility(View.VISIBLE);
            bt_view.setVisibility(View.GONE);
            groupAdapter.delegatesManager.addDelegate(new NewVipAreaGroupID(getActivity(), true));//新VIP特权
        } else {
            bottom_view.setVisibility(View.GONE);
            bt_view.setVisibility(View.VISIBLE);
            groupAdapter.delegatesManager.addDelegate(new FeaturesGroupID(getActivity(), true));//BT特权
        }
        groupAdapter.delegatesManager.addDelegate(new ExpertTitleAdapter());
        groupAdapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        mGroupRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGroupRv.setAdapter(groupAdapter);
        setupTabs();

        // Applies any pending page-switch request now that tabPagerAdapter exists; the null
        // argument is not read, since the listener gets its own action.
        onSwitchPage(null);
    }

    private void setupGoldRecommend() {
        setHeadMinHeight(0);
        mContentPager.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mContentFl.setVisibility(View.VISIBLE);
        FragmentSwitcher switcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.content_fl);
        GoldRecommendFragment fragment = GoldRecommendFragment.newGradeInstance("0", tabType);
        switcher.showFragment(fragment, fragment.getClass().getName() + "all");
    }

    /**
     * Builds five tabs in either mode: an unfiltered tab, then three filter tabs (experts) or two
     * league tabs plus a match-analysis tab (ranking), then a tab with the "5" argument.
     */
    private void setupTabs() {
        // Keeps a 40dp minimum height on the header.
        setHeadMinHeight(40);
        mContentPager.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.VISIBLE);
        mContentFl.setVisibility(View.GONE);
        tabPagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(GoldRecommendFragment.newFilterKindInstance("0", 0, kind), "全部");
        if(tabType == TYPE_EXPERTS){
            tabPagerAdapter.addFragment(GoldRecommendFragment.newFilterKindInstance("0", 9, kind), "单关");
            tabPagerAdapter.addFragment(GoldRecommendFragment.newFilterKindInstance("0", 10, kind), "串关");
            tabPagerAdapter.addFragment(GoldRecommendFragment.newFilterKindInstance("0", 11, kind), "比分");
        }else{
            tabPagerAdapter.addFragment(GoldRecommendFragment.newFilterKindInstance("1", 0, kind), "大联赛");
            tabPagerAdapter.addFragment(GoldRecommendFragment.newFilterKindInstance("2", 0, kind), "小联赛");
            tabPagerAdapter.addFragment(MatchAnalysisFragment.newInstance(0), "热门赛事");
        }
        tabPagerAdapter.addFragment(GoldRecommendFragment.newFilterKindInstance("5", 0, kind), "我的关注");
        // Clears the pager's existing child views before the new adapter is attached.
        mContentPager.removeAllViews();
        mContentPager.setAdapter(tabPagerAdapter);
        mTabLayout.setupWithViewPager(mContentPager);
        // Sets the offscreen limit to the tab count, here 5, so every tab page stays alive and
        // keeps its state while the user switches tabs.
        mContentPager.setOffscreenPageLimit(tabPagerAdapter.getCount());
        mContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the tab 1-based, so position 0 is logged as 1.
                ClickLogApi.reportClickPosition9(getActivity(), position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Logs the first tab by hand, because onPageSelected does not fire for the item shown at
        // start.
        ClickLogApi.reportClickPosition9(getActivity(), 1);
        // Only tabs 1 and 2 get badge views; showSingleNewCount writes to them, and they stay null
        // if a tab or its custom view is missing.
        europeCountView = setupCustomTab(mTabLayout.getTabAt(1));
        asiaCountView = setupCustomTab(mTabLayout.getTabAt(2));
    }

    public static ExpertFragment newInstance(int tabType, String kind) {
        ExpertFragment fragment = new ExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_ARG_KEY, tabType);
        bundle.putString(KIND_ARG_KEY, kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page counts as at top only when the app bar offset is 0 or above and the current tab
     * allows a refresh. Tabs that are neither BaseLiveFragment nor Refreshable count as allowing
     * it. Example: an offset of -30 gives false whatever the tab says.
     */
    private boolean isAtTop() {
        boolean liveEnabled = true;
        if (tabPagerAdapter != null && tabPagerAdapter.getCount() != 0) {
            Fragment fragment = tabPagerAdapter.getFragments().get(mContentPager.getCurrentItem());
            if (fragment instanceof BaseLiveFragment) {
                liveEnabled = ((BaseLiveFragment) fragment).isLiveEnabled();
            } else if (fragment instanceof Refreshable) {
                liveEnabled = ((Refreshable) fragment).canPullToRefresh();
            }
        }
        return !(scrollOffset < 0 || !liveEnabled);
    }

    /**
     * Expects a non-empty list (showAdvertises checks). The first item's width-to-height ratio
     * sets the banner height for all ads: a 1080px screen with FWIDTH 750 and FHEIGHT 300 gives
     * 1080*300/750 = 432px. The multiplication runs before the integer division so precision is
     * kept. When FWIDTH is 0 or below, the height falls back to a third of the screen width,
     * 360px.
     */
    private void setupAdBanner(final List<AdvertiseItem> list) {
        AdvertiseItem item = list.get(0);
        int height;
        if (item.getFWIDTH() > 0) {
            height = ViewSizeUtil.getAppScreenWidth(getActivity()) * item.getFHEIGHT() / item.getFWIDTH();
        } else {
            height = ViewSizeUtil.getAppScreenWidth(getActivity()) / 3;
        }
        ViewGroup.LayoutParams layoutParams = mAdLayout.getLayoutParams();
        layoutParams.height = height;
        mAdLayout.setLayoutParams(layoutParams);
        mAdRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        AdPagerAdapter adapter = new AdPagerAdapter(getActivity(), list, this);
        mAdRv.setAdapter(adapter);
        mAdIndicatorRv.attachRecyclerView(list.size(), mAdRv);
    }

    /**
     * Converts the dp value to pixels before setting the minimum height.
     */
    private void setHeadMinHeight(int minHeight) {
        mHeadLl.setMinimumHeight(AbViewUtil.dip2px(getActivity(), minHeight));
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        setupPageViews();
        // Must follow setupPageViews, because presenter results write into the adapters built
        // there.
        presenter.start();
        // Registered here and unregistered in onDestroyView; it comes after setupPageViews, so
        // events only arrive once tabPagerAdapter exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Stops the refresh spinner; onFinish2 does the same for the live-fragment callback.
     */
    @Override
    public void onLoadFinished() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }

    @Override
    public void onFinish2() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Ranking mode only, because rankAdapter stays null in experts mode. Position 0 shows the win
     * list and any other position shows the buy list.
     */
    @Override
    public void onRankSelected(int position) {
        rankAdapter.clearItems();
        rankAdapter.addItem(position == 0 ? winTopList : buyTopList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabType = arguments.getInt(TAB_ARG_KEY);
            kind = arguments.getString(KIND_ARG_KEY);
        }
        // Builds the presenter with this view and the tabType just read; setPresenter can replace
        // it later.
        presenter = new ProductExpertPresenterImpl(this,tabType);
        loadingView = new LoadStatusView.Builder(getActivity()).build();
        loadingView.setOnRetryListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout inside loadingView, so showContent and showError can swap between
        // content and error states.
        View view = loadingView.setContentById(R.layout.fragment_product_expert);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the header data first, then refreshes only the visible tab according to its type.
     * The early returns cover tabs not yet built and a current index beyond the fragment list.
     */
    @Override
    public void onRefresh() {
        presenter.loadData();
        if (tabPagerAdapter == null) {
            return;
        }
        List<Fragment> fragments = tabPagerAdapter.getFragments();
        if (mContentPager.getCurrentItem() >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(mContentPager.getCurrentItem());
        if (fragment instanceof BaseLiveFragment) {
            ((BaseLiveFragment) fragment).loadLiveData();
        } else if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refreshData();
        }
    }

    @Override
    public void setPresenter(ProductExpertContract.ProductExpertPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        // Shows the error state; its retry button leads to onRetry, which calls
        // presenter.loadData.
        loadingView.showError();
    }

    /**
     * Also switches loadingView from its loading or error state to the content.
     */
    @Override
    public void showExpert(ProductExpertModel model) {
        loadingView.showContent();
        if (tabType == TYPE_EXPERTS) {
            expertsAdapter.clearItems();
            expertsAdapter.addItem(model.getExpertList());
            expertsAdapter.addItem(model.getTabs());
        } else {
            winTopList = model.getWinTop();
            buyTopList = model.getBuyTop();
            rankAdapter.clearItems();
            rankAdapter.addItem(new ExpertRankItemDelegate.RankData(winTopList, buyTopList));
        }

        // Package list: getGroups fills packageAdapter, and an empty list hides the row.
        if (model.getGroups().size() == 0) {
            mPackageRv.setVisibility(View.GONE);
        } else {
            mPackageRv.setVisibility(View.VISIBLE);
            packageAdapter.setItems(model.getGroups());
        }

        // The group row and its title are hidden when the list for the current mode is empty:
        // packages in experts mode, character in TYPE_RANK mode.
        if (tabType == TYPE_EXPERTS && model.getPackages().size() == 0) {
            mGroupRv.setVisibility(View.GONE);
            mGroupTitleFl.setVisibility(View.GONE);
        } else if(tabType == TYPE_RANK && model.getCharacter().size() == 0){
            mGroupRv.setVisibility(View.GONE);
            mGroupTitleFl.setVisibility(View.GONE);
        }else{
            mGroupRv.setVisibility(View.VISIBLE);
            mGroupTitleFl.setVisibility(View.VISIBLE);
            // Only the list matching tabType reaches groupAdapter, since its group delegate
            // renders only that list.
            if (tabType == TYPE_EXPERTS && model.getPackages().size() > 0) {
                groupAdapter.setItems(model.getPackages());     //新VIP特权
            }
            if (tabType != TYPE_EXPERTS && model.getCharacter().size() > 0) {
                groupAdapter.setItems(model.getCharacter());      //BT特权
            }
        }
    }

    @Override
    public void showSingleNewCount(SingleNewCount count) {
        // The badge views are null when setupCustomTab found no custom view, so each is updated
        // only if it exists.
        if (europeCountView != null) {
            europeCountView.setVisibility(count.hasEurope() ? View.VISIBLE : View.GONE);
            europeCountView.setText(count.getEuropeCount());
        }
        if (asiaCountView != null) {
            asiaCountView.setVisibility(count.hasAsia() ? View.VISIBLE : View.GONE);
            asiaCountView.setText(count.getAsiaCount());
        }
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> advertises) {
        // An empty list hides the banner; otherwise setupAdBanner is called and can safely read
        // item 0.
        if (advertises.size() == 0) {
            mAdLayout.setVisibility(View.GONE);
        } else {
            mAdLayout.setVisibility(View.VISIBLE);
            setupAdBanner(advertises);
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // RefreshLayout starts a pull only when this returns false, which means only when isAtTop
        // is true.
        return !isAtTop();
    }

    /**
     * Runs both as an EventBus subscriber on the main thread and as a direct call from
     * setupPageViews. The listener moves the pager to the requested page only when that index is
     * below the tab count, so requests out of range are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        SwitchPageManager.getInstance().popIfTopPage(ExpertFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                int tabCount = tabPagerAdapter.getCount();
                if (action.getPage() < tabCount) {
                    mContentPager.setCurrentItem(action.getPage());
                }
            }
        });
    }

    /**
     * 设置tab自定义布局，取出角标的TextView显示
     */
    private TextView setupCustomTab(TabLayout.Tab tabAt) {
        if (tabAt != null) {
            // Swaps in the badge layout; the tab's own text is copied into its title view, and its
            // count view is returned to the caller.
            tabAt.setCustomView(R.layout.view_hot_recommend_tab);
            if (tabAt.getCustomView() != null) {
                TextView titleTv = (TextView) tabAt.getCustomView().findViewById(R.id.title_tv);
                TextView countTv = (TextView) tabAt.getCustomView().findViewById(R.id.count_tv);
                titleTv.setText(tabAt.getText());
                return countTv;
            }
        }
        return null;
    }

    @Override
    public void onAdClick(AdvertiseItem item) {
        // Ads with an empty or null URL do nothing when clicked.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

}
