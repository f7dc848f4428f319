/*
 * Renders the home-list entry whose type id is 22 as a vertically scrolling, endlessly looping
 * list of prize-news strings. onBindViewHolder passes the entry's list to the holder. The holder
 * replaces the inner adapter's items only when that list differs from the last one it set.
 * PrizeNewsChildItemDelegate draws each string.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 功能：轮播奖项
 *
 */

public class PrizeNewsItemDelegate extends AdapterDelegate<HomePageBean.DataBean<String>
        , PrizeNewsItemDelegate.PrizeNewsVH> {

    @Override
    public PrizeNewsVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View view = inflater.inflate(R.layout.item_home_page_scroll_prize_news, parent, false);
        return new PrizeNewsVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<String> item
            , RecyclerView.Adapter adapter, PrizeNewsVH holder, int position) {
         holder.setNewsItems(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only a DataBean whose type id is exactly 22.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 22;
    }

    static class PrizeNewsVH extends RecyclerView.ViewHolder {
        LooperPageRecyclerView recyclerView;

        private final LinearLayoutManager layoutManager;
        LoadMoreDelegationAdapter adapter;
        List<String> newsItems;

        public PrizeNewsVH(View itemView) {
            super(itemView);
            recyclerView = (LooperPageRecyclerView) itemView.findViewById(R.id.scroll_product_rv);
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            // With no orientation given, LinearLayoutManager lays the news out vertically.
            layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);


            adapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // Any non-empty list reports Integer.MAX_VALUE, so even a single news line
                    // loops, unlike the hot-expert row; an empty list reports 0.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };

            adapter.delegatesManager.addDelegate(new PrizeNewsChildItemDelegate());
            recyclerView.setAdapter(adapter);
        }



        private void setNewsItems(List<String> list) {
            // Equal lists are skipped, so rebinding the same data does not reset the scrolling
            // list.
            if(!ListUtils.listsEqual(list,newsItems)){
                newsItems=list;
                adapter.setItems(list);
            }
        }
    }
}
