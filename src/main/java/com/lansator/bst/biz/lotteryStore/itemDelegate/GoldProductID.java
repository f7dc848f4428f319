/*
 * Shows one row of the outer list that holds a whole list of expert recommendations, laid out as a
 * nested grid. The outer adapter calls isForViewType, then creates a holder whose nested adapter
 * routes each recommendation to the three-column or two-column delegate, and on bind passes the
 * list to bindProducts. Every nested grid created by one instance of this delegate shares a single
 * view pool.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

/**
 * <b>功能描述：</b>金牌推介
 */
public class GoldProductID extends AdapterDelegate<List<LotteryHome.ExpertTjBean>, GoldProductID.GoldProductVH> {
    private final RecyclerView.RecycledViewPool nestedPool = new RecyclerView.RecycledViewPool();

    @Override
    public GoldProductVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_guess_gold_product, viewGroup, false);
        // The nested grids share this delegate's own pool, not the outer list's, whose view types
        // overlap theirs.
        return new GoldProductVH(itemView, nestedPool);
    }

    @Override
    public void onBindViewHolder(List<?> list, List<LotteryHome.ExpertTjBean> expertTjBeans, RecyclerView.Adapter adapter, GoldProductVH goldProductVH, int i) {
        goldProductVH.bindProducts(expertTjBeans);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Only a non-empty list whose first element is a recommendation matches. Later elements
        // are not checked, and an empty list is left to other delegates.
        return o instanceof List && ((List) o).size() > 0 && ((List) o).get(0) instanceof LotteryHome.ExpertTjBean;
    }

    static class GoldProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.gold_product_rv)
        RecyclerView recyclerView;
        @BindView(R.id.hot_product_icon)
        ImageView hotProductIcon;

        LoadMoreDelegationAdapter adapter;

        List<LotteryHome.ExpertTjBean> items;

        public GoldProductVH(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With nested scrolling off, the outer list keeps the vertical scrolling, and the grid
            // cannot take focus from the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            final Context context = itemView.getContext();
            adapter = new LoadMoreDelegationAdapter(false, null);
            // 3 and 4 are the view types inside the nested adapter. Which one an item gets depends
            // on each delegate's isForViewType test of the item's type string.
            adapter.delegatesManager.addDelegate(3, new GoldProductThreeColumnID());
            adapter.delegatesManager.addDelegate(4, new GoldProductTwoColumnID());

            // 6 divides evenly by both span sizes the nested delegates return (2 and 3), so either
            // layout fills a row with no leftover spans.
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
            recyclerView.setLayoutManager(layoutManager);
            // The pool passed into the constructor, so every nested grid shares holders.
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setAdapter(adapter);
        }

        void bindProducts(List<LotteryHome.ExpertTjBean> products) {
            // A null list leaves the current content in place. A list that ListUtils.listsEqual
            // finds equal to the stored one skips setItems, so rebinding the same data does not
            // push it to the nested adapter again.
            if (products != null && !ListUtils.listsEqual(products, items)) {
                this.items = products;

                adapter.setItems(products);
            }
        }
    }
}
