/*
 * Hosts a four-page ViewPager of guessing lists and keeps its sliding tab indicator, a red "new
 * items" dot and the selected page in step with it. Setup runs once from onActivityCreated: it
 * sizes the indicator, builds the pages, asks the server whether to show the dot, then registers
 * the page listener and two local broadcast receivers that jump to a fixed tab. Every page gets
 * this fragment as its LiveListener, so their finish calls are passed up through onFinish2, while
 * loadLiveData is pushed down to whichever page is showing. Page jumps requested through
 * SwitchPageManager end in selectPage, which ignores out-of-range indexes.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.raceQuiztab.MatchGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.BKRecommendFragment;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameBkFragment extends BaseLiveFragment implements ViewPager.OnPageChangeListener, BaseLiveFragment.LiveListener {
    /**
     * Action that newGuessReceiver listens for; a local broadcast carrying it opens the page at
     * index 1 and reloads that page's data.
     */
    public static final String NEW_GUESS_ACTION = "com.bst.new.guess";
    /**
     * Holds the pages in the order initPagerAdapter adds them; the TAB_ constants below are
     * indexes into that order.
     */
    private NoStateTabPagerAdapter tabPagerAdapter;
    @BindView(R.id.game_bk_tab_point_view)
    View mPointView;
    @BindView(R.id.game_bk_tab_indicator_view)
    View mIndicatorView;
    @BindView(R.id.game_bk_tab_indicator_layout)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.game_bk_view_pager)
    ViewPager mViewPager;

    /**
     * Kept as a field so newGuessReceiver can reload this page directly.
     */
    private NewGuessFragment newGuessFragment;

    /**
     * 显示最新竞猜提示红点（服务器）
     */
    private void showRedPointFromServer() {

        // The stored last refresh time goes out as "time", so the server's answer is relative to
        // when the user last looked.
        String lastTime = PreferenceHelper.getNewGuessRefreshTime(getActivity());
        AbRequestParams params = new AbRequestParams();
        params.put("time",lastTime);
        String getNewGuessUrl =  ApiUrls.ApiNiuCheckNewJcUrl;
        LogUtil.logMessage("aaa","球王争霸-最新竞猜是否有新的url:" + getNewGuessUrl);
        httpUtil.get(getNewGuessUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel commonJsonModel = JsonHelper.parseObjectQuietly(content,BaseModel.class);
                // An unparseable response leaves the dot as it is.
                if (commonJsonModel == null)
                    return;

                // Only the exact string "true" shows the dot; any other data hides it with
                // INVISIBLE, which keeps its space in the layout.
                mPointView.setVisibility("true".equals(commonJsonModel.getData()) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    private void initPagerAdapter() {
        // Reads mIndicatorView, so this must run after ButterKnife has bound views in
        // onCreateView.
        initIndicatorWidth();

        tabPagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        newGuessFragment = new NewGuessFragment();
        BaseLiveFragment worldCupGuessFragment = new MatchGuessFragment();
        worldCupGuessFragment.setListener(this);
        // Add order fixes the page indexes: 0 match guessing, 1 newest guessing, 2 in-play
        // guessing, 3 ranking, matching TAB_MATCH_GUESS through TAB_LIST.
        tabPagerAdapter.addFragment(worldCupGuessFragment, "赛事竞猜");
        newGuessFragment.setListener(this);
        tabPagerAdapter.addFragment(newGuessFragment, "最新竞猜");
        BaseLiveFragment list = new BallPromotionFragement();
        list.setListener(this);
        tabPagerAdapter.addFragment(list, "滚球竞猜");

        BaseLiveFragment recommendFragment = new BKRecommendFragment();
        recommendFragment.setListener(this);
        tabPagerAdapter.addFragment(recommendFragment, "红人榜");

        mViewPager.setAdapter(tabPagerAdapter);
        // A limit equal to the page count (4) keeps every page alive off screen, so switching tabs
        // never rebuilds a page.
        mViewPager.setOffscreenPageLimit(tabPagerAdapter.getCount());

        showRedPointFromServer();
        mViewPager.addOnPageChangeListener(this);
        registerBroadcastReceivers();
        // The handler never reads its argument, so null is allowed; this gives SwitchPageManager a
        // chance to select a page for this class as soon as the adapter exists, not only when an
        // EventBus event arrives.
        onSwitchPageAction(null);
    }

    private void registerBroadcastReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(NEW_GUESS_ACTION);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(newGuessReceiver, filter);

        IntentFilter filter2 = new IntentFilter();
        filter2.setPriority(1000);
        filter2.addAction("RealTimeGuessActivityBroadcast");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(realTimeGuessReceiver, filter2);
    }

    private BroadcastReceiver newGuessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (NEW_GUESS_ACTION.equals(action)) {
                // Index 1 exists only when there are at least two pages.
                if(tabPagerAdapter.getCount()>1) {
                    mViewPager.setCurrentItem(TAB_NEW_GUESS);

                    if (newGuessFragment != null)
                        newGuessFragment.loadLiveData();
                }
            }
        }
    };


    private BroadcastReceiver realTimeGuessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Index 2 exists only when there are at least three pages.
            if(tabPagerAdapter.getCount()>2)
                mViewPager.setCurrentItem(TAB_GROUNDER);
        }
    };


    private static final int TAB_MATCH_GUESS = 0;
    private static final int TAB_NEW_GUESS = 1;
    private static final int TAB_GROUNDER = 2;
    private static final int TAB_LIST = 3;
    private int indicatorWidth;

    /**
     * Maps each tab header view to a page index; the ViewPager then drives onPageScrolled and
     * onPageSelected, which move the indicator and clear the dot.
     */
    @OnClick({R.id.game_bk_tab_list_tv, R.id.game_bk_tab_match_guess_tv, R.id.game_bk_tab_grounder_tv,R.id.game_bk_tab_new_guess_Layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.game_bk_tab_match_guess_tv:
                mViewPager.setCurrentItem(TAB_MATCH_GUESS);
                break;
            case R.id.game_bk_tab_list_tv:
                mViewPager.setCurrentItem(TAB_LIST);
                break;
            case R.id.game_bk_tab_grounder_tv:
                mViewPager.setCurrentItem(TAB_GROUNDER);
                break;
            case R.id.game_bk_tab_new_guess_Layout:
                mViewPager.setCurrentItem(TAB_NEW_GUESS);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_bk, container, false);
        ButterKnife.bind(this, view);

        return view;
    }
    @Override
    public void onDestroy() {
        // Balances the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Receivers registered during initPagerAdapter are removed together with the view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(newGuessReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(realTimeGuessReceiver);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each page step moves one tab width plus a 1 dp divider; e.g. 1080 px screen, 1 dp = 3
        // px, width 267: at position 1 with offset 0.5, x = 1.5 * 270 = 405, and scrollTo(-405)
        // shifts the indicator 405 px to the right.
        int x = (int) ((position + positionOffset) * (indicatorWidth + AbViewUtil.dip2px(getActivity(), 1.0F)));
        mIndicatorLayout.scrollTo(-x, mIndicatorView.getScrollY());
    }

    @Override
    public void onPageSelected(int position) {

        //如果跳到“最新竞猜”，把红点消掉
        if (position == TAB_NEW_GUESS)
            mPointView.setVisibility(View.GONE);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initIndicatorWidth() {

        // Screen width minus three 1 dp dividers, split across four tabs with integer division;
        // e.g. (1080 - 9) / 4 = 267.
        indicatorWidth = (ViewSizeUtil.getScreenWidth(getActivity()) - AbViewUtil.dip2px(getActivity(), 1.0F) * 3) / 4;
        ViewGroup.LayoutParams params = mIndicatorView.getLayoutParams();
        params.width = indicatorWidth;

        mIndicatorView.setLayoutParams(params);

    }


    @Override
    public void onFinish2() {
        // Forwards a page's finish signal through the base class.
        dispatchFinish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so the guard covers
        // onActivityCreated running again on this instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initPagerAdapter();
    }

    /**
     * 供外部调用，跳转到哪个界面
     */

    public void selectPage(int page) {
        // The view pager or its adapter may not exist yet when callers ask for a page, so those
        // cases do nothing.
        if (mViewPager != null) {
            if (mViewPager.getAdapter() != null) {
                int pageCount = mViewPager.getAdapter().getCount();
                if (page >= 0 && page < pageCount)
                    mViewPager.setCurrentItem(page);
            }
        }
    }

    @Override
    public void loadLiveData() {

        // The current item index is used directly into the adapter's fragment list, which relies
        // on that list keeping add order.
        if (tabPagerAdapter.getFragments().get(mViewPager.getCurrentItem()) instanceof BaseLiveFragment)
            ((BaseLiveFragment) tabPagerAdapter.getFragments().get(mViewPager.getCurrentItem())).loadLiveData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action) {
        // The callback receives the manager's own action, not this method's parameter, and passes
        // its page to selectPage.
        SwitchPageManager.getInstance().popIfTopPage(GameBkFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                selectPage(action.getPage());
            }
        });
    }
}
