/*
 * Hosts four child pages in a ViewPager linked to a TabLayout, and steers them from one popup menu
 * and from EventBus events. Each page change updates currentIndex, currentTitle, filterType,
 * filterIndex and the popup's item list. Menu clicks and event handlers then act on the current
 * page by fetching it from pagerAdapter and casting it to ScoreBaseFragment. Visibility is
 * published to AppConfig and over EventBus, and the fourth tab carries a badge fed by
 * ActuaryEvbus.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.PredictionActionAdapter;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.score.fragment.CompleteFragment;
import com.lansator.sportsapp.biz.homepage.score.fragment.ImmediateFragment;
import com.lansator.sportsapp.biz.homepage.score.fragment.MyAttentionFragment;
import com.lansator.sportsapp.biz.homepage.score.fragment.ScheduleFragment;
import com.lansator.sportsapp.biz.homepage.score.leaguFileter.NewLeagueFilterActivity;
import com.lansator.sportsapp.biz.homepage.score.odds.OddsCompanySettingActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.ActuaryEvbus;
import com.lansator.sportsapp.model.evbus.IsPushModel;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.MatchOddsEvBus;
import com.lansator.sportsapp.model.evbus.ScoreAttentionEvent;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.QuickPopup;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Tab - 比分
 *
 */
public class ScoreTabFragment extends BaseFragment implements PopupWindow.OnDismissListener {


    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpage)
    CustomViewPager viewpage;

    /**
     * Created in initTabs. Every handler that reaches a child page goes through it, so those
     * handlers need onInitView to have run first.
     */
    TabPagerAdapter pagerAdapter;

    // 头部菜单
    @BindView(R.id.score_tab_mune)
    ImageView score_tab_mune;

    // 显示模式，在 0 和 3 之间切换
    int sideState = 0;
    /**
     * Built once in onInitView; onClick returns early while it is still null.
     */
    QuickPopup popupMenu;
    private TabSelectListener tabSelectListener;
    View popupView;
    /**
     * Rebuilt in place by onPageSelected and relabelled by switchSideMode. Its order decides which
     * switch case a click position reaches.
     */
    ArrayList<String> popupItems;
    PredictionActionAdapter popupAdapter;

    // 当前的筛选类型
    int filterType = 1;
    // 筛选索引-时间筛选弹窗位置
    int filterIndex;
    // 当前页面的标题
    String currentTitle = "即时";

    /**
     * Set through setTabSelectListener. It is told 0 once during initTabs, then the new position
     * on each page change while this fragment is user-visible.
     */
    public interface TabSelectListener {
        void onTabSelected(int pos);
    }


    public interface ScoreTabListener {

        void onPlayed(String batId);

        void onViewed(String batId);

        void onSorted(String sortId);
    }


    // 存放标题
    String[] tabTitles = {"即时", "完场", "赛程", "关注"};

    // tab小红点
    TextView pointView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scoretab, container, false);
        ButterKnife.bind(this, view);
        // Registered here once per fragment instance and unregistered in onDestroy, so events can
        // still arrive after the view is gone; the handlers then touch pagerAdapter and pointView
        // from that last view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * Unregisters unconditionally, pairing with the guarded register in onCreateView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // Entries for the first page; onPageSelected replaces them on every page change.
        popupItems = new ArrayList<>();
        popupItems.add("赛事赛选");
        popupItems.add("回报率筛选");
        popupItems.add("上下显示");
        popupItems.add("比分设置");

        // The menu view is inflated without a parent, so its size comes from the popup's
        // wrap-content setSize.
        popupView = View.inflate(getActivity(), R.layout.homepromotion_popup, null);
        ListView popupListView = (ListView) popupView.findViewById(R.id.pop_listview);

        popupAdapter = new PredictionActionAdapter(getActivity(), R.layout.pop_item_listview, 0, popupItems);
        popupListView.setAdapter(popupAdapter);

        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //  统计
                String item = "首页-比分-" + currentTitle + "-筛选-点击" + popupItems.get(position);
                // The event label reads currentTitle, which starts as the first tab's title and
                // is updated in onPageSelected.
                StatisticsManager.logEvent(getActivity(), "10402", item);

                // The popup closes before the action runs, including the cases that then return
                // early when checkLoginOrRedirect fails.
                if (popupMenu != null) popupMenu.dismissPopup();

                // Positions follow popupItems order. On the 关注 tab that list drops 上下显示, so
                // positions from 2 on are shifted by one to reach the matching case.
                if (currentIndex == 3 && position >= 2) position++;
                switch (position) {
                    case 0: {
                        // filterType is 1, 3 or 2 depending on the tab and is sent as a string;
                        // before any page change it is 1, matching the first tab.
                        Intent intent = NewLeagueFilterActivity.createIntent(getActivity(), currentIndex, filterType + "");
                        getActivity().startActivity(intent);
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(getActivity(), OddsCompanySettingActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    }
                    case 2: {
                        // A false result from checkLoginOrRedirect ends the click here, so the
                        // display mode is not toggled.
                        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                            return;
                        }
                        // Passes the current sideState, so each click flips it between 0 and 3.
                        // For example, 0 becomes 3, and the next click sets it back to 0.
                        switchSideMode(sideState);
                        break;
                    }
                    case 3: {
                        //  设置
                        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), HintActivity.class);
                        intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 1);
                        getActivity().startActivity(intent);
                        break;
                    }
                    case 4: {
                        //  时间赛选
                        PopupUtil.showTimeFilterPicker(getActivity(), 2, filterIndex, new PopupUtil.TimeSelectListener() {
                            @Override
                            public void onFilterSelected(int index, String filter, String label) {
                                // The chosen filter string is applied only if this fragment is
                                // user-visible and the current page is a ScoreBaseFragment;
                                // otherwise the choice is dropped.
                                if (getUserVisibleHint() && pagerAdapter.getFragments().get(currentIndex) instanceof ScoreBaseFragment) {
                                    ((ScoreBaseFragment) pagerAdapter.getFragments().get(currentIndex)).searchByKeyword(filter);
                                }
                            }
                        });

                        break;
                    }
                    default: {
                        break;
                    }
                }

            }
        });

        // Dimmed, focusable and closed by outside touches. Its dismiss callback is onDismiss
        // below, which restores the window alpha.
        popupMenu = new QuickPopup.Builder(getActivity())
                .setContentView(popupView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimAmount(true, 0.6f)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this)
                .create();
        // initTabs runs after popupItems exists, because its page listener clears and refills that
        // list.
        initTabs();
    }


    /**
     * Adds the pages in tabTitles order, so page index, title index and the case numbers in
     * onPageSelected and the click handler all line up.
     */
    private void initTabs() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new ImmediateFragment(), tabTitles[0]);
        pagerAdapter.addFragment(new CompleteFragment(), tabTitles[1]);
        pagerAdapter.addFragment(new ScheduleFragment(), tabTitles[2]);
        pagerAdapter.addFragment(new MyAttentionFragment(), tabTitles[3]);
        viewpage.setAdapter(pagerAdapter);
        // With an offscreen limit equal to the page count (4), the ViewPager keeps every page
        // alive instead of destroying distant ones, so switching tabs does not recreate them.
        viewpage.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates one tab per adapter page from its titles. The custom views
        // are attached in the loop below, once those tabs exist.
        tabLayout.setupWithViewPager(viewpage);

        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // position is at most 3 here because the adapter holds four pages, matching the
                // four entries of tabTitles.
                currentTitle = tabTitles[position];

                //  统计
                String item = "首页-比分-切换title-" + currentTitle;
                StatisticsManager.logEvent(getActivity(), "10400", item);

                // Pages 1 and 2 also get 时间赛选 as a fifth entry. Pages 1 to 3 set filterIndex for
                // the time picker, while page 0 leaves it unchanged.
                popupItems.clear();
                switch (position) {
                    case 0: {
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("上下显示");
                        popupItems.add("比分设置");
                        filterType = 1;
                        break;
                    }
                    case 1: {
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("上下显示");
                        popupItems.add("比分设置");
                        popupItems.add("时间赛选");
                        filterType = 3;
                        filterIndex = 2;
                        break;
                    }
                    case 2: {
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("上下显示");
                        popupItems.add("比分设置");
                        popupItems.add("时间赛选");
                        filterType = 2;
                        filterIndex = 0;
                        break;
                    }
                    case 3: {
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("比分设置");
                        popupItems.add("时间赛选");
                        filterType = 2;
                        filterIndex = 0;
                        break;
                    }
                    case 4: {
                        popupItems.add("赛事赛选");
                        popupItems.add("回报率筛选");
                        popupItems.add("上下显示");
                        popupItems.add("比分设置");
                        break;
                    }
                }

                // Updated after the list is rebuilt and before the listener runs, so setScoreType
                // and onTabSelected see the new page.
                currentIndex = position;

                // Pages hear of the change only while this fragment is user-visible and a listener
                // is set. For example, selecting page 2 calls setScoreType(3) and then
                // onTabSelected(2).
                if (getUserVisibleHint() && tabSelectListener != null) {
                    if (pagerAdapter.getFragments().get(position) instanceof ScoreBaseFragment) {
                        ((ScoreBaseFragment) pagerAdapter.getFragments().get(position)).setScoreType(currentIndex + 1);
                    }
                    tabSelectListener.onTabSelected(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Announces page 0 during setup. Unlike the page-change path, this call is not gated by
        // getUserVisibleHint.
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(0);
        }

        //  注册页面切换监听
        onSwitchPageEvent(null);

        // Custom tab views replace the default labels; only index 3 also stores pointView, the
        // badge that onActuaryEvent updates.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(i));
        }
    }

    //自定义TAB内容
    public View createTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_score_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.score_tab_context_tv);
        textView.setText(tabTitles[position]);
        // Only the 关注 tab at index 3 keeps its badge view; other positions just set the title
        // text.
        switch (position) {
            case 3:
                //  关注-小红点
                pointView = (TextView) view.findViewById(R.id.point_tv);
                break;
        }
        return view;
    }


    @OnClick({R.id.score_tab_mune})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.score_tab_mune: {
                //  弹出菜单
                if (popupMenu == null) return;
                // Shows the popup beside the menu icon, with offsets of 30 and 40 dp converted to
                // pixels for the screen density.
                popupMenu.showAtLocationLeftOf(v, (int) ViewSizeUtil.dipToPx(getActivity(), 30), (int) ViewSizeUtil.dipToPx(getActivity(), 40));
                break;
            }
            default: {
                break;
            }
        }
    }


    /**
     * Index of the page last reported by onPageSelected, starting at 0. Every menu action and
     * event handler reads it to find the page to act on.
     */
    int currentIndex;

    @Override
    public void onDismiss() {
        // Restores full window opacity when the popup closes. The attributes are read, changed and
        // written back with setAttributes so the change takes effect.
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 1f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(attributes);
    }


    // 选中tab页面
    private void selectPage(int index) {
        // Does nothing when there is no pager or adapter yet, or when the index is out of range.
        // For example, index 5 with four pages is ignored.
        if (viewpage != null && viewpage.getAdapter() != null && viewpage.getAdapter().getCount() > 0) {
            if (index >= 0 && index < viewpage.getAdapter().getCount()) {
                viewpage.setCurrentItem(index);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change is stored in AppConfig.scoreTabVisible and also posted as an
        // IsPushModel, so other subscribers learn whether this tab is shown.
        AppConfig.scoreTabVisible = isVisibleToUser;
        EventBus.getDefault().post(new IsPushModel(isVisibleToUser));
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }


    private void switchSideMode(int state) {

        // -1 changes nothing. 0 and 3 toggle into each other, and any other value leaves sideState
        // as it is but still swaps the labels below.
        if (state == -1) {
            return;
        }
        if (state == 0) {
            sideState = 3;
        } else if (state == 3) {
            sideState = 0;
        }

        // Swaps 左右显示 and 上下显示 within the list; notifyDataSetChanged then redraws the popup with
        // the new label.
        for (int i = 0; i < popupItems.size(); i++) {
            if (popupItems.get(i).contains("左右显示")) {
                popupItems.set(i, "上下显示");
            } else if (popupItems.get(i).contains("上下显示")) {
                popupItems.set(i, "左右显示");
            }
        }

        popupAdapter.notifyDataSetChanged();

        //  通知当前页面
        if (pagerAdapter != null && pagerAdapter.getFragments().get(currentIndex) != null && pagerAdapter.getFragments().get(currentIndex) instanceof ScoreBaseFragment) {
            // Only 0 or 3 reach applyViewType, and only when the current page is a
            // ScoreBaseFragment.
            if (sideState == 0 || sideState == 3)
                ((ScoreBaseFragment) pagerAdapter.getFragments().get(currentIndex)).applyViewType(sideState);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActuaryEvent(ActuaryEvbus bus) {

        // Shows the badge with the count as its text, for example size 5 shows "5". Nothing
        // happens before the fourth tab's view exists.
        if (bus != null) {
            //  更新Tab
            if (pointView != null) {
                pointView.setVisibility(View.VISIBLE);
                pointView.setText(bus.getSize() + "");
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueFilterEvent(LeagueFilterData data) {
        // League filter results reach only the current page, and only while this fragment is
        // user-visible; the ids go through setSportId.
        if (getUserVisibleHint() && pagerAdapter.getFragments().get(currentIndex) instanceof ScoreBaseFragment) {
            ((ScoreBaseFragment) pagerAdapter.getFragments().get(currentIndex)).setSportId(data.getLeagueIds());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchOddsEvent(MatchOddsEvBus bus) {
        // The cid from MatchOddsEvBus is handed to the current page through setLeague, under the
        // same visibility check.
        if (getUserVisibleHint() && pagerAdapter.getFragments().get(currentIndex) instanceof ScoreBaseFragment) {
            ((ScoreBaseFragment) pagerAdapter.getFragments().get(currentIndex)).setLeague(bus.getCid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoreAttentionEvent(ScoreAttentionEvent event) {
        //  更新关注页面
        if (getUserVisibleHint() && currentIndex != 3) {
            if (pagerAdapter.getFragments().get(3) instanceof ScoreBaseFragment)
                ((ScoreBaseFragment) pagerAdapter.getFragments().get(3)).refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageEvent(SwitchPageAction action) {
        // The page to select comes from the action given to the listener, and selectPage's range
        // check applies to it.
        SwitchPageManager.getInstance().popIfTopPage(ScoreTabFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                selectPage(action.getPage());
            }
        });
    }

}
