/*
 * Renders one row that holds a tab strip over a ViewPager of AnalysisListFragment pages, plus an
 * optional service link. The FragmentManager given to the constructor is passed to every TabHolder
 * and used for the page fragments. Pages are rebuilt only when a different AdvanceIndexTabInfo
 * object is bound; rebinding the same object keeps the existing pages. A tap on the service text
 * opens VipAreaServiceActivity after a login check.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.vipArea.areaService.VipAreaServiceActivity;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bst.model.advance.AdvanceIndexTabInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;

/**
 * 首页专家榜tab
 */

public class HomeVipListTabItemDelegate extends AdapterDelegate<AdvanceIndexTabInfo, HomeVipListTabItemDelegate.TabHolder> {
    /**
     * Shared by every holder this delegate creates, so all their pagers add fragments through the
     * same manager.
     */
    private FragmentManager fragmentManager ;

    public HomeVipListTabItemDelegate(FragmentManager FM) {
        fragmentManager = FM;

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvanceIndexTabInfo;
    }

    @Override
    public TabHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_home_vip_list_tj_tab, parent, false);
        return new TabHolder(root,fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvanceIndexTabInfo item, RecyclerView.Adapter adapter, TabHolder holder, int position) {
        LogUtil.logMessage("holder", "onBindViewHolder");

        // The check is by reference, not equals, so an equal but new object still triggers a
        // rebuild.
        if (item!=holder.info){
            holder.setInfo(item);
        }

    }

    /**
     * Keeps the bound info so the pages are rebuilt only when the info object changes.
     */
    public static class TabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private FragmentManager fragmentManager;
        /**
         * tab
         */
        private PagerSlidingTabStrip tabStrip;
        /**
         * 专家服务
         */
        private TextView areaServiceText;
        /**
         * 数据
         */
        private AdvanceIndexTabInfo info;

        /**
         * fragments.
         */
        private NoStateTabPagerAdapter pagerAdapter;
        private ViewPager contentPager;

        public TabHolder(@NonNull View itemView, FragmentManager fm) {
            super(itemView);
            this.fragmentManager = fm;
            bindViews(itemView);
            areaServiceText.setOnClickListener(this);
        }

        private void bindViews(View root) {
            tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.tab_strip);
            areaServiceText = (TextView) root.findViewById(R.id.area_service_tv);
            contentPager = (ViewPager) root.findViewById(R.id.content_vp);
        }

        /**
         * 绑定数据
         */
        private void bindData(AdvanceIndexTabInfo info) {
            // The service link is hidden when the service or its title is missing or empty.
            if (info.getMyService()==null||TextUtils.isEmpty(info.getMyService().getTitle())){
                areaServiceText.setVisibility(View.GONE);
            }else{
                areaServiceText.setVisibility(View.VISIBLE);
                areaServiceText.setText(info.getMyService().getTitle());
            }


            // getTabs must not return null. An empty list gives a pager with no pages.
            List<AdvanceIndexTabInfo.TabsEntity> tabs = info.getTabs();
            // A new adapter is built on each rebuild and replaces the previous one on the pager.
            pagerAdapter = new NoStateTabPagerAdapter(fragmentManager);
            for (AdvanceIndexTabInfo.TabsEntity tab : tabs) {
                pagerAdapter.addFragment(AnalysisListFragment.newInstanceByKind(tab.getType(),tab.getKind()),tab.getTitle());
            }
            contentPager.setAdapter(pagerAdapter);

            // The limit equals the page count, so all pages stay alive; for example, 3 tabs give a
            // limit of 3.
            contentPager.setOffscreenPageLimit(pagerAdapter.getCount());
            // The strip is linked only after the adapter is set, so it reads the new titles.
            tabStrip.setViewPager(contentPager);
        }

        @Override
        public void onClick(View v) {
            // Casting to Activity requires the view's context to be an Activity.
            if (AppHelper.checkLoginOrRedirect((Activity) v.getContext())){
                Intent intent = new Intent(v.getContext(), VipAreaServiceActivity.class);
                v.getContext().startActivity(intent);
            }
        }

        /**
         * The reference check is repeated here, so a direct call with the current info also skips
         * the rebuild.
         */
        private void setInfo(AdvanceIndexTabInfo info) {
            if (info!=this.info){
                this.info = info;
                bindData(this.info);
            }
        }
    }
}
