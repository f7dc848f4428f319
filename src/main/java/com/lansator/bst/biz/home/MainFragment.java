/*
 * Hosts the app's main bottom tab bar, where each tab is registered under a fixed numeric id and
 * its fragment is swapped into main_fl by a FragmentSwitcher made once in onCreate. onViewCreated
 * loads the IsShowData config, builds the tabs (which also registers with EventBus and applies
 * visibility), then selects a start tab from saved state or the configured default channel.
 * onTabSelected refuses repeats and hidden tabs, switches fragments, then broadcasts and logs the
 * change. EventBus events update visibility, unread badges and page switches until onDestroyView
 * unregisters.
 */
package com.lansator.bst.biz.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.widget.HomeBottomTab;
import com.lansator.bst.biz.home.widget.HomeBottomTabHolder;
import com.lansator.bst.biz.home.widget.HomeBottomTabLayout;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.message.MsgCountUpdateEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PopupStateHolder;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.service.SwitchPageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 主页面容器
 */
public class MainFragment extends BaseFragment implements HomeBottomTabLayout.OnTabSelectedListener {
    private static final String KEY_TAB_INDEX = "tab_index";
    private HomeBottomTabLayout tabLayout;
    private FragmentSwitcher switcher;

    /**
     * -1 means nothing is selected yet, so the first selection, even of id 0, is not taken as a
     * repeat; this value is what onSaveInstanceState stores.
     */
    private int currentIndex = -1;

    /**
     * The numbers passed to addTab are tab ids used everywhere else in this class (visibility,
     * badges, selection checks, saved index), not the bar order. This method runs on every view
     * creation, after onCreateView sets tabLayout and after isShowData is loaded.
     */
    private void initTabs() {
        tabLayout.addTab(0, HomeBottomTabHolder.createHomeTab());
        tabLayout.addTab(11, HomeBottomTabHolder.createFreeTab());

        tabLayout.addTab(1, HomeBottomTabHolder.createExpertTab());
        tabLayout.addTab(10, HomeBottomTabHolder.createStrategyTab());

        tabLayout.addTab(2, HomeBottomTabHolder.createChatRoomTab());
        tabLayout.addTab(3, HomeBottomTabHolder.createDkChatTab());
        tabLayout.addTab(5, HomeBottomTabHolder.createWorldCupTab());
        tabLayout.addTab(9, HomeBottomTabHolder.createChatGroupTab());

        tabLayout.addTab(4, HomeBottomTabHolder.createMessageTab());

        tabLayout.addTab(6, HomeBottomTabHolder.createMasterTab());
        tabLayout.addTab(7, HomeBottomTabHolder.createVideoTab());

        tabLayout.addTab(8, HomeBottomTabHolder.createMineTab());

        tabLayout.setOnTabSelectedListener(this);

        // 注册事件监听
        EventBus.getDefault().register(this);

        // 按配置显示或隐藏tab
        onIsShowDataChanged(isShowData);

    }

    /**
     * Local config copy, loaded in onViewCreated and replaced by onIsShowDataChanged; it drives
     * visibility and the badge source, while onTabSelected checks UserSession.showData instead.
     */
    private IsShowData isShowData;

    /**
     * Runs only after a switch is accepted. It records the id in PopupStateHolder, posts a
     * HomeTabSwitchEvent, and logs a statistics event with id+1 followed by "0000"; for example,
     * tab id 10 gives "110000", and tab id 0 is not logged. The tag uses the tab's string form.
     */
    private void handleTabSelected(int position, HomeBottomTab tab) {
        PopupStateHolder.getInstance().setCount(position);
        HomeTabSwitchEvent event = new HomeTabSwitchEvent(position);
        EventBus.getDefault().post(event);

        int id = position + 1;
        if (id != 1) {
            String realId = id + "0000";
            String tag = "切换tab-" + tab;
            StatisticsManager.logEvent(getActivity(), realId, tag);
        }

        if (tab.getEventId() > 0){
            // 对应的弹到的菜单埋点
            EventTracker.trackEvent(getContext(),String.valueOf(tab.getEventId()));
        }

    }

    /**
     * 设置圈子红点标志
     *
     * @param msgCount
     */
    private void setGroupChatBadge(int msgCount) {
        // 9 is the chat group tab id from initTabs.
        tabLayout.setTabMsgCount(9, msgCount);
    }

    /**
     * 更新tab消息红点标记
     *
     * @param msgCount
     */
    private void setMessageBadge(int msgCount) {
        // 4 is the message tab id from initTabs.
        tabLayout.setTabMsgCount(4, msgCount);
    }

    @Override
    public void resetToDefaultPage() {
        super.resetToDefaultPage();
    }

    public void setCurrentTab(int tab) {
        // Takes a tab id as registered in initTabs, not a position in the bar.
        tabLayout.setCurrentItem(tab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance rather than per view, so the same switcher serves
        // every recreated view.
        switcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(),
                R.id.main_fl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        tabLayout = (HomeBottomTabLayout) v.findViewById(R.id.bottom_tab_layout);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt(KEY_TAB_INDEX, currentIndex);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must load before initTabs, which applies visibility from this field.
        isShowData = AppPreferences.getInstance(getContext()).loadObject(IsShowData.class);

        initTabs();

        if (savedInstanceState == null) {
            // 设置初始页面，根据预设的控制规则
            if (isShowData != null) {
                // The channel is 1-based and is turned into a tab id. A stored 11 becomes 10 and
                // selects strategy. Twelve tabs are added, so ids up to 11 pass. A stored 1
                // becomes 0 and takes the else branch, which also selects 0.
                int defaultChannel = isShowData.getDefaultChannel() - 1;// 控制首页默认页面
                int count = tabLayout.getTabCount();
                if (defaultChannel > 0 && defaultChannel < count) {
                    tabLayout.setCurrentItem(defaultChannel);
                } else {
                    tabLayout.setCurrentItem(0);
                }
            } else {
                tabLayout.setCurrentItem(0);
            }
        } else {
            // Restores currentIndex as saved, with 0 when the key is absent.
            int defaultChannel = savedInstanceState.getInt(KEY_TAB_INDEX, 0);
            tabLayout.setCurrentItem(defaultChannel);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action) {
        // The incoming action is not used: when MainFragment's action is on top of the stack it is
        // popped and its tab selected.
        SwitchPageManager.getInstance().popIfTopPage(MainFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                // The action's page is taken as a tab id.
                tabLayout.setCurrentItem(action.getPage());
            }
        });

    }

    //配置改变了
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsShowDataChanged(IsShowData isShowData) {
        // Called directly from initTabs and through EventBus. With config present, every id but 0
        // follows its flag. With null, ids 0 and 1 are left as they are and the other ten are
        // hidden.
        this.isShowData = isShowData;
        if (this.isShowData != null) {
            tabLayout.setTabVisible(1, isShowData.isShowExpert());
            tabLayout.setTabVisible(2, isShowData.isShowDkGroup());
            tabLayout.setTabVisible(3, isShowData.isShowChat());
            tabLayout.setTabVisible(6, isShowData.isShowKing());
            tabLayout.setTabVisible(7, isShowData.isShowDiscover());
            tabLayout.setTabVisible(5, isShowData.isShowWorldCup());
            tabLayout.setTabVisible(9, isShowData.isShowGroupchat());

            tabLayout.setTabVisible(8, isShowData.isShowMine());
            tabLayout.setTabVisible(10, isShowData.isShowStrategy());

            tabLayout.setTabVisible(4, isShowData.isShowMessage());
            tabLayout.setTabVisible(11, isShowData.isShowFree());
        } else {
            tabLayout.setTabVisible(3, false);
            tabLayout.setTabVisible(6, false);
            tabLayout.setTabVisible(7, false);
            tabLayout.setTabVisible(5, false);
            tabLayout.setTabVisible(9, false);

            tabLayout.setTabVisible(2, false);
            tabLayout.setTabVisible(8, false);
            tabLayout.setTabVisible(10, false);

            tabLayout.setTabVisible(4, false);
            tabLayout.setTabVisible(11, false);
        }
    }

    @Override
    public boolean onTabSelected(int position, HomeBottomTab tab) {
        // Reselecting the current tab is refused, so no fragment switch, event or log happens.
        if (this.currentIndex == position) {
            return false;
        }
        // Visibility is checked against the global UserSession.showData, not this fragment's
        // copy. A hidden tab id is refused here even if it is selected by code. When that global
        // is null, every tab is allowed.
        if (UserSession.showData != null) {
            if (position == 2) {
                if (!UserSession.showData.isShowDkGroup()) {
                    return false;
                }
            }

            if (position == 1) {
                if (!UserSession.showData.isShowExpert()) {
                    return false;
                }
            }

            if (position == 3) {
                if (!UserSession.showData.isShowChat()) {
                    return false;
                }
            }

            if (position == 6) {
                if (!UserSession.showData.isShowKing()) {
                    return false;
                }
            }

            if (position == 5) {
                if (!UserSession.showData.isShowWorldCup()) {
                    return false;
                }
            }

            if (position == 7) {
                if (!UserSession.showData.isShowDiscover()) {
                    return false;
                }
            }

            if (position == 9) {
                if (!UserSession.showData.isShowGroupchat()) {
                    return false;
                }
            }

            if (position == 8) {
                if (!UserSession.showData.isShowMine()) {
                    return false;
                }
            }

            if (position == 10) {
                if (!UserSession.showData.isShowStrategy()) {
                    return false;
                }
            }

            if (position == 4) {
                if (!UserSession.showData.isShowMessage()) {
                    return false;
                }
            }

            if (position == 11) {
                if (!UserSession.showData.isShowFree()) {
                    return false;
                }
            }
        }
        // currentIndex changes only here, after every check passes.
        currentIndex = position;
        Class clazz = tab.getFragmentClass();
        // Appending the id keeps keys distinct even if two tabs share a fragment class; for
        // example, tab 4 gives the class name followed by "4".
        String key = clazz.getName() + position;
        switcher.switchTo(clazz, key, null);

        handleTabSelected(position, tab);

        return true;
    }

    /**
     * 消息数量更新
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountUpdated(MsgCountUpdateEvent messageEvent) {
        // 显示圈子提醒数，显示本地数据
        if (isShowData != null && (isShowData.isShowGroupchat() || isShowData.isShowChat())) {
            // When chat or chat group is shown, the badges use msgCount and groupCount. Otherwise,
            // the message badge uses getCount and the group badge is cleared.
            setMessageBadge(messageEvent.getMsgCount());
            setGroupChatBadge(messageEvent.getGroupCount());
        } else {
            // 显示系统消息
            setMessageBadge(messageEvent.getCount());
            setGroupChatBadge(0);// 默认设置圈子消息为0
        }
    }

}
