/*
 * Renders the home-list entry whose type id is 8 as a vertically scrolling, endlessly looping list
 * of recommended products. onBindViewHolder hands the entry's list to the holder. The holder swaps
 * the inner adapter's items only when the list changed. ScrollProductChildItemDelegate draws each
 * product and handles taps.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 功能：轮播产品
 *
 */

public class ScrollProductItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.ScrollRecommendProductBean>
        , ScrollProductItemDelegate.ScrollTJVH> {

    @Override
    public ScrollTJVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View view = inflater.inflate(R.layout.item_home_page_scroll_product, parent, false);
        return new ScrollTJVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.ScrollRecommendProductBean> item
            , RecyclerView.Adapter adapter, ScrollTJVH holder, int position) {
        holder.setProducts(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only a DataBean whose type id is exactly 8.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 8;
    }

    static class ScrollTJVH extends RecyclerView.ViewHolder {
        @BindView(R.id.scroll_product_rv)
        LooperPageRecyclerView recyclerView;

        LinearLayoutManager layoutManager;
        List<HomePageBean.ScrollRecommendProductBean> products;

        private LoadMoreDelegationAdapter adapter;

        public ScrollTJVH(View itemView) {
            super(itemView);
            // The binding must run before the lines below, which all use recyclerView.
            ButterKnife.bind(this, itemView);
            recyclerView.setFocusable(false);
            // Turning off focus and nested scrolling keeps this inner list from taking focus or
            // joining the outer list's nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);

            // Default orientation, so products scroll vertically.
            layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);


            adapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // A non-empty list of any size, even 1, reports Integer.MAX_VALUE so it loops;
                    // an empty list reports 0 and shows nothing.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };

            // Registered without an explicit view type, so the delegates manager chooses one.
            adapter.delegatesManager.addDelegate(new ScrollProductChildItemDelegate());
            recyclerView.setAdapter(adapter);
        }

        public void setProducts(List<HomePageBean.ScrollRecommendProductBean> products) {
            // Rebinding with an equal list is ignored, which keeps the current scroll position.
            if (!ListUtils.listsEqual(products, this.products)) {
                this.products = products;
                adapter.setItems(products);
            }
        }
    }
}
