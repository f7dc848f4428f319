/*
 * Same pages and titles as TabPagerAdapter, but saveState returns null, so the ViewPager is given
 * no page state to restore.
 */
package com.lansator.sportsapp.widget.adapter;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;

/**
 * 不保存页面状态的标签页适配器：重建时各页从头创建
 */
public class NoStateTabPagerAdapter extends TabPagerAdapter {

    public NoStateTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
