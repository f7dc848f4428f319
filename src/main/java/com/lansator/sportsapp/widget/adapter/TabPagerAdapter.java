/*
 * Keeps pages and titles in two parallel lists filled in add order. Every add or clear notifies
 * the pager, and getItemPosition reports a page missing from the list as POSITION_NONE so the
 * pager discards it.
 */
package com.lansator.sportsapp.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页适配器：按加入的顺序保存页面及其标题
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /** 带图标的页面；图标由显示图标的子类保存，这里只加页面 */
    public void addFragment(Fragment fragment, String title, int iconResId) {
        addFragment(fragment, title);
    }

    public void addTab(Fragment fragment, String title) {
        addFragment(fragment, title);
    }

    /**
     * Returns the live list, not a copy; changes made through it neither touch titles nor notify
     * the pager.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<Fragment> getPages() {
        return fragments;
    }

    public void clear() {
        fragments.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: after clear, indexOf gives -1 for an old page, which maps to POSITION_NONE.
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
