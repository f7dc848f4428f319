package com.lansator.bst.biz.home.widget;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首页底部Tab
 */

public interface HomeBottomTab {

    /**
     * 设置显示的消息数量
     *
     * @param count count
     */
    void setMsgCount(int count);

    /**
     * 创建View
     *
     * @param inflater  {@link LayoutInflater}
     * @param container 父容器
     * @param position  Tab的位置
     * @return Tab View
     */
    View createView(LayoutInflater inflater, ViewGroup container, int position);

    /**
     * 设置Tab的父容器
     *
     * @param container 父容器
     */
    void setTabContainer(TabContainer container);

    /**
     * Label text shown under the tab icon.
     */
    String getTitle();

    /**
     * 设置选中状态
     *
     * @param selected {@code true}选中
     */
    void setSelected(boolean selected);

    /**
     * Tracking event id reported when the tab is selected; -1 means none.
     */
    int getEventId();

    /**
     * TAB容器
     */
    interface TabContainer {

    }

    interface OnTabClickListener {
        void onTabClick(HomeBottomTab tab);
    }

    /**
     * The layout registers itself here so that clicks go through its selection logic.
     */
    void setOnTabClickListener(OnTabClickListener listener);

    /**
     * The fragment class the host shows when this tab is selected.
     */
    Class<? extends Fragment> getFragmentClass();

    /**
     * Hiding a tab takes it out of the layout (GONE), so the other tabs share its space.
     */
    void setVisible(boolean visible);
}
