/*
 * A horizontal row of bottom tabs stored in a sparse array keyed by the caller's position. addTab
 * gives each tab view zero width and weight 1, so all tabs share the row equally. Clicks and
 * setCurrentItem both pass through onTabClick. That method asks the OnTabSelectedListener first
 * and marks the tab selected only when the listener returns true.
 */
package com.lansator.bst.biz.home.widget;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 首页底部Tab控件
 */

public class HomeBottomTabLayout extends LinearLayoutCompat implements HomeBottomTab.OnTabClickListener {
    /**
     * Sparse array keyed by the position passed to addTab. Values are ordered by key, so an array
     * index can differ from the key.
     */
    private SparseArrayCompat<HomeBottomTab> tabs;

    private OnTabSelectedListener listener;

    public HomeBottomTabLayout(Context context) {
        this(context, null);
    }

    public HomeBottomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init();
    }

    private void init() {
        this.setOrientation(HORIZONTAL);
        tabs = new SparseArrayCompat<>();
    }

    public void addTab(int position, HomeBottomTab tab) {
        tabs.put(position, tab);

        View view = tab.createView(LayoutInflater.from(getContext()), this, position);
        // The cast works because HomeBottomTabHolder inflates its view against this container.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.weight = 1;

        this.addView(view, layoutParams);
        tab.setOnTabClickListener(this);
    }

    public void setTabMsgCount(int tabPosition, int msgCount) {
        // A key with no tab is ignored.
        HomeBottomTab tab = tabs.get(tabPosition);
        if (null != tab) {
            tab.setMsgCount(msgCount);
        }
    }

    /**
     * index is a key. An unknown key gives null, which indexOfValue does not find, so nothing
     * happens.
     */
    public void setCurrentItem(int index) {
        HomeBottomTab tabHolder = tabs.get(index);
        onTabClick(tabHolder);
    }

    private void selectTab(int index) {
        deselectAll();

        HomeBottomTab tabHolder = tabs.get(index);
        tabHolder.setSelected(true);
    }

    private void deselectAll() {
        for (int i = 0; i < tabs.size(); i++) {
            HomeBottomTab tabHolder = tabs.valueAt(i);
            tabHolder.setSelected(false);
        }
    }

    @Override
    public void onTabClick(HomeBottomTab holder) {
        // Lookup is by identity and returns the array index. Example: with keys 0, 2 and 4, the
        // tab under key 4 is at index 2. The listener receives 2, and selectTab receives keyAt(2)
        // = 4.
        int index = tabs.indexOfValue(holder);

        if (index == -1) {
            return;
        }

        // Without a listener, or when the listener returns false, the selection stays unchanged.
        boolean ok = null != listener && listener.onTabSelected(index, holder);
        if (ok) {
            selectTab(tabs.keyAt(index));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabVisible(int which, boolean vis) {
        // which must be an existing key. Otherwise get returns null and the call fails.
        tabs.get(which).setVisible(vis);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Return true to accept the switch and have the tab marked selected.
     */
    public interface OnTabSelectedListener {
        boolean onTabSelected(int index, HomeBottomTab tabHolder);
    }
}
