/*
 * Tab pager adapter that also keeps an icon resource per tab for PagerSlidingTabStrip's icon
 * provider.
 */
package com.lansator.bst.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class NoStateIconTabPagerAdapter extends NoStateTabPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

    private List<Integer> iconResIds;

    public NoStateIconTabPagerAdapter(FragmentManager fm) {
        super(fm);
        iconResIds = new ArrayList<>();
    }

    /**
     * Both add methods append the icon right after registering the tab, so icon index i matches
     * tab position i as long as every tab is added through them.
     */
    @Override
    public void addFragment(Fragment fragment, String tabName, int iconResId) {
        super.addFragment(fragment, tabName);
        iconResIds.add(iconResId);
    }

    public void addIconTab(String tabName, Fragment fragment, int iconResId) {
        super.addTab(fragment, tabName);
        iconResIds.add(iconResId);
    }

    /**
     * Unboxes the stored id; a position with no stored icon throws IndexOutOfBoundsException.
     */
    @Override
    public int getIconResId(int position) {
        return iconResIds.get(position);
    }
}
