// Stand-in for andbase's AbSlidingTabView (andbase is not served by any registry): a row of title tabs over a ViewPager of fragments.
package com.ab.view.sliding;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AbSlidingTabView extends LinearLayout {
    private final LinearLayout tabs;
    private final ViewPager pager;
    private final List<Fragment> pages = new ArrayList<>();
    private PagerAdapter adapter;
    private int textColor = Color.BLACK, selectColor = Color.BLACK, tabBackgroundRes;

    public AbSlidingTabView(Context context) {
        this(context, null);
    }

    public AbSlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density)));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setTabTextColor(int color) {
        textColor = color;
        select(pager.getCurrentItem());
    }

    public void setTabSelectColor(int color) {
        selectColor = color;
        select(pager.getCurrentItem());
    }

    // Background of the selected tab.
    public void setTabBackgroundResource(int resId) {
        tabBackgroundRes = resId;
        select(pager.getCurrentItem());
    }

    public void setTabLayoutBackgroundResource(int resId) {
        tabs.setBackgroundResource(resId);
    }

    public void addItemViews(List<String> titles, List<Fragment> fragments) {
        pages.addAll(fragments);
        for (String title : titles) {
            final int index = tabs.getChildCount();
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (adapter == null) {
            Context c = getContext();
            while (!(c instanceof FragmentActivity)) c = ((ContextWrapper) c).getBaseContext();
            adapter = new FragmentStatePagerAdapter(((FragmentActivity) c).getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public int getItemPosition(Object object) {
                    return POSITION_NONE;
                }
            };
            pager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        select(pager.getCurrentItem());
    }

    public void removeAllItemViews() {
        pages.clear();
        tabs.removeAllViews();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? selectColor : textColor);
            if (i == position && tabBackgroundRes != 0) tab.setBackgroundResource(tabBackgroundRes);
            else tab.setBackground(null);
        }
    }
}
