/*
 * Hosts the bottom tab bar and swaps one of nine child fragments into the main container as the
 * selected tab changes. A tab position indexes three parallel sequences: tabTitles, tabIcons and
 * the fragments list built in onCreate, so their orders must stay aligned. Which tabs are visible
 * follows IsShowData, loaded from AppPreferences in onActivityCreated and later pushed through
 * EventBus, and selectTab refuses the same hidden positions. A tab requested before the view
 * exists, or after state was saved, is parked in the arguments or in pendingTabIndex and applied
 * later in onStart. Each tab change is broadcast as a HomeTabSwitchEvent and logged to
 * StatisticsManager.
 */
package com.lansator.sportsapp.biz.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.discovery.index.DiscoveryIndexFragment;
import com.lansator.bst.biz.dk.DkTabFragment;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabFragment;
import com.lansator.bst.biz.homepage.home.HomePageParentFragment;
import com.lansator.bst.biz.master.MasterFragment;
import com.lansator.bst.biz.message.MessageIndexFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bst.biz.scheme.list.LotterySchemeFragment;
import com.lansator.bst.biz.user.UserIndexFragment;
import com.lansator.bst.biz.worldCup.WorldCupTabFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.DataActuaryFragment;
import com.lansator.sportsapp.biz.home.navigation.PopupStateHolder;
import com.lansator.sportsapp.biz.home.widget.HomeBottomLayout;
import com.lansator.sportsapp.biz.home.widget.TabAdapter;
import com.lansator.sportsapp.biz.home.widget.TabIndicator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.FragmentSwitcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainFragment extends BaseFragment
        implements TabIndicator.OnTabChangeListener, View.OnClickListener {

    /**
     * Used both in the fragment arguments, written by selectTab when there is no view yet, and in
     * the saved instance state; onCreate and onViewCreated read it back.
     */
    private static final String TAB_INDEX_KEY = "tab_index";

    @BindView(R.id.home_bottom_layout)
    HomeBottomLayout bottomLayout;

    /**
     * One title per tab, indexed by tab position. selectTab and trackTabStatistics use the entry
     * at the selected position as the logged page name, and TabAdapter receives it together with
     * tabIcons, which has the same nine entries.
     */
    String[] tabTitles = {"", "", "", "",
            "", "", "", "", ""};

    /**
     * Icon selectors in the same order as tabTitles and fragments; adding a tab means inserting
     * into all three at the same index.
     */
    int[] tabIcons = {R.drawable.home_page_selector, R.drawable
            .bolo_page_selector, R.drawable
            .selector_tab_home_data_analysis, R.drawable
            .bst_page_selector, R.drawable.selector_index_message, R.drawable
            .selector_index_world_cup, R.drawable.selector_home_bottom_master,
            R.drawable.selector_home_bottom_video, R.drawable
            .selector_tab_user_my};

    /**
     * Child fragments in tab order, filled in onCreate. onTabSelected takes the fragment at the
     * tab position, so each position maps to one instance for this fragment's lifetime.
     */
    private List<Fragment> fragments;
    private FragmentSwitcher fragmentSwitcher;
    private TabAdapter tabAdapter;
    /**
     * Tab waiting for onStart, where -1 means none. It is set from the arguments in onCreate, from
     * saved state in onViewCreated, or by selectTab while isActive is false.
     */
    private int pendingTabIndex = -1;
    /**
     * False from onSaveInstanceState until the next onStart; during that window selectTab defers
     * the change instead of applying it.
     */
    private boolean isActive = true;

    public HomeMainFragment() {
    }

    /**
     * Appends in tab order: 0 home page, 1 product, 2 lottery scheme, 3 NewDKTabFragment, 4
     * messages, 5 world cup, 6 master, 7 discovery, 8 user.
     */
    private void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        Fragment homeFragment = new HomePageParentFragment();//首页

        Fragment productFragment = new ProductFragment();//专家

        Fragment dkFragment = new DkTabFragment();

        Fragment masterFragment = new MasterFragment();

        Fragment informations = new DataActuaryFragment();

        Fragment messageFragment = new MessageIndexFragment();

        Fragment recommendFragment = new LotterySchemeFragment();

        //世界杯
        Fragment worldFragment = new WorldCupTabFragment();
        //发现
        Fragment find = new DiscoveryIndexFragment();
        //我
        Fragment userFragment = new UserIndexFragment();

        Fragment dk = NewDKTabFragment.newInstance(true);

        fragments.add(homeFragment);
        fragments.add(productFragment);
        fragments.add(recommendFragment);
        fragments.add(dk);
        fragments.add(messageFragment);
        fragments.add(worldFragment);
        fragments.add(masterFragment);
        fragments.add(find);
        fragments.add(userFragment);
    }

    /**
     * Logs a tab visit, but not for the first tab. The channel is the position plus one and the
     * page code appends four zeros, so position 3 gives channel 4 and code "40000", with that
     * tab's title as the page name.
     */
    private void trackTabStatistics(int currentIndex) {
        Activity activity = getActivity();
        String pageCode;
        String pageName;
        int nowChannel = currentIndex + 1;
        if (nowChannel == 1) {
            return;
        } else {
            pageCode = nowChannel + "0000";
            pageName = "" + tabTitles[currentIndex];
        }
        StatisticsManager.logEvent(activity, pageCode, pageName);
    }

    /**
     * The event's content is not read, so every login event hides the bottom bar's center button.
     * onViewCreated also calls this directly during setup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        bottomLayout.updateCenterVisibility(false);
    }

    @Override
    public void onTabSelected(int position) {
        // Called by TabIndicator for the new position. It shows the matching child fragment in
        // main_fragment_container through FragmentSwitcher, records the position in
        // PopupStateHolder, broadcasts it for other subscribers and logs statistics. The position
        // must lie within fragments, or get throws.
        Fragment currentFragment = fragments.get(position);
        fragmentSwitcher.addFragmentWithTag(R.id.main_fragment_container, currentFragment, false, null, true);
        PopupStateHolder.getInstance().setCount(position);
        EventBus.getDefault().post(new HomeTabSwitchEvent(position));

        trackTabStatistics(position);
    }

    /**
     * 选中指定tab
     *
     * @param position tab索引
     */
    public void selectTab(int position) {
        // Before ButterKnife has bound the bottom layout, the request is dropped rather than
        // stored.
        if (bottomLayout == null) {
            return;
        }

        // When show flags exist, 2, 3, 6 and 7 are refused if their flag is off, and 4 and 5 are
        // always refused. Without flags every position passes. A refused request also skips the
        // statistics log at the end.
        IsShowData showData = UserSession.showData;
        if (showData != null) {
            if (position == 2 && !showData.isShowJoint()) {
                return;
            }
            if (position == 3 && !UserSession.showData.isShowChat()) {
                return;
            }
            if (position == 6 && !UserSession.showData.isShowKing()) {
                return;
            }
            if (position == 5) {
                return;
            }
            if (position == 4) {
                return;
            }
            if (position == 7) {
                if (!UserSession.showData.isShowDiscover()) {
                    return;
                }
            }
        }

        // With a view, the position is checked against the adapter's item count, so with nine tabs
        // both 9 and -1 are ignored. While inactive the change is parked for onStart. Without a
        // view it is written to the arguments under TAB_INDEX_KEY, which onCreate reads.
        if (getView() != null) {
            int itemCount = bottomLayout.getTabIndicator().getAdapter().getItemCount();
            if (position >= 0 && position < itemCount) {
                if (isActive) {
                    bottomLayout.getTabIndicator().setCurrentPosition(position);
                } else {
                    pendingTabIndex = position;
                }
            }
        } else {
            Bundle data = getArguments();
            if (data == null) {
                data = new Bundle();
            }
            data.putInt(TAB_INDEX_KEY, position);
            setArguments(data);
        }

        // Unlike trackTabStatistics, this also logs position 0, and it logs even when the tab
        // change itself was deferred or stored. Position 1 gives code "20000".
        String pageCode;
        String pageName;
        int nowChannel = position + 1;
        pageCode = nowChannel + "0000";
        pageName = "" + tabTitles[position];

        StatisticsManager.logEvent(getActivity(), pageCode, pageName);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated has set the adapter, so the stored flags hide or show tabs on
        // an indicator that is already populated.
        super.onActivityCreated(savedInstanceState);
        IsShowData data = AppPreferences.getInstance(getContext()).loadObject(IsShowData.class);
        onIsShowDataChanged(data);
    }

    @OnClick(R.id.home_bottom_layout)
    @Override
    public void onClick(View v) {
        // The method is reached through both the layout binding and the center image listener set
        // in onViewCreated. Only a view whose id is center_iv opens the create-live popup,
        // anchored at the center image.
        if (v.getId() == R.id.center_iv) {
            View view = View.inflate(getContext(), R.layout.camera_popup, null);
            PopupUtil.showCreateLivePopup(getContext(), view, bottomLayout.getCenterIv());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy, so the three subscriber methods stay registered for
        // the whole fragment lifetime, across view recreation.
        EventBus.getDefault().register(this);
        fragmentSwitcher = new FragmentSwitcher(getChildFragmentManager());
        initFragments();
        // Bundle.getInt returns 0 when the key is absent, so an arguments bundle without
        // TAB_INDEX_KEY makes tab 0 pending.
        Bundle data = getArguments();
        if (data != null) {
            pendingTabIndex = data.getInt(TAB_INDEX_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marks the fragment inactive so later selectTab calls are deferred, and saves the current
        // tab for onViewCreated to make pending.
        isActive = false;
        if (outState != null) {
            outState.putInt(TAB_INDEX_KEY, bottomLayout.getTabIndicator().getCurrentPosition());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = true;

        // The field is cleared before the position is set, so each pending request is applied only
        // once.
        if (pendingTabIndex != -1 && bottomLayout != null) {
            int position = pendingTabIndex;
            pendingTabIndex = -1;
            bottomLayout.getTabIndicator().setCurrentPosition(position);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The listener is attached before any position is set further down.
        bottomLayout.getTabIndicator().setOnTabChangeListener(this);
        IsShowData data = AppPreferences.getInstance(getContext()).loadObject(IsShowData.class);

        tabAdapter = new TabAdapter(tabTitles, tabIcons, false);

        bottomLayout.getTabIndicator().setAdapter(tabAdapter);

        onLoginEvent(new LoginEvent(AppHelper.isLoginValid()));

        // On a fresh start the first tab comes from the stored default channel, converted from
        // 1-based to a position: channel 3 gives position 2 when fewer than the item count. A
        // result of 0 or less, or one past the count, falls back to tab 0. After recreation the
        // saved tab becomes pending for onStart.
        if (savedInstanceState == null) {
            if (data != null) {
                int defaultChannel = data.getDefaultChannel() - 1;
                int itemCount = bottomLayout.getTabIndicator().getAdapter().getItemCount();
                if (defaultChannel > 0 && defaultChannel < itemCount) {
                    bottomLayout.getTabIndicator().setCurrentPosition(defaultChannel);
                } else {
                    bottomLayout.getTabIndicator().setCurrentPosition(0);
                }
            } else {
                bottomLayout.getTabIndicator().setCurrentPosition(0);
            }
        } else {
            pendingTabIndex = savedInstanceState.getInt(TAB_INDEX_KEY);
        }

        bottomLayout.getCenterIv().setOnClickListener(this);

        // Called with null right after setup so that a page switch queued for this fragment is
        // acted on. The argument itself is never read.
        onSwitchPageAction(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action) {
        // Asks SwitchPageManager about an action for HomeMainFragment and, when it calls back,
        // routes the action's page through selectTab, so the show-flag checks and deferral still
        // apply.
        SwitchPageManager.getInstance().popIfTopPage(HomeMainFragment.class,
                new SwitchPageManager.PageSwitchListener() {
                    @Override
                    public void onPageSwitch(SwitchPageAction action) {
                        selectTab(action.getPage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsShowDataChanged(IsShowData data) {
        // Tabs 0, 1 and 8 are never changed here. With flags, tab 5 is always hidden and tab 4
        // always shown, while 2, 3, 6 and 7 follow their own flags; with null, all of 2 to 7 are
        // hidden.
        if (data != null) {

            bottomLayout.getTabIndicator().hideTab(5);

            if (data.isShowChat()) {
                bottomLayout.getTabIndicator().showTab(3);
            } else {
                bottomLayout.getTabIndicator().hideTab(3);
            }
            if (data.isShowJoint()) {
                bottomLayout.getTabIndicator().showTab(2);
            } else {
                bottomLayout.getTabIndicator().hideTab(2);
            }

            if (data.isShowKing()) {
                bottomLayout.getTabIndicator().showTab(6);
            } else {
                bottomLayout.getTabIndicator().hideTab(6);
            }

            if (data.isShowDiscover()) {
                bottomLayout.getTabIndicator().showTab(7);
            } else {
                bottomLayout.getTabIndicator().hideTab(7);
            }

            bottomLayout.getTabIndicator().showTab(4);
        } else {
            bottomLayout.getTabIndicator().hideTab(2);
            bottomLayout.getTabIndicator().hideTab(3);
            bottomLayout.getTabIndicator().hideTab(6);
            bottomLayout.getTabIndicator().hideTab(4);
            bottomLayout.getTabIndicator().hideTab(5);
            bottomLayout.getTabIndicator().hideTab(7);
        }
    }
}
