/*
 * Draws a list of coupons as one row of an outer list by nesting a horizontal RecyclerView. Each
 * holder builds its inner adapter once, in its constructor, with an ExperienceCouponDelegate. The
 * click listener passes from this delegate to the holder and on to that inner delegate. Binding
 * hands the list to the holder, which pushes it to the inner adapter only when it differs from the
 * list already shown.
 */
package com.lansator.bst.biz.user.experience;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

/**
 * Draws a whole list of coupons as one row, using a nested horizontal RecyclerView; a tap on a
 * coupon goes to the listener.
 */
public class ExperienceCouponListDelegate extends AdapterDelegate<List<CouponListItem>, ExperienceCouponListDelegate.ExperienceCouponListHolder> {

    /**
     * Passed to every holder this delegate creates, and from there to each inner coupon delegate.
     */
    private final CouponClickListener listener;

    public ExperienceCouponListDelegate(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ExperienceCouponListHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_experience_coupon_list, parent, false);
        return new ExperienceCouponListHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<CouponListItem> item, RecyclerView.Adapter adapter, ExperienceCouponListHolder holder, int position) {
        holder.setItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only the first element is checked. An empty list gives false, so no row is drawn for it.
        // A list starting with a CouponListItem, such as [c1, c2], gives true.
        return items instanceof List && ((List)items).size() > 0 && ((List)items).get(0) instanceof CouponListItem;
    }

    static class ExperienceCouponListHolder extends RecyclerView.ViewHolder {
        /**
         * The list last passed to the inner adapter, kept so setItems can detect an unchanged
         * list.
         */
        private List<CouponListItem> items;
        private RecyclerView listRv;

        private LoadMoreDelegationAdapter adapter;

        public ExperienceCouponListHolder(@NonNull View itemView, CouponClickListener listener) {
            super(itemView);
            Context context = itemView.getContext();
            listRv = itemView.findViewById(R.id.list_rv);

            // 10 dp converted to pixels. A divider colour of 0 is fully transparent, so the
            // divider only acts as a gap between coupons.
            int spacing = DensityUtil.dip2px(context, 10.0F);
            listRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).size(spacing).color(0).build());
            listRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new LoadMoreDelegationAdapter(false, null);
            // The inner delegate gets the same listener, so coupon taps reach the outer listener
            // directly.
            ExperienceCouponDelegate delegate = new ExperienceCouponDelegate(listener);
            adapter.delegatesManager.addDelegate(delegate);
            listRv.setAdapter(adapter);
        }

        public void setItems(List<CouponListItem> items) {
            // The inner adapter is skipped when ListUtils.listsEqual reports the new list equal to
            // the held one, so rebinding the same coupons does not reset it.
            if (!ListUtils.listsEqual(this.items, items)) {
                this.items = items;
                adapter.setItems(this.items);
            }
        }
    }
}
