/*
 * Renders the home-page row whose data item has type id 9 as a nested list of module tiles.
 * bindModules picks a layout: a horizontal scroller when there are more than five modules,
 * otherwise one grid row with a column per module. It builds a fresh child adapter around a
 * ModulesChildItemDelegate and splits the modules so that at most ten tiles show, the tenth
 * becoming a "more" tile when there are over ten. The indicator view is then attached to the inner
 * list to follow its horizontal scrolling.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.widget.recyclerView.HorizontalScrollIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ModulesItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.ModulesBean>, ModulesItemDelegate.NewModulesVH> {
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only DataBean rows with type id 9 are claimed here; other DataBean rows are left to
        // other delegates.
        return items instanceof HomePageBean.DataBean
                && ((HomePageBean.DataBean) items).getTypeId() == 9;
    }

    @Override
    public NewModulesVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_new_modules, parent, false);
        return new NewModulesVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.ModulesBean> item, RecyclerView.Adapter adapter, NewModulesVH viewHolder, int position) {
        // Stored on the holder only; it is not handed to the child delegate.
        viewHolder.channel = channel;
        viewHolder.bindModules(item.getList());
    }

    static class NewModulesVH extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.indicator_view)
        HorizontalScrollIndicatorView mIndicatorView;

        /**
         * Last bound list, kept so that rebinding the same modules can skip the rebuild.
         */
        private List<HomePageBean.ModulesBean> modules;
        private LoadMoreDelegationAdapter adapter;
        private ModulesChildItemDelegate childDelegate;

        private String channel;

        NewModulesVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindModules(List<HomePageBean.ModulesBean> modules) {
            // When ListUtils reports the lists equal, the existing adapter, layout manager and
            // scroll position stay untouched.
            if (ListUtils.listsEqual(this.modules, modules)) {
                return;
            }

            this.modules = modules;
            Context context = recyclerView.getContext();
            recyclerView.setNestedScrollingEnabled(false);

            // For example, 7 modules give a horizontal scroller with fixed-width tiles, while 4
            // modules give a grid of 4 columns, each a quarter of the row.
            boolean useScroll = modules.size() > 5;
            if (useScroll) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else {
                int spanCount = modules.size();
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            }

            // A new adapter and child delegate on each rebuild, so nothing from the previous
            // module list carries over.
            adapter = new LoadMoreDelegationAdapter(false, null);
            childDelegate = new ModulesChildItemDelegate(context);
            childDelegate.setFixedWidth(useScroll);
            adapter.delegatesManager.addDelegate(childDelegate);

            recyclerView.setAdapter(adapter);

            //设置收起的子模块，并显示前面的子模块
            childDelegate.setModules(buildChildModules(modules, false));
            adapter.setItems(buildChildModules(modules, true));

            // Bound after the adapter is set so the indicator follows the current inner list.
            mIndicatorView.bindRecyclerView(recyclerView);

        }

        /**
         * 构建子模块
         *
         * @param useAll true 取显示的子模块，false 取收起的子模块
         */
        private List<HomePageBean.ModulesBean> buildChildModules(List<HomePageBean.ModulesBean> modules, boolean useAll) {
            List<HomePageBean.ModulesBean> childModules = new ArrayList<>();
            if (modules != null && !modules.isEmpty()) {
                // At most ten tiles are visible. With more than ten modules, the tenth slot is
                // taken by the "more" tile.
                int count = 10;
                boolean showMore = false;
                if (modules.size() > count) {
                    showMore = true;
                }

                int i = 0;

                for (HomePageBean.ModulesBean item : modules) {
                    // Example with 13 modules: the visible call keeps indices 0 to 8 and adds the
                    // "more" tile, giving 10 entries; the collapsed call keeps indices 9 to 12.
                    // With 10 or fewer, everything is visible and the collapsed list is empty.
                    if (useAll && i < (showMore ? count - 1 : count)) {
                        childModules.add(item);
                    } else if (!useAll && showMore && i >= count - 1) {
                        childModules.add(item);
                    }
                    i++;

                }

                if (useAll && showMore) {
                    // Type 1000 is the value ModulesChildItemDelegate checks to show the local
                    // icon and open the popup.
                    HomePageBean.ModulesBean moreModule = new HomePageBean.ModulesBean();
                    moreModule.setTop(true);
                    moreModule.setTitle("");
                    moreModule.setType(1000);

                    childModules.add(moreModule);
                }

            }
            // Returns an empty list for null or empty input.
            return childModules;
        }
    }
}
