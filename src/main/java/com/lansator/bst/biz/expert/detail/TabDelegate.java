/*
 * Adds a tab-strip row to a delegate-driven RecyclerView list. The strip is fully set up once,
 * when its holder is created. Each bind only attaches the page-select listener that was given to
 * the delegate's constructor, so page changes are reported to whoever built the delegate.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.List;

public class TabDelegate extends AdapterDelegate<TabDelegate.TabItem, TabDelegate.TabHolder> {
    private PagerTitleStrip.OnPageSelectListener listener;

    public TabDelegate(PagerTitleStrip.OnPageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public TabHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int value) {
        View v = inflater.inflate(R.layout.item_expert_detail_tab, parent, false);
        return new TabHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, TabItem model, RecyclerView.Adapter adapter, TabHolder holder, int value) {
        holder.tabStrip.setOnPageSelectListener(listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof TabItem;
    }

    /**
     * Empty marker type: its presence in the item list is what puts the tab row in the list.
     */
    public static class TabItem {

    }

    static class TabHolder extends RecyclerView.ViewHolder {
        PagerTitleStrip tabStrip;

        /**
         * Titles, margin and the starting tab are fixed here at creation, so later binds do not
         * change them.
         */
        public TabHolder(View itemView) {
            super(itemView);
            tabStrip = itemView.findViewById(R.id.pager_title);
            tabStrip.setTabMarginLeft(AbViewUtil.dip2px(itemView.getContext(), 32.0F));
            tabStrip.setCanCancelState(false);
            tabStrip.setTitles(new String[]{"最新推介", "专家产品"});
            // In scheme mode, the first title is replaced by a second two-title set. The second
            // tab's title is the same in both modes.
            if (UserSession.isSchemeMode()) {
                tabStrip.setTitles(new String[]{"最新方案", "专家产品"});
            }
            // Always opens on the first tab, index 0.
            tabStrip.setCurrentTab(0);
        }
    }
}
