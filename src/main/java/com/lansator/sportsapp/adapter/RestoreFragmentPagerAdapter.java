/*
 * Before each page is instantiated, any fragment already registered under that page's tag that is
 * not the instance getItem returns is removed at once. The base class then adds the fresh fragment
 * instead of reattaching the old one.
 */
package com.lansator.sportsapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * FragmentPagerAdapter whose pages are always the fragments getItem returns: a fragment the
 * manager restored, or kept from an earlier adapter, under the same page tag is dropped for it.
 */
public abstract class RestoreFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    public RestoreFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Same tag as FragmentPagerAdapter gives its pages.
        String tag = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment old = fragmentManager.findFragmentByTag(tag);
        if (old != null && old != getItem(position)) {
            // commitNowAllowingStateLoss runs the removal immediately, even after state was saved,
            // so the lookup in super.instantiateItem no longer finds the old fragment.
            fragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        return super.instantiateItem(container, position);
    }
}
