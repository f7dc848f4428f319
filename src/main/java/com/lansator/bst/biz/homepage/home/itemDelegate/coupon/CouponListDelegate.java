/*
 * Shows a whole list of coupons as one outer row that holds a horizontal, nested RecyclerView. The
 * outer adapter passes a List<CouponListItem> to onBindViewHolder, which gives the holder this
 * delegate's click listener and the list. The holder feeds the list to its own inner
 * LoadMoreDelegationAdapter. That adapter's CouponListItemDelegate reports clicks back to the
 * holder, and the holder forwards them to the listener. The listener is copied into a holder only
 * when it is bound, so it should be set before rows bind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.biz.homepage.newbie.item.CouponListItemDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class CouponListDelegate extends AdapterDelegate<List<CouponListItem>, CouponListDelegate.CouponListHolder> {


    /**
     * Shared by every holder this delegate binds; a listener set later reaches existing rows only
     * when they are bound again.
     */
    private CouponClickListener listener;

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CouponListHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_coupon, parent, false);
        return new CouponListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<CouponListItem> item, RecyclerView.Adapter adapter, CouponListHolder holder, int position) {
        // Refreshed on every bind because a recycled holder still carries the listener from its
        // previous bind.
        holder.listener = listener;
        holder.bindItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        boolean b = false;

        // Only non-empty lists whose first element is a coupon
        if (items instanceof List<?>) {
            List<?> list = (List<?>) items;
            // An empty list returns false because erasure leaves no element to check the type
            // against: [] gives false, while [coupon, ...] gives true. Only the first element is
            // inspected.
            if (list.size() > 0) {
                b = list.get(0) instanceof CouponListItem;
            }
        }

        return b;
    }

    /**
     * Implements CouponClickListener so it can be the click listener of the inner delegate it
     * creates; each holder owns one inner adapter.
     */
    static class CouponListHolder extends RecyclerView.ViewHolder implements CouponClickListener {

        /**
         * The list last given to the inner adapter, compared in bindItems to skip redundant
         * updates.
         */
        List<CouponListItem> items;
        LoadMoreDelegationAdapter adapter;
        CouponClickListener listener;

        CouponListHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            RecyclerView mCouponRv = itemView.findViewById(R.id.coupon_rv);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mCouponRv.setLayoutManager(layoutManager);

            // Puts a 10dp gap between coupons; colour 0 is a fully transparent ARGB int, so the
            // divider is only spacing.
            RecyclerView.ItemDecoration itemDecoration =
                    new VerticalDividerItemDecoration.Builder(context)
                            .size(AbViewUtil.dip2px(context, 10))
                            .color(0)
                            .build();
            mCouponRv.addItemDecoration(itemDecoration);
            // Created once per holder, so a rebind only swaps items and never rebuilds the inner
            // list.
            adapter = new LoadMoreDelegationAdapter(false, null);
            CouponListItemDelegate couponListItemDelegate = new CouponListItemDelegate();
            couponListItemDelegate.setClickListener(this);
            adapter.delegatesManager.addDelegate(couponListItemDelegate);
            mCouponRv.setAdapter(adapter);
        }

        void bindItems(List<CouponListItem> item) {
            // Skips setItems when ListUtils.listsEqual reports that the new list matches the one
            // already shown, so binding the same data again does not reset the inner list.
            if (!ListUtils.listsEqual(item, items)) {
                items = item;
                adapter.setItems(item);
            }
        }

        @Override
        public void onCouponClick(CouponListItem item, int position) {
            // A click with no listener set is dropped.
            if (listener != null) {
                listener.onCouponClick(item, position);
            }
        }
    }
}
