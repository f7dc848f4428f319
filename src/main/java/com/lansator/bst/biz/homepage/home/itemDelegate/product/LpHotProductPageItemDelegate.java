/*
 * Draws one pager page that holds exactly three hot products, laid out as a three-column grid.
 * isForViewType picks wrappers whose list has size 3. The holder built in onCreateViewHolder
 * shares the parent's view pool. Each bind hands the wrapper's products to the holder's inner
 * adapter, which draws them through LpHotProductChildItemDelegate.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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

import java.util.List;

/**
 * 功能描述：热销产品Item的每一页viewpager<br>
 */
public class LpHotProductPageItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductWrapper, LpHotProductPageItemDelegate.LpHotProductPageVH> {


    public int getViewTypeCount() {
        return 1;
    }

    @NonNull
    @Override
    public LpHotProductPageVH onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_home_page_lp_hot_product_page, viewGroup, false);
        // Casting the parent means this delegate only works inside a RecyclerView. The hot-product
        // pager is one, so all three-product grids draw from its pool.
        RecyclerView vp = (RecyclerView) viewGroup;
        return new LpHotProductPageVH(itemView, vp.getRecycledViewPool());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only size 3 passes here. Size 2 goes to LpHotProductPage2ItemDelegate, and toWrappers
        // keeps no other size, so every page finds a delegate.
        return items instanceof HomePageBean.RecommendProductWrapper && ((HomePageBean.RecommendProductWrapper) items).getList().size() == 3;
    }


    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.RecommendProductWrapper item, RecyclerView.Adapter adapter, @NonNull LpHotProductPageVH holder, int i) {
        holder.setProductList(item.getList());
    }

    static class LpHotProductPageVH extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_product_page_rv)
        RecyclerView recyclerView;


        List<HomePageBean.RecommendProductBean> productList;

        LoadMoreDelegationAdapter adapter;

        LpHotProductPageVH(@NonNull View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new LoadMoreDelegationAdapter(false, null);

            adapter.delegatesManager.addDelegate(81, new LpHotProductChildItemDelegate(context));

            // Three columns in the grid fit a page of three products on one row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);
        }


        void setProductList(List<HomePageBean.RecommendProductBean> productList) {
            // Null input changes nothing, and a list that ListUtils.listsEqual finds equal to the
            // current one is not set again, so the grid is not rebuilt for unchanged data.
            if (productList != null && !ListUtils.listsEqual(productList, this.productList)) {
                this.productList = productList;
                adapter.setItems(productList);
            }
        }
    }
}
