/*
 * Shows a whole list of NewTjBean items as one row that contains its own looping RecyclerView.
 * isForViewType claims a List whose first element is a NewTjBean. The holder builds a nested
 * LoadMoreDelegationAdapter that draws each entry through ScrollProductChildID. onBindViewHolder
 * only passes the list to the holder, which ignores null lists and lists equal to the one it
 * already holds.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 彩店首页 - 近期推单
 */
public class ScrollProductID extends AdapterDelegate<List<LotteryHome.NewTjBean>, ScrollProductID.ScrollTJVH> {


    @Override
    public ScrollTJVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_scroll_product, parent, false);
        return new ScrollTJVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<LotteryHome.NewTjBean> item, RecyclerView.Adapter adapter, ScrollTJVH holder, int position) {
        holder.setItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        boolean isMatch = false;
        if (item instanceof List) {
            List list = (List) item;
            // Only the first element is checked. An empty list is never claimed here, and a mixed
            // list is accepted if it starts with a NewTjBean.
            if (list.size() > 0 && list.get(0) instanceof LotteryHome.NewTjBean) {
                isMatch = true;
            }
        }
        return isMatch;
    }

    static class ScrollTJVH extends RecyclerView.ViewHolder {
        @BindView(R.id.scroll_product_rv)
        LooperPageRecyclerView recyclerView;
        LinearLayoutManager layoutManager;


        private LoadMoreDelegationAdapter adapter;

        List<LotteryHome.NewTjBean> items;

        public ScrollTJVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Focus and nested scrolling are switched off, so the inner list takes no focus and
            // does not pass its scrolls on to the outer list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new LoadMoreDelegationAdapter(false, null) {
                /**
                 * 使无限轮动
                 */
                @Override
                public int getItemCount() {
                    // Any non-empty list reports Integer.MAX_VALUE items, so scrolling never
                    // reaches an end. An empty list reports 0, so nothing is drawn.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            // Registers ScrollProductChildID with the nested adapter's delegates, so each
            // NewTjBean becomes a child row.
            adapter.delegatesManager.addDelegate(5, new ScrollProductChildID());

            recyclerView.setAdapter(adapter);
        }

        public void setItems(List<LotteryHome.NewTjBean> newItems) {
            // A null list is ignored, and a list equal to the current one skips adapter.setItems,
            // so rebinding the same data does not push it to the adapter again.
            if (newItems != null && !ListUtils.listsEqual(newItems, this.items)) {
                this.items = newItems;
                adapter.setItems(newItems);
            }
        }

    }

}
