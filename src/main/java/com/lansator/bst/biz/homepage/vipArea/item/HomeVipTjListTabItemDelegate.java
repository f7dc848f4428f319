/*
 * Renders one row with a title strip and a fragment container, showing one AnalysisListFragment
 * per tab, plus an optional service link. A different AdvanceIndexTabInfo object on bind goes to
 * setInfo, which marks a default selection as pending, resets the strip to -1 and rebuilds the
 * fragments and titles. When the row is attached, selectDefaultTab sets tab 0 once. Selections the
 * strip reports arrive in onPageSelected, which shows the matching fragment through
 * FragmentSwitcher in content_fl. The fragments list and the titles array share indexes, and
 * onPageSelected relies on that.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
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
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家榜tab
 */

public class HomeVipTjListTabItemDelegate extends AdapterDelegate<AdvanceIndexTabInfo, HomeVipTjListTabItemDelegate.TabHolder> {
    /**
     * Handed to each holder's FragmentSwitcher, so every row swaps fragments through this manager.
     */
    private FragmentManager fragmentManager;

    public HomeVipTjListTabItemDelegate(FragmentManager FM) {
        fragmentManager = FM;

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvanceIndexTabInfo;
    }

    @Override
    public TabHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_home_vip_tj_list_tab, parent, false);
        return new TabHolder(root, fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvanceIndexTabInfo item, RecyclerView.Adapter adapter, TabHolder holder, int position) {
        LogUtil.logMessage("holder", "onBindViewHolder");

        // The check is by reference, so the same object bound again keeps its fragments and the
        // current selection.
        if (item != holder.info) {
            holder.setInfo(item);
        }

    }

    @Override
    public void onViewAttachedToWindow(TabHolder holder) {
        // The default tab is chosen on attach rather than on bind. The pendingSelect flag limits
        // this to the first attach after new data, so a later reattach keeps the user's tab.
        super.onViewAttachedToWindow(holder);

        LogUtil.logMessage("holder", "onViewAttachedToWindow");
        holder.selectDefaultTab();
    }

    public static class TabHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PagerTitleStrip.OnPageSelectListener {

        /**
         * Starts as true so the first attach selects tab 0.
         */
        private boolean pendingSelect = true;
        private FragmentManager fragmentManager;
        /**
         * tab
         */
        private PagerTitleStrip titleStrip;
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
        private FragmentSwitcher pagerHelper;
        private List<Fragment> fragments;


        public TabHolder(@NonNull View itemView, FragmentManager fm) {
            super(itemView);
            this.fragmentManager = fm;
            bindViews(itemView);
            areaServiceText.setOnClickListener(this);

            Context context = itemView.getContext();
            // The view's context must be a FragmentActivity for this cast. Fragments are swapped
            // into the content_fl container.
            pagerHelper = new FragmentSwitcher((FragmentActivity) context, this.fragmentManager, R.id.content_fl);
            fragments = new ArrayList<>();

            titleStrip.setOnPageSelectListener(this);
        }

        private void bindViews(View root) {
            titleStrip = (PagerTitleStrip) root.findViewById(R.id.pager_title);
            areaServiceText = (TextView) root.findViewById(R.id.area_service_tv);
        }

        /**
         * 绑定数据
         */
        private void bindData(AdvanceIndexTabInfo info) {
            if (info.getMyService() == null || TextUtils.isEmpty(info.getMyService().getTitle())) {
                areaServiceText.setVisibility(View.GONE);
            } else {
                areaServiceText.setVisibility(View.VISIBLE);
                areaServiceText.setText(info.getMyService().getTitle());
            }

            List<AdvanceIndexTabInfo.TabsEntity> tabs = info.getTabs();

            // The list is cleared before refilling, so its indexes match only the new tabs.
            fragments.clear();

            // titles[i] and fragments.get(i) describe the same tab; for example, tab 1's title
            // sits at index 1 of both.
            String[] titles = new String[tabs.size()];

            for (int i = 0; i < tabs.size(); i++) {
                AdvanceIndexTabInfo.TabsEntity tab = tabs.get(i);
                fragments.add(AnalysisListFragment.newInstanceByKind(tab.getType(), tab.getKind()));
                titles[i] = tab.getTitle();
            }
            // The strip receives exactly one title per fragment, so strip positions line up with
            // fragment indexes.
            titleStrip.setTitles(titles);
        }

        @Override
        public void onClick(View v) {
            if (AppHelper.checkLoginOrRedirect((Activity) v.getContext())) {
                Intent intent = new Intent(v.getContext(), VipAreaServiceActivity.class);
                v.getContext().startActivity(intent);
            }
        }

        private void setInfo(AdvanceIndexTabInfo info) {
            if (info != this.info) {
                this.info = info;
                pendingSelect = true;
                // The strip is reset to -1 before rebuilding, and pendingSelect lets the next
                // attach choose tab 0 for the new data.
                titleStrip.setCurrentTab(-1);
                bindData(this.info);
            }
        }

        public void selectDefaultTab() {
            // Does nothing unless a new info object was bound since the last call.
            if (pendingSelect) {
                titleStrip.setCurrentTab(0);
                pendingSelect = false;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Positions outside the list, such as -1, are ignored.
            if (position >= 0 && position < fragments.size()) {
                Fragment fragment = fragments.get(position);
                // All tabs use the same fragment class, so the position keeps tags apart; for
                // example, tab 2 gets the class name followed by "2".
                String tag = fragment.getClass().getName() + position;
                pagerHelper.showFragment(fragment, tag);
            }
        }
    }
}
