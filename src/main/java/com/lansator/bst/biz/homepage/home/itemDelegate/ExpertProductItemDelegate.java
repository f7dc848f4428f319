/*
 * Renders home-page entries whose type id is 12 as a row with an icon and a nested four-column
 * grid of expert products. onCreateViewHolder builds the holder and gives it the parent
 * RecyclerView's recycled view pool, so the inner grid can reuse view holders from the outer list.
 * onBindViewHolder passes the entry's list to the holder and loads the icon with Glide. The holder
 * owns its own LoadMoreDelegationAdapter, which has ExpertProductItemChildDelegate as its only
 * delegate, and replaces that adapter's items only when the list changes.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * 专家推荐代表
 */

public class ExpertProductItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.ExpertProductBean>, ExpertProductItemDelegate.ExpertProductVH> {
    private Context context;

    public ExpertProductItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any DataBean with type id 12, whatever its element type. Every other type id is
        // rejected here.
        return item instanceof HomePageBean.DataBean &&
                ((HomePageBean.DataBean) item).getTypeId() == 12;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        // The row occupies a single span of the outer GridLayoutManager.
        return 1;
    }

    @Override
    public ExpertProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_expert_product, parent, false);
        // The cast assumes parent is a RecyclerView. Its pool is shared with the inner grid.
        return new ExpertProductVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.ExpertProductBean> data, RecyclerView.Adapter adapter, ExpertProductVH holder, int position) {
        // A null list, or one equal to the list already shown, leaves the inner adapter untouched,
        // so rebinding the same entry does not reset the grid.
        holder.setItems(data.getList());

        // The same drawable appears while the icon loads and when loading fails.
        Glide.with(context).load(data.getIcon()).asBitmap()
                .placeholder(R.drawable.index_icon_drtj)
                .error(R.drawable.index_icon_drtj)
                .into(holder.expertProductIv);
    }


    static class ExpertProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.expert_product_rv)
        RecyclerView hotExpertRv;
        @BindView(R.id.expert_product_iv)
        ImageView expertProductIv;

        LoadMoreDelegationAdapter adapter;

        List<HomePageBean.ExpertProductBean> items;


        public ExpertProductVH(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // The inner grid does not take focus or run its own nested scrolling, so the outer
            // list keeps focus and handles scrolling.
            hotExpertRv.setFocusable(false);
            hotExpertRv.setNestedScrollingEnabled(false);
            adapter = new LoadMoreDelegationAdapter(false, null);
            // Registers the child delegate under view type 1300.
            adapter.delegatesManager.addDelegate(1300, new ExpertProductItemChildDelegate());
            int spanCount = 4;
            hotExpertRv.setLayoutManager(new GridLayoutManager(context, spanCount));
            // Converts 0.5 dp to pixels and rounds. At density 2 this is 1 px; at density 1 it is
            // 0.5, which Math.round also turns into 1 px.
            int spacing = Math.round(ViewSizeUtil.dipToPx(context, 0.5f));//item的间隔
            int color = ContextCompat.getColor(context, R.color.light_gray);
            hotExpertRv.addItemDecoration(new GridSpacingItemDecoration(spacing, true, color));
            hotExpertRv.setRecycledViewPool(viewPool);
            hotExpertRv.setAdapter(adapter);
        }

        public void setItems(List<HomePageBean.ExpertProductBean> list) {
            // items remembers the last list applied and is used for the equality check. A null
            // list keeps whatever the grid already shows.
            if (list != null && !ListUtils.listsEqual(list, items)) {
                this.items = list;
                adapter.setItems(list);
            }
        }
    }
}
