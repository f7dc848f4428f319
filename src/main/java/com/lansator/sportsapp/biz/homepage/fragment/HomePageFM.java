/*
 * Builds a home screen whose tabs come from a server response: loadIndexTabs fetches the tab list,
 * maps each entry to a child fragment in a TabPagerAdapter, and setupTabs then wires the pager,
 * the tab strip and a page listener. A second request fills a red-packet image button. The toolbar
 * buttons change with the current page, and page 3's date and filter buttons open popups that read
 * the day, league and area state kept in fields. EventBus subscriptions and a local broadcast
 * update that state, hold a notification until page 3 is shown, and move the pager on request.
 * onCreateView binds the views and registers the listeners before onActivityCreated starts both
 * requests.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bstapplib.R;
import com.lansator.statistics.ClickLogApi;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.biz.fragment.matchpage.MatchOddsFM;
import com.lansator.sportsapp.biz.fragment.matchpage.RealTimeTabFM;
import com.lansator.sportsapp.biz.homepage.data2.HomePageDataFragment;
import com.lansator.sportsapp.biz.homepage.index.OddsFragment;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.biz.homepage.ui.HomePageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.model.IndexTabModel;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.HomeSwitch;
import com.lansator.sportsapp.model.evbus.LeagueidAndAreaidEvbus;
import com.lansator.sportsapp.model.evbus.MatchData;
import com.lansator.sportsapp.model.evbus.NotificationData;
import com.lansator.sportsapp.model.evbus.NotificationHome;
import com.lansator.sportsapp.model.evbus.viewPageTouch;
import com.lansator.sportsapp.model.main.RedPage;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class HomePageFM extends BaseFragment implements RealTimeTabFM.PageSelectListener, ScoreTabFragment.TabSelectListener {

    private static final String TAG = "HomePageFM";

    private View rootView;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;

    private RealTimeTabFM realTimeTab;
    private ScoreTabFragment scoreTab;
    private MatchOddsFM matchOdds;

    /**
     * Replaced by a new, empty adapter on every loadIndexTabs call, so a retry rebuilds all pages
     * from the new response.
     */
    TabPagerAdapter pagerAdapter;
    @BindView(R.id.again_load_view)
    TextView again_load_view;
    @BindView(R.id.image_redpage)
    ImageView mRedPageView;
    @BindView(R.id.image_righttwo)
    ImageView mRighttwo;
    @BindView(R.id.image_right)
    ImageView mRight;

    /**
     * 红包广告位
     */
    RedPage redPage;
    /**
     * Index of the last selected pager page, 0 until the user moves. Read by onNotificationHome
     * and passed to the league filter popup.
     */
    int currentPage;
    /**
     * Written by both child listeners, onTabSelected and onPageSelected2, so whichever fired last
     * wins. Passed to both filter popups.
     */
    int selectedDay;
    /**
     * Null until the first LeagueidAndAreaidEvbus arrives, and passed as-is to the league filter
     * popup, as is areaIds.
     */
    String leagueIds;
    String areaIds;
    /**
     * 是否获取tab失败
     */
    boolean loadFailed;


    /**
     * Notification消息
     */
    boolean pendingNotification;


    /**
     * Pixel size of 26dp, computed in onActivityCreated and used as the Glide override size for
     * the red-packet icon.
     */
    private int iconSize;

    /**
     * Four fixed popup labels built in onActivityCreated; only the last entry is ever changed, by
     * switchReceiver.
     */
    ArrayList<String> popupOptions;

    /**
     * 切换界面
     */

    private BroadcastReceiver switchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered in onCreateView, before onActivityCreated creates the
            // list, so a broadcast in that gap must be ignored.
            if (popupOptions == null) return;
            // Flips the last option between its two fixed strings; any other value is left
            // unchanged. The league filter popup receives this list when it is next opened.
            switch (popupOptions.get(popupOptions.size() - 1)) {
                case "\u4e0a\u4e0b\u663e\u793a":
                    popupOptions.set(popupOptions.size() - 1, "\u5de6\u53f3\u663e\u793a");
                    break;
                case "\u5de6\u53f3\u663e\u793a":
                    popupOptions.set(popupOptions.size() - 1, "\u4e0a\u4e0b\u663e\u793a");
                    break;
            }
        }
    };

    private void setupTabs() {
        // The tab response arrives asynchronously and may come after the activity has gone or is
        // finishing; in that case nothing is wired.
        if (getActivity() == null || getActivity().isFinishing()) return;
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every tab's fragment alive once
        // created, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        AbViewUtil.measureView(tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Creates one tab per adapter page, titled from getPageTitle. The loop below then gives
        // each tab a custom view.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = View.inflate(getActivity(), R.layout.homepage_tab_view, null);

            // The pager opens on item 0 and fires no onPageSelected for it, so the first custom
            // view is marked selected by hand.
            if (i == 0)
                view.setSelected(true);

            ((TextView) view.findViewById(R.id.homepage_tab_tv)).setText(pagerAdapter.getPageTitle(i));
            // getTabAt cannot return null here, because i stays below getTabCount.
            tabLayout.getTabAt(i).setCustomView(view);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                // Page index 3 is the page that takes NotificationData. A notification that
                // arrived while another page was showing is delivered once, on the first switch to
                // page 3.
                if (pendingNotification && i == 3) {
                    pendingNotification = false;
                    EventBus.getDefault().post(new NotificationData());
                }

                updatePageButtons(i);

                // Reports a 1-based position, so page 0 is logged as 1.
                ClickLogApi.reportClickPosition1(getActivity(), i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Covers the initial page 0, for which the listener above never fires.
        updatePageButtons(0);
        ClickLogApi.reportClickPosition1(getActivity(), 1);
    }


    /**
     * 获取首页tab数据
     */
    private void loadIndexTabs() {
        // The tab strip and pager are looked up through the activity, not rootView, so they must
        // be attached to the activity's views when this runs.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tablayout);
        viewPager = (CustomViewPager) getActivity().findViewById(R.id.viewpage);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        String indexTabUrl = ApiUrls.ApiProductGetIndexTabUrl;
        httpUtil.get(indexTabUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Shows the retry text and sets loadFailed, so onHiddenChanged retries the next
                // time the fragment is shown.
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage("aaaaa","error>>>"+error.toString());
                again_load_view.setVisibility(View.VISIBLE);
                loadFailed = true;
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the loading indicator is hidden either
                // way.
                hideLoading();
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                hideLoading();
                loadFailed = false;
                IndexTabModel model = JsonHelper.parseObjectQuietly(content, IndexTabModel.class);
                // Only a code of 0, a status of 1 and a non-empty list are accepted. Otherwise the
                // retry text is shown but loadFailed stays false, so only a tap on it retries.
                if (model != null && model.getCode() == 0 && model.getStatus() == 1
                        && model.getData() != null && model.getData().size() > 0) {
                    again_load_view.setVisibility(View.INVISIBLE);
                    // Tab order follows response order. Index-based logic elsewhere (page 3,
                    // switchToPage, updatePageButtons) counts on these positions.
                    for (int i = 0; i < model.getData().size(); i++) {
                        IndexTabModel.DataBean dataBean = model.getData().get(i);
                        // A non-empty url takes priority over the id: the entry becomes a web page
                        // tab whatever its id is.
                        if (!TextUtils.isEmpty(dataBean.getUrl())) {
                            pagerAdapter.addFragment(WebViewFragment.newInstance(dataBean.getUrl(), true), dataBean.getName());
                            continue;
                        }
                        // Unknown ids add no page, so later entries shift down. For example, ids
                        // 1, 9, 3 put the score tab at index 1, not 2.
                        switch (dataBean.getId()) {
                            case 1:
                                pagerAdapter.addFragment(NewsListFragment.newInstance("1003"), dataBean.getName());
                                break;
                            case 2:
                                pagerAdapter.addFragment(NewsListFragment.newInstance("1004"), dataBean.getName());
                                break;
                            case 3:
                                // Kept in a field, with this fragment as its listener, so its tab
                                // selections update selectedDay.
                                scoreTab = new ScoreTabFragment();
                                scoreTab.setTabSelectListener(HomePageFM.this);
                                pagerAdapter.addFragment(scoreTab, dataBean.getName());
                                break;
                            case 4:
                                pagerAdapter.addFragment(new HomePageDataFragment(), dataBean.getName());
                                break;
                            case 5:
                                // Reached only when the entry's url is empty, because entries with
                                // a url were handled above.
                                pagerAdapter.addFragment(WebViewFragment.newInstance(dataBean.getUrl(), true), dataBean.getName());
                                break;
                            case 6:
                                pagerAdapter.addFragment(new GoodsPageFMReplace(), dataBean.getName());
                                break;
                            case 7:
                                pagerAdapter.addFragment(new OddsFragment(), dataBean.getName());
                                break;
                            case 8:
                                pagerAdapter.addFragment(HomePageFragment.newInstance(true),dataBean.getName());
                                break;
                            default:
                                break;
                        }
                    }
                    // Runs only after every fragment is added, because setupTabs reads the final
                    // page count and titles.
                    setupTabs();
                } else again_load_view.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 加载红包广告位
     */
    private void loadRedPage() {
        String redMapUrl = ApiUrls.DataRedpacketGetRedMapUrl;
        LogUtil.logMessage("aaaa", "\u7ea2\u5305\u5730\u56fe" + redMapUrl);
        httpUtil.get(redMapUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Kept in a field for the click handler, which checks the same conditions again
                // before opening the link.
                redPage = JsonHelper.parseObjectQuietly(content, RedPage.class);
                // The button is hidden when parsing fails or the list is empty; otherwise only the
                // first entry is used.
                if (redPage == null || redPage.getData() == null || redPage.getData().isEmpty())
                    mRedPageView.setVisibility(View.INVISIBLE);
                else {
                    mRedPageView.setVisibility(View.VISIBLE);
                    // Loads the first icon as a bitmap, scaled to an iconSize square, with the
                    // source image cached on disk.
                    Glide.with(HomePageFM.this).load(redPage.getData().get(0).getIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(iconSize, iconSize).into(mRedPageView);
                }
            }
        });
    }


    /**
     * Page 3 shows the date and option buttons and hides the red-packet button. Pages 0–2 and 4–6
     * show the reverse, and any other index leaves visibility as it was.
     */
    private void updatePageButtons(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
                mRedPageView.setVisibility(View.VISIBLE);
                mRighttwo.setVisibility(View.INVISIBLE);
                mRight.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mRedPageView.setVisibility(View.INVISIBLE);
                mRighttwo.setVisibility(View.VISIBLE);
                mRight.setVisibility(View.VISIBLE);

                mRighttwo.setImageResource(R.drawable.date);
                mRight.setImageResource(R.drawable.icon_option_language);
                // Both icons are tinted white each time page 3 is selected.
                ColorFilterUtil.setTintColor(mRighttwo, R.color.white);
                ColorFilterUtil.setTintColor(mRight, R.color.white);
                break;
            case 4:
            case 5:
            case 6:
                mRedPageView.setVisibility(View.VISIBLE);
                mRighttwo.setVisibility(View.INVISIBLE);
                mRight.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        popupOptions = new ArrayList<>();
        popupOptions.clear();
        // Fixed order matters: switchReceiver only ever flips the last of these four entries.
        popupOptions.add("\u8d5b\u4e8b\u8d5b\u9009");
        popupOptions.add("\u56de\u62a5\u7387\u7b5b\u9009");
        popupOptions.add("\u4e0a\u4e0b\u663e\u793a");
        popupOptions.add("\u6bd4\u5206\u8bbe\u7f6e");
        iconSize = AbViewUtil.dip2px(getActivity(), 26.0F);

        // The red-packet and tab requests run in parallel. The loading indicator covers only the
        // tab request.
        loadRedPage();
        showLoading();
        loadIndexTabs();
        // Handles a page switch queued before this fragment existed. The listener's adapter check
        // means no page change happens until setupTabs has set the adapter.
        this.onSwitchPageAction(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_honepage, container, false);

        IntentFilter filter = new IntentFilter();
        // Only this local action reaches switchReceiver.
        filter.addAction("com.lansator.ScoreBroadcast");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(switchReceiver, filter);

        // Fills the four @BindView fields and attaches the OnClick handler through
        // HomePageFM_ViewBinding.
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, while the broadcast receiver is
        // paired with onDestroy.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(switchReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Retries only when the fragment becomes visible and the last request failed; a rejected
        // response body does not set loadFailed.
        if (!hidden && loadFailed) {
            LogUtil.logMessage("aaaaa","homePageBroadcast>>>loadGetIndexTab");
            loadIndexTabs();
        }
    }

    public void switchToPage(int i) {
        // viewPager stays null until loadIndexTabs has run, and only indexes below 5 are applied.
        if (viewPager != null && i < 5)
            viewPager.setCurrentItem(i);
    }


    @OnClick({R.id.image_righttwo, R.id.image_right, R.id.again_load_view, R.id.image_redpage})
    public void OnClick(View view) {
        int id = view.getId();
        // The retry tap hides itself and starts a fresh tab load with a new adapter.
        if (id == R.id.again_load_view) {
            again_load_view.setVisibility(View.INVISIBLE);
            showLoading();
            loadIndexTabs();
        } else if (id == R.id.image_redpage) {
            // Opens the first red-packet entry's url, with its title, in MyWebViewActivity;
            // nothing happens when no data was loaded.
            if (redPage != null && redPage.getData() != null && redPage.getData().size() > 0) {
                Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.EXTRA_TITLE, redPage.getData().get(0).getTitle());
                intent.putExtra(MyWebViewActivity.EXTRA_URL, redPage.getData().get(0).getUrl());
                startActivity(intent);
            }
        } else if (id == R.id.image_right) {
            // Passes the current page together with the day, league and area filter state kept in
            // fields.
            PopupUtil.showLeagueFilterPopup(getActivity(), view, popupOptions, currentPage, selectedDay, leagueIds, areaIds);
        } else if (id == R.id.image_righttwo) {
            // Type 2 and the last selected day configure the picker. The chosen values are posted
            // as MatchData for subscribers to apply.
            PopupUtil.showTimeFilterPicker(getActivity(), 2, selectedDay, new PopupUtil.TimeSelectListener() {
                @Override
                public void onFilterSelected(int type, String score, String time) {
                    LogUtil.logMessage("aaaatype", "" + type);
                    LogUtil.logMessage("aaaadate", "" + score);
                    LogUtil.logMessage("aaaatime", "" + time);

                    MatchData matchData = new MatchData(type, score, time);
                    EventBus.getDefault().post(matchData);
                }
            });
        }
    }

    @Override
    public void onTabSelected(int i) {
        selectedDay = i;
    }

    @Override
    public void onPageSelected2(int i) {
        selectedDay = i;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPageTouch(viewPageTouch touch) {
        // Asks the pager's parents not to intercept the current touch stream, so the touching
        // child keeps its gesture.
        viewPager.requestDisallowInterceptTouchEvent(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueAndAreaEvent(LeagueidAndAreaidEvbus evbus) {
        if (evbus != null) {
            LogUtil.logMessage("aaaa", evbus.getLeagueIds());
            leagueIds = evbus.getLeagueIds();
            areaIds = evbus.getAreaIds();
        }
    }

    /**
     * 对阵页面切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationHome(NotificationHome notificationHome) {
        LogUtil.logMessage("aaaa", "notificationHome>>>>");
        // On page 3 the notification is posted at once; otherwise it is held until onPageSelected
        // reaches page 3.
        if (currentPage == 3) {
            pendingNotification = false;
            EventBus.getDefault().post(new NotificationData());
        } else
            pendingNotification = true;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSwitch(HomeSwitch homeSwitch) {
        LogUtil.logMessage("aaa", "homeSwitch>>>" + homeSwitch.isSwitchSTate());
        // A true state jumps straight to page 3; a false one is only logged.
        if (homeSwitch.isSwitchSTate()) {
            viewPager.setCurrentItem(3);
        }
    }

    /**
     * 页面切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction switchPageAction) {
        // The listener applies the requested page only when it lies in [0, count). For example,
        // with 5 tabs, page 5 or -1 is ignored.
        SwitchPageManager.getInstance().popIfTopPage(HomePageFM.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                if (viewPager != null && viewPager.getAdapter() != null) {
                    int count = viewPager.getAdapter().getCount();
                    int page = action.getPage();
                    if (page >= 0 && page < count)
                        viewPager.setCurrentItem(page);
                }
            }
        });
    }
}
