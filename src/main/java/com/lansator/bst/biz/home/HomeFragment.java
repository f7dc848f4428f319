/*
 * Hosts a four-tab bottom indicator (match, expert picks, big-name chat, mine) and swaps the
 * matching child fragment into container_layout when a tab is chosen. onViewCreated finds the
 * indicator, builds the FragmentSwitcher, handles any pending page switch and registers with
 * EventBus; onActivityCreated then attaches the listener and adapter and picks the starting tab
 * from saved state or the stored default channel. A tab choice flows through onTabSelected into
 * switchToFragment and a statistics event, and the EventBus registration ends in onDestroyView.
 */
package com.lansator.bst.biz.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.DkTabFragment;
import com.lansator.bst.biz.home.match.HomeMatchFragment;
import com.lansator.bst.biz.product.ProductFragment;
import com.lansator.bst.biz.user.UserIndexFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.widget.HomeTabAdapter;
import com.lansator.sportsapp.biz.home.widget.TabIndicator;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 首页
 */
public class HomeFragment extends BaseFragment implements TabIndicator.OnTabChangeListener {
    /**
     * Bundle key under which the selected indicator position is saved and read back.
     */
    private static final String KEY_TAB_INDEX = "tab_index";
    private TabIndicator tabIndicator;
    private FragmentSwitcher switcher;

    /**
     * These positions index TAB_TITLES and TAB_ICONS, so the three arrays and the switch below
     * must stay in the same order.
     */
    private static final int TAB_MATCH = 0;
    private static final int TAB_PRODUCT = 1;

    private static final int TAB_DK = 2;
    private static final int TAB_USER = 3;
    private static final String[] TAB_TITLES = new String[]{"赛事", "名家推介", "大咖聊", "我的"};
    private static final int[] TAB_ICONS = new int[]{
            R.drawable.home_page_selector,
            R.drawable.bolo_page_selector,
            R.drawable.bst_page_selector,
            R.drawable.selector_home_bottom_user,
    };

    // 切换到对应的页面
    private void switchToFragment(int position) {
        // A position outside 0 to 3 leaves clazz null, and the method returns without switching.
        Class clazz = null;
        switch (position) {
            case TAB_MATCH:
                clazz = HomeMatchFragment.class;
                break;
            case TAB_PRODUCT:
                clazz = ProductFragment.class;
                break;
            case TAB_DK:
                clazz = DkTabFragment.class;
                break;
            case TAB_USER:
                clazz = UserIndexFragment.class;
                break;
        }
        if (clazz == null){
            return;
        }
        // The fully qualified class name is the switcher key, so each tab class maps to one key.
        String key = clazz.getName();
        switcher.switchFragment(clazz, key, null);
    }

    @Override
    public void resetToDefaultPage() {
        super.resetToDefaultPage();
        // The null action is never read; onSwitchPageAction asks SwitchPageManager for a pending
        // action instead.
        onSwitchPageAction((SwitchPageAction) null);
    }

    @Override
    public void onTabSelected(int index) {
        switchToFragment(index);
        // The log id is 1-based, and the first tab is never logged; for example, index 2 gives
        // position 3, id "30000" and tag "切换tab-大咖聊".
        int position = index + 1;
        if (position != 1) {
            String id = position + "0000";
            String tag = "切换tab-" + TAB_TITLES[index];
            StatisticsManager.logEvent(getActivity(), id, tag);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabIndicator.setOnTabChangeListener(this);
        tabIndicator.setAdapter(new HomeTabAdapter(TAB_TITLES, TAB_ICONS));
        if (savedInstanceState == null) {
            IsShowData showData = AppPreferences.getInstance(getContext())
                    .loadObject(IsShowData.class);
            if (showData != null) {
                // The stored channel is 1-based. A stored 3 becomes 2 and selects the big-name
                // chat tab. A stored 1 becomes 0 and takes the else branch, which also selects 0.
                // A value of 0 or below, or one past the tab count, falls back to the first tab.
                int defaultChannel = showData.getDefaultChannel() - 1;// 控制首页默认页面
                int count = tabIndicator.getAdapter().getItemCount();
                if (defaultChannel > 0 && defaultChannel < count) {
                    tabIndicator.setCurrentPosition(defaultChannel);
                } else {
                    tabIndicator.setCurrentPosition(0);
                }
            } else {
                tabIndicator.setCurrentPosition(0);
            }

        } else {
            // Restores the position written in onSaveInstanceState, with 0 if the key is absent.
            tabIndicator.setCurrentPosition(savedInstanceState.getInt(KEY_TAB_INDEX, 0));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so each new view registers once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The saved index is read back in onActivityCreated to restore the tab position.
        if (outState != null) {
            outState.putInt(KEY_TAB_INDEX, tabIndicator.getCurrentPosition());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabIndicator = (TabIndicator) view.findViewById(R.id.tab_indicator);
        switcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(),
                R.id.container_layout);

        onSwitchPageAction((SwitchPageAction) null);

        // 注册Fragment自动切换
        EventBus.getDefault().register(this);
    }

    /**
     * The incoming action is not read. SwitchPageManager supplies an action to the listener, and
     * that action's page is used directly as the indicator position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action) {
        SwitchPageManager.getInstance().popIfTopPage(HomeFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                tabIndicator.setCurrentPosition(action.getPage());
            }
        });

    }
}
