/*
 * Serves a list of prepared GridView pages to a ViewPager. A page is added to the container when
 * the pager asks for it and removed when the pager discards it. The list is the caller's own, held
 * by reference.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class FacePagerAdapter extends PagerAdapter {

    public List<GridView> pages = new ArrayList<>();

    public FacePagerAdapter(Context context, List<GridView> views) {
        pages = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same GridView instance is reused, so it must not still be attached to a parent when
        // added here; removal in destroyItem keeps that true.
        View view = pages.get(position);
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is returned as its own key, so an identity comparison is enough.
        return view == object;
    }

}
