/*
 * Renders each HotProductList as one row made of a group icon and a nested vertical list of its
 * HotProductBean items. Each ViewHolder builds its own inner adapter once, in its constructor,
 * with a HotProductDelega that receives the click listener given to this delegate, so clicks in
 * the nested rows reach that listener. Binding loads the icon with Glide and replaces the inner
 * list's items.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bst.model.vip.HotProductList;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class HotProductOuterDelega extends AdapterDelegate<HotProductList, HotProductOuterDelega.ViewHolder> {
    View.OnClickListener clickListener;
    Context context;

    public HotProductOuterDelega(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_product_outer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HotProductList mList, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Glide loads the group icon into the row and fades it in.
        Glide.with(context).load(mList.getIcon()).crossFade().into(holder.img_icon);
        holder.bindProducts(mList.getProduct());
    }


    @Override
    public boolean isForViewType(@NonNull Object obj) {
        // Only HotProductList items are claimed by this delegate; any other item type in the
        // adapter is left to other delegates.
        return obj instanceof HotProductList;
    }

    /**
     * The holder is an inner class so its constructor can read the enclosing delegate's
     * clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Outer_Recycler_View)
        RecyclerView mOuterRecyclerView;
        @BindView(R.id.img_icon)
        ImageView img_icon;
        LoadMoreDelegationAdapter innerAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            innerAdapter = new LoadMoreDelegationAdapter(false, null);
            innerAdapter.delegatesManager.addDelegate(new HotProductDelega(itemView.getContext(), clickListener));

            mOuterRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mOuterRecyclerView.setAdapter(innerAdapter);
            // Nested scrolling is off so the inner list does not scroll on its own inside the
            // outer list.
            mOuterRecyclerView.setNestedScrollingEnabled(false);
        }

        public void bindProducts(ArrayList<HotProductBean> innerData) {
            // Clearing first keeps a recycled holder from showing the previous group's products
            // alongside the new ones.
            innerAdapter.clearItems();
            innerAdapter.addItems(innerData);
        }

    }

}
