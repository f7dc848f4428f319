/*
 * Shows the top-level tabbed pager, with tabs loaded through HomePresenter. onLazyLoad creates the
 * presenter and an empty adapter, shows loading and requests tabs. onTopTabsLoaded then shows the
 * error view, the empty view or the pages built by showTabs. showTabs maps each tab to a web page
 * or to a native page by numeric id and records each type's pager position in index fields, which
 * onSwitchPage later uses to translate page numbers. Binding in onCreateView fills the annotated
 * view fields and wires the service icon to onViewClicked.
 */
package com.lansator.bst.biz.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomePresenter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newbie.expert.MeetingExpertFragment;
import com.lansator.bst.biz.lotteryStore.LotteryStoreFragment;
import com.lansator.bst.biz.product.basket.ProductBasketballFragment;
import com.lansator.bst.biz.product.expert.ExpertFragment;
import com.lansator.bst.biz.product.football.ProductFootballFragment;
import com.lansator.bst.biz.product.newVip.newbie.ProductNewbieFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.guide.GuideHelper;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名家
 */
public class ProductFragment extends BaseFragment implements HomeCallbacks.TopTabCallback, View.OnClickListener {
    /**
     * Each value serves as a tab id in showTabs and as a 1-based page number in onSwitchPage; id 5
     * has no constant, so neither method maps it.
     */
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int TYPE_3 = 3;
    private static final int TYPE_4 = 4;
    private static final int TYPE_7 = 7;
    private static final int TYPE_6 = 6;
    private static final int TYPE_8 = 8;
    /**
     * These defaults apply until showTabs overwrites them; basketballTabIndex and lotteryTabIndex
     * both start at 2.
     */
    private int expertTabIndex = 0;
    private int expertFootballTabIndex = 1;
    private int lotteryTabIndex = 2;
    private int newbieTabIndex = 3;

    private int basketballTabIndex = 2;
    private int footballTabIndex = 1;

    private int meetingTabIndex = 0;

    private HomePresenter homeTopTabApi;
    /**
     * Created in onLazyLoad and reused across reloads; showTabs clears it before refilling it.
     */
    NoStateTabPagerAdapter pagerAdapter;
    @BindView(R.id.product_multiple_view)
    MultipleStatusView mProductMultipleView;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Holds only tabs that produced a page, so entry i names pager position i for the page-change
     * listener.
     */
    private List<HomeTopTab> tabs;

    private GuideHelper guideHelper;

    /**
     * Rebuilds the pages from the list. The adapter is cleared first so a reload does not append
     * to the old pages. Non-URL tabs with unknown ids add no page, so positions come from the
     * adapter count and only tabs that got a page are kept.
     */
    private void showTabs(List<HomeTopTab> list) {
        this.tabs = new ArrayList<>();
        mProductMultipleView.showContent();
        pagerAdapter.clear();
        int startIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            HomeTopTab tab = list.get(i);
            // Worked example: for a list holding a URL tab, then a tab with id 5, then a tab with
            // id 1, the URL tab gets page 0, the id 5 tab adds nothing, and the id 1 tab gets page
            // 1, so expertTabIndex is 1 and tabs holds two entries.
            int page = pagerAdapter.getCount();
            boolean needShow = !TextUtils.isEmpty(tab.getUrl());
            // If a default tab adds no page, startIndex points at the position the next added page
            // will take.
            if (tab.isDefault()) {
                startIndex = page;
            }
            if (needShow) {
                pagerAdapter.addFragment(WebViewFragment.newInstance(tab.getUrl(), true), tab.getName());
            } else {
                int id = tab.getId();
                switch (id) {
                    case TYPE_1:
                        expertTabIndex = page;
                        // The tab id is passed on as a string together with the list kind.
                        pagerAdapter.addFragment(ExpertFragment.newInstance(ExpertFragment.TYPE_EXPERTS, String.valueOf(tab.getId())), tab.getName());
                        break;
                    case TYPE_2:
                        expertFootballTabIndex = page;
                        pagerAdapter.addFragment(ExpertFragment.newInstance(ExpertFragment.TYPE_RANK, String.valueOf(tab.getId())), tab.getName());
                        break;
                    case TYPE_3:
                        lotteryTabIndex = page;
                        pagerAdapter.addFragment(LotteryStoreFragment.newInstance(true), tab.getName());
                        break;
                    case TYPE_4:  // 新人
                        newbieTabIndex = page;
                        pagerAdapter.addFragment(new ProductNewbieFragment(), tab.getName());
                        break;
                    case TYPE_6:  // 足球
                        footballTabIndex = page;
                        pagerAdapter.addFragment(new ProductFootballFragment(), tab.getName());
                        break;
                    case TYPE_7:  // 篮球
                        basketballTabIndex = page;
                        pagerAdapter.addFragment(new ProductBasketballFragment(), tab.getName());
                        break;
                    case TYPE_8:  // 会议专家
                        meetingTabIndex = page;
                        pagerAdapter.addFragment(new MeetingExpertFragment(), tab.getName());
                        break;
                }
            }
            // A larger count means this tab added a page, so the tab is kept.
            if (pagerAdapter.getCount() > page) {
                tabs.add(tab);
            }
        }

        mViewPager.setAdapter(pagerAdapter);
        mTabStrip.setViewPager(mViewPager);
        // Setting the limit to the page count keeps every page alive after its first creation.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        // The argument is unused; this call lets a pending switch request act now that the index
        // fields are filled.
        onSwitchPage(null);

        // Registration waits until the index fields are filled; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // The posted runnable needs a final copy, because startIndex is reassigned in the loop.
        final int startIndex1 = startIndex;
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(startIndex1);
            }
        });

        guideHelper.fetchGuideInfo(true, 2);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        homeTopTabApi = new HomePresenter(getContext());
        // The fragment itself handles the retry click; onClick reacts to the error text id.
        mProductMultipleView.setOnRetryClickListener(this);
        mProductMultipleView.showLoading();
        // Results come back through onTopTabsLoaded.
        homeTopTabApi.loadTopTabs(this, this);
        // showTabs uses this adapter, so it has to exist before onTopTabsLoaded delivers tabs.
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);
                getActivity().getWindow().getDecorView().findViewById(R.id.status_bar_view);

                // The guard skips logging before the tabs arrive and for positions past the kept
                // tabs.
                if (tabs == null || position >= tabs.size()) return;
                String eventId = "名家推介-切换" + tabs.get(position).getName();
                StatisticsManager.logEvent(getContext(), "20100", eventId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapping the error text shows loading again and repeats the tab request.
        switch (v.getId()) {
            case R.id.default_load_error_text:
                mProductMultipleView.showLoading();
                homeTopTabApi.loadTopTabs(this, this);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideHelper = new GuideHelper(getActivity(), getChildFragmentManager(), "4");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_product, container, false);
        // Binding fills the @BindView fields and connects the service icon to onViewClicked.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard is needed because registration happens only after showTabs has run.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getActivity().getWindow().getDecorView().findViewById(R.id.status_bar_view);
    }

    @OnClick(R.id.service_iv)
    public void onViewClicked() {
        IntentUtils.openChat(getActivity());
        StatisticsManager.logEvent(getContext(), "20109", "名家推介-点击右上角客服");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction act) {
        SwitchPageManager.getInstance().popIfTopPage(ProductFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(final SwitchPageAction action) {
                // For example, getPage() 5 gives index 6, TYPE_6, which resolves to
                // footballTabIndex; getPage() 4 gives 5, which matches no case, so the raw
                // position 4 is used.
                int index = action.getPage() + 1;
                int realPage = action.getPage();
                switch (index) {
                    case TYPE_1:
                        realPage = expertTabIndex;
                        break;
                    case TYPE_2:
                        realPage = expertFootballTabIndex;
                        break;
                    case TYPE_3:
                        realPage = lotteryTabIndex;
                        break;
                    case TYPE_4:  // 新人
                        realPage = newbieTabIndex;
                        break;
                    case TYPE_6:  // 足球
                        realPage = footballTabIndex;
                        break;
                    case TYPE_7:  // 篮球
                        realPage = basketballTabIndex;
                        break;
                    case TYPE_8:  // 会议专家
                        realPage = meetingTabIndex;
                        break;
                }
                // The adapter is not attached until showTabs runs, so requests that arrive before
                // then are dropped.
                if (null == mViewPager || mViewPager.getAdapter() == null)
                    return;
                // Out-of-range positions are ignored rather than selected.
                if (mViewPager.getAdapter().getCount() > 0
                        && realPage >= 0 && realPage < mViewPager.getAdapter().getCount()) {
                    mViewPager.setCurrentItem(realPage);
                }

            }
        });
    }

    @Override
    public void onTopTabsLoaded(boolean success, List<HomeTopTab> model) {
        // A failed request shows the error view, and an empty list shows the empty view; only a
        // non-empty list builds the pages.
        if (success) {
            if (model.size() == 0) {
                mProductMultipleView.showEmpty();
            } else {
                showTabs(model);
            }
        } else {
            mProductMultipleView.showError();
        }
    }
}
