/*
 * Renders the same type-id-31 home item as a TabLayout bound to a ViewPager, with one fragment per
 * tab instead of presenters sharing a list. When the tab list changes, setList builds a new
 * NoStateTabPagerAdapter from the tab items. It picks an expert list fragment for kind "2" and an
 * analysis list fragment for any other kind, then restyles the generated tabs. The filter button
 * reaches the current page's fragment only when that page is an analysis list.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjTab;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePageTJTabItem;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;

public class HomeTjTabPagerDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageTJTabItem>, HomeTjTabPagerDelegate.PagerViewHolder> {

    private FragmentManager fragmentManager;

    /**
     * Copied into each holder when it is created, so set it before holders are made.
     */
    private String pageTitle;

    public HomeTjTabPagerDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public PagerViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.item_home_tj_tab_list, viewGroup, false);
        return new PagerViewHolder(v, pageTitle, fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomePageBean.DataBean<HomePageTJTabItem> dataBean, RecyclerView.Adapter adapter, PagerViewHolder viewHolder, int i) {
        viewHolder.setList(dataBean.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 31;
    }

    static class PagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TabLayout tabLayout;
        private ViewPager viewPager;

        private TextView filterView;
        private List<HomePageTJTabItem> list;
        private String pageTitle;
        /**
         * Supplied by the delegate's constructor and used for every pager adapter this holder
         * builds.
         */
        private FragmentManager fragmentManager;
        private NoStateTabPagerAdapter pagerAdapter;

        public PagerViewHolder(@NonNull View itemView, String pageTitle, FragmentManager fragmentManager) {
            super(itemView);
            this.fragmentManager = fragmentManager;
            this.pageTitle = pageTitle;

            tabLayout = itemView.findViewById(R.id.tab_layout);
            filterView = itemView.findViewById(R.id.filter_tv);
            viewPager = itemView.findViewById(R.id.content_vp);

            filterView.setOnClickListener(this);

            // With the TabLayout bound here, each setAdapter call makes it rebuild its tabs from
            // the adapter's titles. applyTabViews must therefore run after every new adapter.
            tabLayout.setupWithViewPager(viewPager);
        }

        private void setList(List<HomePageTJTabItem> list) {
            if (list == null || !ListUtils.listsEqual(list, this.list)) {
                this.list = list;
                // A new adapter each time the list changes, so the pages always match the current
                // tab items.
                pagerAdapter = new NoStateTabPagerAdapter(fragmentManager);

                for (HomePageTJTabItem homePageTJTabItem : this.list) {
                    if (TextUtils.equals(homePageTJTabItem.getKind(), "2")) {
                        pagerAdapter.addFragment(HomeExpertTjListFragment.newInstance(homePageTJTabItem.getType(), homePageTJTabItem.getSports()), homePageTJTabItem.getTitle());
                    } else {
                        // This factory takes sports first and type second, the reverse order of
                        // HomeExpertTjListFragment.newInstance.
                        pagerAdapter.addFragment(AnalysisListFragment.newInstanceBySports(homePageTJTabItem.getSports(), homePageTJTabItem.getType()), homePageTJTabItem.getTitle());
                    }
                }

                viewPager.setAdapter(pagerAdapter);
                // An offscreen limit equal to the page count keeps every page alive while the user
                // swipes between tabs.
                viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

                applyTabViews();
            }
        }

        /**
         * Replaces each tab's view with the custom title and summary layout; tab i is paired with
         * list item i because pages were added in list order.
         */
        private void applyTabViews() {
            for (int i = 0; i < list.size(); i++) {
                HomePageTJTabItem item = list.get(i);

                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.view_home_tj_tab);
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        TextView titleTv = tabView.findViewById(R.id.title_tv);
                        titleTv.setText(item.getTitle());

                        TextView summaryTv = tabView.findViewById(R.id.summary_tv);
                        summaryTv.setText(item.getSummary());
                    }
                }

            }
        }

        @Override
        public void onClick(View v) {
            if (pagerAdapter != null) {
                // The current page index selects its fragment; for an expert list page the
                // instanceof check fails and the click does nothing.
                Fragment fragment = pagerAdapter.getFragments().get(viewPager.getCurrentItem());
                if (fragment instanceof AnalysisListFragment) {
                    AnalysisListFragment listFragment = (AnalysisListFragment) fragment;
                    listFragment.showFilterPopup(v);
                }
            }
        }
    }
}
