/*
 * Renders the home-page section whose data bean has type id 15: a header image above a nested
 * four-column grid of expert entries. The outer delegate inflates the section, passes its list to
 * the holder and loads the icon. The holder builds the inner adapter once and swaps its items only
 * when a different list arrives. The inner grid draws from the outer list's recycled view pool, so
 * its child views are pooled with the outer list's.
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

import java.util.List;

/**
 * 热门专家条目Delegate
 */

public class HotExpertItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.HotExpertBean>, HotExpertItemDelegate.HotExpertVH> {
    private Context context;

    public HotExpertItemDelegate(Context context){
        this.context = context;
    }

    @Override
    public HotExpertVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_home_page_hot_expert, parent, false);
        // The cast assumes the parent is a RecyclerView; its pool is handed to the holder so the
        // nested grid can reuse views from it.
        return new HotExpertVH(contentView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.DataBean<HomePageBean.HotExpertBean> item, @NonNull RecyclerView.Adapter adapter,
                     @NonNull HotExpertVH holder, int position) {

        holder.bindExperts(item.getList());

        // The same drawable is the placeholder while loading and the fallback when the icon fails
        // or is missing.
        Glide.with(context).load(item.getIcon()).asBitmap().placeholder(R.drawable.index_icon_dwmj).error(R.drawable.index_icon_dwmj).into(holder.hotProductIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 15;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        return 1;
    }

    static class HotExpertVH extends RecyclerView.ViewHolder {

        @BindView(R.id.hot_expert_rv)
        RecyclerView hotExpertRv;
        @BindView(R.id.hot_expert_iv)
        ImageView hotProductIv;
        List<HomePageBean.HotExpertBean> hotExperts;
        LoadMoreDelegationAdapter adapter;

        public HotExpertVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            hotExpertRv.setFocusable(false);
            // Keeps the inner grid from taking focus and from joining nested scrolling inside the
            // outer list.
            hotExpertRv.setNestedScrollingEnabled(false);
            adapter = new LoadMoreDelegationAdapter(false,null);
            adapter.delegatesManager.addDelegate(1200, new HotExpertChildItemDelegate(context));
            hotExpertRv.setLayoutManager(new GridLayoutManager(context, 4));

            hotExpertRv.setRecycledViewPool(pool);
            hotExpertRv.setAdapter(adapter);
        }

        public void bindExperts(List<HomePageBean.HotExpertBean> experts){
            // A null list leaves the previous experts in place. A list that ListUtils.listsEqual
            // matches to the current one skips setItems, so rebinding the same data does not reset
            // the grid.
            if(experts != null && !ListUtils.listsEqual(experts,this.hotExperts)){
                this.hotExperts = experts;
                adapter.setItems(experts);
            }
        }
    }
}
