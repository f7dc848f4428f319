/*
 * Base fragment holding a sliding tab strip whose pages come from the parallel titles and pages
 * lists. onCreateView inflates the layout, finds and styles the tab view, then calls the onTabInit
 * hook. refreshTabs rebuilds the tabs from the lists. Apart from getCurrentTab, the methods that
 * use tabView need onCreateView to have run first.
 */
package com.lansator.sportsapp.biz.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.view.sliding.AbSlidingTabView;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 有tab的Fragment基类
 */
@Deprecated
public class TabBaseFragment extends com.lansator.bst.base.BaseFragment {

    protected AbSlidingTabView tabView;
    protected View rootView;

    protected List<String> titles = new ArrayList<>();
    protected List<Fragment> pages = new ArrayList<>();

    protected List<Drawable> tabIcons = null;

    private void initTabView() {
        tabView = (AbSlidingTabView) rootView.findViewById(R.id.mTopTabView);
        tabView.setTabTextColor(Color.BLACK);
        tabView.setTabSelectColor(Color.WHITE);
        tabView.setTabBackgroundResource(R.color.gray_score_bg);
        tabView.setTabLayoutBackgroundResource(R.color.white_timeselect);
    }

    /**
     * Reads the pager's current page, or reports 0 before the tab view exists.
     */
    public int getCurrentTab() {
        if (tabView != null) {
            return tabView.getViewPager().getCurrentItem();
        }

        return 0;
    }

    public void refreshTabs() {
        tabView.removeAllItemViews();

        // Setting the offscreen limit to the tab count keeps every page alive once created, so
        // switching tabs does not rebuild them.
        tabView.getViewPager().setOffscreenPageLimit(titles.size());
        tabView.addItemViews(titles, pages);
    }

    public void setViewPagerId(int id) {
        tabView.getViewPager().setId(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tabbase, container, false);
        initTabView();

        onTabInit();

        return rootView;
    }

    public void selectTab(int tabIndex) {
        // This compares against the full tab count, not only the page views created so far.
        if (tabIndex < pages.size()) {
            tabView.getViewPager().setCurrentItem(tabIndex);
        }
    }

    /**
     * Empty hook run at the end of onCreateView, after the tab view is styled and before the root
     * view is returned.
     */
    public void onTabInit() {

    }
}
