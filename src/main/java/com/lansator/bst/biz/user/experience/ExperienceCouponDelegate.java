/*
 * Inflates a child coupon layout whose holder caches three text views found by id. On bind it
 * fills the amount and title and puts a click listener on the whole row. That listener passes the
 * item and its position to the CouponClickListener given at construction.
 */
package com.lansator.bst.biz.user.experience;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Draws one coupon inside the horizontal strip. Its label is always the fixed text "已到账", whatever
 * the coupon's status. A tap on it goes to the listener.
 */
public class ExperienceCouponDelegate extends AdapterDelegate<CouponListItem, ExperienceCouponDelegate.ExperienceCouponHolder> {

    /**
     * Must not be null, because the row click calls it without a check.
     */
    private final CouponClickListener listener;

    public ExperienceCouponDelegate(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ExperienceCouponHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_experience_coupon_child, parent, false);
        return new ExperienceCouponHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final CouponListItem item, RecyclerView.Adapter adapter, ExperienceCouponHolder holder, final int position) {
        holder.amountTv.setText(item.getAmount());
        holder.titleTv.setText(item.getTitle());
        holder.getTv.setText("已到账");
        // Each bind installs a new listener that replaces the one from the row's previous binding.
        // position is the value at bind time, not the row's position when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCouponClick(item, position);
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Matches any CouponListItem regardless of status, so every element of the inner list uses
        // this delegate.
        return items instanceof CouponListItem;
    }

    static class ExperienceCouponHolder extends RecyclerView.ViewHolder {

        TextView amountTv, titleTv, getTv;

        public ExperienceCouponHolder(@NonNull View itemView) {
            super(itemView);
            amountTv = itemView.findViewById(R.id.amount_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            getTv = itemView.findViewById(R.id.get_tv);
        }
    }
}
