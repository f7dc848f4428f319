/*
 * Renders a home-page item with type id 31 as a TabLayout above one inner RecyclerView, with one
 * TjTabContent presenter per tab filling that list. Binding passes the item's tab list to the view
 * holder, which rebuilds its tabs and presenters only when the list has changed. All presenters
 * share the holder's adapter and API object. The holder pauses every presenter before resuming the
 * selected one, so responses that arrive late for other tabs stay off the list. Filter clicks and
 * taps on the loading or message row go to the presenter at the selected tab's index.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjTab;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjTab.f.ExpertTjDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePageTJTabItem;
import com.lansator.sportsapp.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTjTabDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageTJTabItem>, HomeTjTabDelegate.TjTabViewHolder> {

    /**
     * Read only when a view holder is created, so it must be set before the first
     * onCreateViewHolder; later changes don't reach existing holders.
     */
    private String pageTitle;

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public TjTabViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.item_home_tj_tab, viewGroup, false);
        return new TjTabViewHolder(v, pageTitle);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomePageBean.DataBean<HomePageTJTabItem> dataBean, RecyclerView.Adapter adapter, TjTabViewHolder viewHolder, int i) {
        viewHolder.setList(dataBean.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches any DataBean with type id 31, whatever its list holds.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 31;
    }

    static class TjTabViewHolder extends RecyclerView.ViewHolder implements TabLayout.BaseOnTabSelectedListener, View.OnClickListener, LoadingItemDelegate.OnItemClickListener, LoadingItemDelegate.OnRemindClickListener {
        private TabLayout tabLayout;
        private TextView filterView;
        private RecyclerView listView;


        private List<HomePageTJTabItem> list;
        private LoadMoreDelegationAdapter adapter;
        private HomeServerApi api;

        /**
         * Indexed in step with the tabs: addTab appends one presenter per tab in the same order,
         * so a tab position selects its presenter.
         */
        private List<TjTabContent> tabPresenters;
        private String pageTitle;

        public TjTabViewHolder(@NonNull View itemView, String pageTitle) {
            super(itemView);
            Context context = itemView.getContext();

            this.pageTitle = pageTitle;

            tabLayout = itemView.findViewById(R.id.tab_layout);
            filterView = itemView.findViewById(R.id.filter_tv);
            listView = itemView.findViewById(R.id.list_rv);

            filterView.setOnClickListener(this);

            // One adapter serves every tab. Its delegates cover analysis rows, loading or message
            // rows and expert rows, so whichever presenter is resumed can fill it.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new AnalysisListItemDelegate());
            LoadingItemDelegate loadingItemDelegate = new LoadingItemDelegate();
            loadingItemDelegate.setItemClickListener(this);
            loadingItemDelegate.setRemindListener(this);
            adapter.delegatesManager.addDelegate(loadingItemDelegate);

            ExpertTjDelegate expertTjDelegate = new ExpertTjDelegate();
            adapter.delegatesManager.addDelegate(expertTjDelegate);

            listView.setLayoutManager(new LinearLayoutManager(context));
            listView.setAdapter(adapter);

            api = new HomeServerApi(context);

            tabPresenters = new ArrayList<>();

            tabLayout.addOnTabSelectedListener(this);
        }

        /**
         * Tapping the loading or message row resumes the selected presenter again, which fetches
         * anew when it holds no rows.
         */
        @Override
        public void onItemClick(int position) {
            if (tabPresenters.isEmpty()) {
                return;
            }

            int currentPosition = tabLayout.getSelectedTabPosition();
            tabPresenters.get(currentPosition).onResume();
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();

            // Pausing all presenters first leaves only the newly selected one with resumed set.
            // The empty check covers a selection that happens while tabs are being added, before
            // any presenter exists.
            pauseAll();
            if (tabPresenters.isEmpty()) {
                return;
            }
            tabPresenters.get(position).onResume();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        private void setList(List<HomePageTJTabItem> list) {
            // Rebuilds only when ListUtils.listsEqual reports a change; rebinding an equal list
            // keeps the tabs, the presenters and their cached results.
            if (list == null || !ListUtils.listsEqual(list, this.list)) {
                this.list = list;

                // Old presenters are paused before being dropped, so their pending callbacks no
                // longer write to the shared adapter.
                pauseAll();
                tabLayout.removeAllTabs();

                tabPresenters.clear();

                for (int i = 0; i < this.list.size(); i++) {
                    addTab(this.list.get(i), i);
                }

                // addTab selects tab 0 before its presenter is appended, so the tab listener
                // returns early at that moment; tab 0's presenter is resumed here instead.
                if (!tabPresenters.isEmpty()) {
                    tabPresenters.get(0).onResume();
                }

            }
        }

        private void addTab(HomePageTJTabItem item, int i) {
            TabLayout.Tab tab = tabLayout.newTab()
                    .setCustomView(R.layout.view_home_tj_tab);

            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView titleTv = tabView.findViewById(R.id.title_tv);
                titleTv.setText(item.getTitle());

                TextView summaryTv = tabView.findViewById(R.id.summary_tv);
                summaryTv.setText(item.getSummary());
            }
            tab.setTag(item);
            tabLayout.addTab(tab, i == 0);

            // Kind "2" gets an expert presenter; any other kind, including null, gets an analysis
            // presenter.
            if (TextUtils.equals(item.getKind(), "2")) {
                tabPresenters.add(new ExpertTjTabPresenter(adapter, api, item.getType(), item.getSports(), item.getTitle()));
            } else {
                tabPresenters.add(new TjAnalysisTabPresenter(adapter, api, item.getType(), item.getSports(), item.getTitle()));
            }
        }

        @Override
        public void onClick(View v) {
            if (tabPresenters.isEmpty()) {
                return;
            }
            // A filter click goes to the presenter of the currently selected tab.
            int currentPosition = tabLayout.getSelectedTabPosition();
            tabPresenters.get(currentPosition).onFilterClick(v);
        }

        private void pauseAll() {
            for (TjTabContent presenter : tabPresenters) {
                presenter.onPause();
            }
        }

        /**
         * The remind button on a message row is forwarded as onRetry to the selected tab's
         * presenter, together with the row it came from.
         */
        @Override
        public void onRemindClick(LoadingItemDelegate.LoadingInfo item) {
            if (tabPresenters.isEmpty()) {
                return;
            }

            int currentPosition = tabLayout.getSelectedTabPosition();
            tabPresenters.get(currentPosition).onRetry(item);
        }
    }
}
