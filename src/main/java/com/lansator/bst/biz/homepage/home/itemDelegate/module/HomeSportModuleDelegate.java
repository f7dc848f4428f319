/*
 * Binds one home-page module row that holds two nested lists: a two-column grid of top entries,
 * and a bottom strip whose layout depends on how many entries it has. On each bind, the outer
 * delegate passes its source string to the holder and to the holder's HomeSportModuleTopID
 * delegate, then calls bind. The holder's bind reads list1 and list2 from the item and hides a
 * nested list when its data is empty. It also runs the bottom entries through filterModules twice,
 * splitting them between the bottom adapter and a ModulesChildItemDelegate. setSource should be
 * called before rows are bound, because the value is read at bind time.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.ModulesChildItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomeSportModuleItem;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 体育首页，模块适配器代理
 */
public class HomeSportModuleDelegate extends AdapterDelegate<HomeSportModuleItem, HomeSportModuleDelegate.HomeSportModuleHolder> {

    /**
     * Source tag passed on to each holder and its top delegate; it stays null until setSource is
     * called.
     */
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public HomeSportModuleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int orientation) {
        View itemView = inflater.inflate(R.layout.item_home_sport_module, container, false);
        return new HomeSportModuleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items,
                     HomeSportModuleItem item,
                     RecyclerView.Adapter adapter,
                     HomeSportModuleHolder holder,
                     int position) {
        // The top delegate gets the current source on every bind, so a change made through
        // setSource reaches existing rows once they are rebound.
        holder.source = source;
        holder.topDelegate.setSource(source);
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeSportModuleItem;
    }


    /**
     * Holds one row's two nested RecyclerViews and their adapters; the adapters and the top
     * delegate are built once per holder and reused across binds.
     */
    static class HomeSportModuleHolder extends RecyclerView.ViewHolder {

        private RecyclerView topRecycler;
        private RecyclerView bottomRecycler;

        private LoadMoreDelegationAdapter topAdapter;
        private LoadMoreDelegationAdapter bottomAdapter;

        private HomeSportModuleItem item;
        private ModulesChildItemDelegate childDelegate;
        private HomeSportModuleTopID topDelegate;

        private String source;

        public HomeSportModuleHolder(@NonNull View itemView) {
            super(itemView);
            topRecycler = (RecyclerView) itemView.findViewById(R.id.top_rv);
            bottomRecycler = (RecyclerView) itemView.findViewById(R.id.bottom_rv);

            // Each holder owns its own pair of nested adapters, created once and reused when the
            // holder is recycled.
            topAdapter = new LoadMoreDelegationAdapter(false, null);
            bottomAdapter = new LoadMoreDelegationAdapter(false, null);

            int lineColor = ContextCompat.getColor(itemView.getContext(), R.color.gray_line);

            topDelegate = new HomeSportModuleTopID();
            topDelegate.setSource(source);
            topAdapter.delegatesManager.addDelegate(topDelegate);
            // The decoration is added here rather than in bind, so recycling the holder does not
            // stack extra decorations on the top list.
            topRecycler.addItemDecoration(new GridSpacingItemDecoration(1, false, lineColor));

        }

        private void bind(HomeSportModuleItem item) {
            // This is a reference check: binding the same item object again is skipped, while a
            // new object with equal content still refreshes the views.
            if (this.item == item) return;

            Context context = itemView.getContext();
            this.item = item;

            HomeSportModuleItem.ListEntity listEntity = item.getList();

            List<HomePageBean.ModulesBean> top = listEntity.getList1();
            List<HomePageBean.ModulesBean> bottom = listEntity.getList2();

            // An empty list hides its RecyclerView; a non-empty one is set visible again, since
            // the holder may have hidden it for an earlier item.
            if (top.isEmpty()) {
                topRecycler.setVisibility(View.GONE);
            } else {
                topRecycler.setVisibility(View.VISIBLE);
                // Top entries always use a two-column grid; for example, five entries fill three
                // rows and leave the last row half empty.
                topRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                topRecycler.setAdapter(topAdapter);
                topAdapter.setItems(top);
            }

            if (bottom.isEmpty()) {
                bottomRecycler.setVisibility(View.GONE);
            } else {
                bottomRecycler.setVisibility(View.VISIBLE);

                // More than five bottom entries switch to a horizontal scrolling list; five or
                // fewer share one grid row with a column per entry, so four entries give four
                // columns.
                boolean isScroll = bottom.size() > 5;
                if (isScroll) {
                    bottomRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                } else {
                    int spanCount = bottom.size();
                    bottomRecycler.setLayoutManager(new GridLayoutManager(context, spanCount));
                }
                // Each bind makes a new child delegate and inserts it at index 0 of the bottom
                // adapter's delegates; its fixed-width mode follows the scroll choice.
                childDelegate = new ModulesChildItemDelegate(context);
                childDelegate.setFixedWidth(isScroll);
                bottomAdapter.delegatesManager.addDelegate(0, childDelegate);
                bottomRecycler.setAdapter(bottomAdapter);
                // The same list is split twice. With 12 entries, the child delegate keeps entries
                // 9 to 11 (three items), and the adapter shows entries 0 to 8 plus an added
                // type-1000 item, ten rows in all. With 10 or fewer entries, the child delegate
                // gets an empty list and the adapter shows every entry.
                childDelegate.setModules(filterModules(bottom, false));
                bottomAdapter.setItems(filterModules(bottom, true));

            }

        }


        /**
         * 过滤模块(不超过10个时全部为顶部数据；超过10个时前9个为顶部数据，末尾追加一个类型为1000的项)
         *
         * @param modulesBeans 模块数据集
         * @param isTopFilter  是否为顶部数据过滤
         */
        private List<HomePageBean.ModulesBean> filterModules(List<HomePageBean.ModulesBean> modulesBeans, boolean isTopFilter) {
            // A null or empty input returns a new empty list for either filter.
            List<HomePageBean.ModulesBean> filtered = new ArrayList<>();

            if (modulesBeans == null || modulesBeans.isEmpty()) return filtered;

            int i = 0;
            // Splitting starts only above ten entries; exactly ten stay together in the top
            // result.
            boolean isNeedPadding = modulesBeans.size() > 10;
            for (HomePageBean.ModulesBean item : modulesBeans) {
                if (isTopFilter && (i < 9 || !isNeedPadding)) {
                    filtered.add(item);
                } else if (!isTopFilter && (isNeedPadding && i >= 9)) {
                    filtered.add(item);
                }
                i++;
            }

            // The appended item is marked as top, given type 1000, and added only when the list
            // was split.
            if (isTopFilter && isNeedPadding) {
                HomePageBean.ModulesBean lastTop = new HomePageBean.ModulesBean();
                lastTop.setTop(true);
                lastTop.setTitle("");
                lastTop.setType(1000);
                filtered.add(lastTop);
            }
            return filtered;
        }
    }
}
