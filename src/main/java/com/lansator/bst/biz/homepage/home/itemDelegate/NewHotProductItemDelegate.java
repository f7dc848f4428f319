/*
 * Renders the home-page section whose DataBean has type id 14 as an icon above a three-column grid
 * of recommended products. Each row holder owns a nested LoadMoreDelegationAdapter that draws
 * cells with NewHotProductChildItemDelegate. The nested grid shares the recycled view pool of the
 * outer list that creates the row. onBindViewHolder passes the section's list to the holder, which
 * skips setItems when the list is unchanged, and then loads the section icon.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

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

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.List;

public class NewHotProductItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.RecommendProductBean>,NewHotProductItemDelegate.NewHotProductVH> {

    private Context context;

    public NewHotProductItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewHotProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View rootView = inflater.inflate(R.layout.item_home_page_new_hot_product, parent, false);
        // The cast assumes this delegate only ever inflates rows into a RecyclerView; any other
        // parent throws ClassCastException here.
        RecyclerView rv = (RecyclerView) parent;
        RecyclerView.RecycledViewPool mPool = rv.getRecycledViewPool();

        return new NewHotProductVH(rootView,mPool);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only DataBeans whose type id is 14 are claimed; any other id, or any other object, is
        // rejected by this delegate.
        return items instanceof HomePageBean.DataBean
                && ((HomePageBean.DataBean) items).getTypeId() == 14;
    }

    @Override
    public void onBindViewHolder(List<?> sources, HomePageBean.DataBean<HomePageBean.RecommendProductBean> item, RecyclerView.Adapter adapter, NewHotProductVH holder, int position) {
        // The list goes to the holder before the icon load, and a null list leaves the grid
        // showing whatever it had.
        List<HomePageBean.RecommendProductBean> list = item.getList();
        holder.updateProducts(list);
        String icon = item.getIcon();
        Glide.with(context)
                .load(icon)
                .asBitmap()
                .placeholder(R.drawable.index_icon_dwtj)
                .error(R.drawable.index_icon_dwtj)
                .into(holder.hotProductIv);

    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        return 1;
    }

    static class NewHotProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_product_rv)
        RecyclerView hotProductRv;
        @BindView(R.id.hot_product_icon)
        ImageView hotProductIv;

        /**
         * The last list handed to the adapter, kept only for the equality check in updateProducts.
         */
        List<HomePageBean.RecommendProductBean> products;
        LoadMoreDelegationAdapter adapter;

        public NewHotProductVH(View itemView, RecyclerView.RecycledViewPool mPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            // With focus and nested scrolling off, the inner grid does not take focus or scroll
            // gestures from the outer list it sits in.
            hotProductRv.setFocusable(false);
            hotProductRv.setNestedScrollingEnabled(false);
            adapter = new LoadMoreDelegationAdapter(false, null);
            // The shared pool set below stores views by view type, so this explicit child type
            // must not clash with any type the outer adapter uses, or a holder of the wrong class
            // could be reused.
            adapter.delegatesManager.addDelegate(1100, new NewHotProductChildItemDelegate(context));
            // 8 dp converted to pixels and rounded, e.g. 16 px on a density 2.0 screen, used as
            // the gap between cells.
            int spacing = Math.round(ViewSizeUtil.dipToPx(context, 8));
            hotProductRv.addItemDecoration(new GridSpacingItemDecoration(spacing, false, 0));
            hotProductRv.setLayoutManager(new GridLayoutManager(context, 3));
            // 与外层列表共用回收池
            hotProductRv.setRecycledViewPool(mPool);
            hotProductRv.setAdapter(adapter);
        }

        public void updateProducts(List<HomePageBean.RecommendProductBean> products){
            // A null list is ignored, so the previously shown products stay on screen.
            if (products == null) return;

            // When ListUtils.listsEqual reports the list equal to the last one, setItems is
            // skipped and the grid is not refreshed on every outer rebind.
            if(ListUtils.listsEqual(products, this.products)) return;
            this.products = products;

            adapter.setItems(products);
        }
    }
}
