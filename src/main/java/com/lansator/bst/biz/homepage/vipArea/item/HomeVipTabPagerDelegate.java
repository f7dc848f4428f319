/*
 * Shows the same three kinds of group as the card-based header, but as ViewPager pages with a
 * PagerSlidingTabStrip above them. The delegate passes its FragmentManager to each
 * TabPagerViewHolder. bindTabs builds a new NoStateTabPagerAdapter and adds one fragment page per
 * non-empty group, labelled with the group's title. It then attaches that adapter to the ViewPager
 * and wires the tab strip to the pager. Binding is skipped when the same PagerTabs instance is
 * bound again.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Header with strategy / product / recharge tabs shown as fragment pages.
 */
public class HomeVipTabPagerDelegate extends AdapterDelegate<HomeVipTabPagerDelegate.PagerTabs, HomeVipTabPagerDelegate.TabPagerViewHolder> {
    /**
     * Shared by every holder; each rebind creates a new pager adapter on this same manager.
     */
    private FragmentManager fragmentManager;

    public HomeVipTabPagerDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public TabPagerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View rootView = inflater.inflate(R.layout.item_home_vip_list_header_tab, parent, false);
        return new TabPagerViewHolder(rootView, fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> items, PagerTabs model, RecyclerView.Adapter adapter, TabPagerViewHolder holder, int position) {
        holder.bindTabs(model);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PagerTabs;
    }

    /**
     * getItems substitutes an empty list for null. Unlike in the card-based header, the title is
     * used here, as the page's tab label.
     */
    public static class PagerTabGroup<T> {
        private String title;
        private List<T> items;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        public List<T> getItems() {
            return items == null ? Collections.emptyList() : items;
        }
    }

    /**
     * None of the three groups may be null, since bindTabs calls getItems on each one.
     */
    public static class PagerTabs {
        private PagerTabGroup<AdvanceGroupItem> strategyGroup;
        private PagerTabGroup<ProductListItem> productGroup;
        private PagerTabGroup<HomeVipIndexInfo.RechargeEntity> rechargeGroup;

        public PagerTabs(PagerTabGroup<AdvanceGroupItem> strategyGroup, PagerTabGroup<ProductListItem> productGroup, PagerTabGroup<HomeVipIndexInfo.RechargeEntity> rechargeGroup) {
            this.strategyGroup = strategyGroup;
            this.productGroup = productGroup;
            this.rechargeGroup = rechargeGroup;
        }

        public PagerTabGroup<ProductListItem> getProductGroup() {
            return productGroup;
        }

        public PagerTabGroup<HomeVipIndexInfo.RechargeEntity> getRechargeGroup() {
            return rechargeGroup;
        }

        public PagerTabGroup<AdvanceGroupItem> getStrategyGroup() {
            return strategyGroup;
        }
    }

    static class TabPagerViewHolder extends RecyclerView.ViewHolder {

        private PagerSlidingTabStrip tabStrip;

        private ViewPager viewPager;

        /**
         * Last bound model, compared by reference so that rebinding the same instance keeps the
         * existing pages and fragments.
         */
        private PagerTabs tabs;

        private FragmentManager fragmentManager;

        public TabPagerViewHolder(@NonNull View itemView, FragmentManager fragmentManager) {
            super(itemView);
            this.fragmentManager = fragmentManager;

            bindViews(itemView);
        }

        private void bindViews(View rootView) {
            tabStrip = rootView.findViewById(R.id.tab_strip);
            viewPager = rootView.findViewById(R.id.content_vp);
        }


        private void bindTabs(PagerTabs tabs) {
            // The check is by reference, so a distinct PagerTabs with equal contents still
            // triggers a full rebuild with new fragment instances.
            if (this.tabs != tabs) {
                this.tabs = tabs;

                TabPagerAdapter pagerAdapter = new NoStateTabPagerAdapter(fragmentManager);

                PagerTabGroup<AdvanceGroupItem> strategyGroup = this.tabs.getStrategyGroup();
                if (!strategyGroup.getItems().isEmpty()) {
                    // Pages run strategy, product, recharge, with empty groups skipped, so indices
                    // shift: with an empty strategy group, the product page is page 0.
                    pagerAdapter.addTab(HomeVipListStrategyFragment.newInstance(strategyGroup.getItems()), strategyGroup.getTitle());
                }

                PagerTabGroup<ProductListItem> productGroup = this.tabs.getProductGroup();
                if (!productGroup.getItems().isEmpty()) {
                    pagerAdapter.addTab(HomeVipListProductFragment.newInstance(productGroup.getItems()), productGroup.getTitle());
                }

                PagerTabGroup<HomeVipIndexInfo.RechargeEntity> rechargeGroup = this.tabs.getRechargeGroup();
                if (!rechargeGroup.getItems().isEmpty()) {
                    pagerAdapter.addTab(HomeVipListRechargeFragment.newInstance(rechargeGroup.getItems()), rechargeGroup.getTitle());
                }


                viewPager.setAdapter(pagerAdapter);
                // Called after setAdapter, so the strip is attached to a pager that already holds
                // the new pages.
                tabStrip.setViewPager(viewPager);


                // keep all pages alive
                viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            }
        }
    }
}
