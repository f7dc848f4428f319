/*
 * Shows a row holding a non-empty list of CouponListItem as a nested horizontal RecyclerView, with
 * cells drawn by CouponListItemDelegate. Each view holder builds its inner adapter once. On every
 * bind it then takes the delegate's current click listener and the coupon list. A coupon tap
 * travels from the cell delegate to the holder and on to that listener. A caller can arm
 * pendingRefresh so that the next bind forces the inner list to redraw even when the coupon list
 * is unchanged.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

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

/**
 * <b>功能描述：</b>优惠券列表 <br />
 * <p>
 */
public class CouponListDelegate extends AdapterDelegate<List<CouponListItem>, CouponListDelegate.CouponViewHolder> {

    /**
     * One-shot flag: the next onBindViewHolder reads it and clears it, so it affects a single bind
     * only.
     */
    private boolean pendingRefresh = false;
    private CouponClickListener listener;

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<CouponListItem> item, RecyclerView.Adapter adapter, CouponViewHolder holder, int position) {
        // Holders are recycled, so the listener is reassigned on every bind rather than fixed when
        // the holder is created.
        holder.listener = listener;
        holder.updateCoupons(item);
        // updateCoupons returns early when ListUtils.listsEqual reports an equal list, so this
        // forced notifyDataSetChanged is the only way to redraw cells whose list is unchanged.
        if (pendingRefresh) {
            holder.refresh();
            pendingRefresh = false;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is checked. An empty list is rejected because its element type
        // cannot be told.
        if (item instanceof List) {
            List list = (List) item;
            return list.size() > 0 && (list.get(0) instanceof CouponListItem);
        }
        return false;
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder implements CouponClickListener {
        List<CouponListItem> coupons;
        CouponClickListener listener;
        LoadMoreDelegationAdapter adapter;

        CouponViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            RecyclerView listView = itemView.findViewById(R.id.coupon_rv);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            listView.setLayoutManager(linearLayoutManager);
            // Adds 10dp of transparent (colour 0) spacing between the horizontal cells; doing it
            // once here keeps rebinding from stacking decorations.
            VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(context).size(AbViewUtil.dip2px(context, 10f)).color(0).build();
            listView.addItemDecoration(itemDecoration);
            adapter = new LoadMoreDelegationAdapter(false, null);
            CouponListItemDelegate delegate = new CouponListItemDelegate();
            delegate.setClickListener(this);
            adapter.delegatesManager.addDelegate(delegate);
            listView.setAdapter(adapter);
        }

        void updateCoupons(List<CouponListItem> coupons) {
            // Skipping an equal list avoids resetting the inner adapter on every rebind of the
            // same data.
            if (ListUtils.listsEqual(coupons, this.coupons)) {
                return;
            }
            this.coupons = coupons;
            adapter.setItems(coupons);
        }

        @Override
        public void onCouponClick(CouponListItem couponListItem, int position) {
            if (listener != null) {
                listener.onCouponClick(couponListItem, position);
            }
        }

        void refresh() {
            adapter.notifyDataSetChanged();
        }
    }
}
