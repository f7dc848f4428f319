/*
 * Draws one pager page that holds exactly two hot products, laid out as a two-column grid.
 * isForViewType picks wrappers whose list has size 2. onCreateViewHolder builds an
 * LpHotProductPage2VH that shares the parent's view pool. Each bind passes the wrapper's products
 * to the holder, whose inner adapter shows them through LpHotProductChildTwoItemDelegate.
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
 * 热销产品中含2个商品的一页，按两列显示
 */
public class LpHotProductPage2ItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductWrapper, LpHotProductPage2ItemDelegate.LpHotProductPage2VH> {

    public int getViewTypeCount() {
        return 1;
    }

    @NonNull
    @Override
    public LpHotProductPage2VH onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_home_page_lp_hot_product_page2, viewGroup, false);
        // The cast requires this delegate to sit inside a RecyclerView, as it does in the
        // hot-product pager. The pool is then shared by every page's grid.
        RecyclerView vp = (RecyclerView) viewGroup;
        return new LpHotProductPage2VH(itemView, vp.getRecycledViewPool());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // This size-2 test complements the size-3 test in LpHotProductPageItemDelegate, so each
        // wrapper that toWrappers keeps matches exactly one page delegate.
        return items instanceof HomePageBean.RecommendProductWrapper && ((HomePageBean.RecommendProductWrapper) items).getList().size() == 2;
    }


    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.RecommendProductWrapper item, RecyclerView.Adapter adapter, @NonNull LpHotProductPage2VH holder, int i) {
        holder.setProductList(item.getList());
    }


    static class LpHotProductPage2VH extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_product_page_rv)
        RecyclerView recyclerView;


        List<HomePageBean.RecommendProductBean> productList;


        LoadMoreDelegationAdapter adapter;

        LpHotProductPage2VH(@NonNull View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            recyclerView.setFocusable(false);
            // The grid sits inside the horizontal pager, so it neither takes focus nor takes part
            // in nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new LoadMoreDelegationAdapter(false, null);

            adapter.delegatesManager.addDelegate(82, new LpHotProductChildTwoItemDelegate(context));


            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);
        }


        void setProductList(List<HomePageBean.RecommendProductBean> productList) {
            // A null list is ignored and an equal list is not reapplied, so a recycled page shown
            // again with the same products keeps its grid unchanged.
            if (productList != null && !ListUtils.listsEqual(productList, this.productList)) {
                this.productList = productList;
                adapter.setItems(productList);
            }
        }
    }
}
