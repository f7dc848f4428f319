package com.lansator.bst.biz.user.experience;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Draws one coupon inside the horizontal strip. Its label is always the fixed text "已到账", whatever
 * the coupon's status.
 */
public class ExperienceCouponDelegate extends AdapterDelegate<CouponListItem, ExperienceCouponDelegate.ExperienceCouponHolder> {

    @Override
    public ExperienceCouponHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_experience_coupon_child, parent, false);
        return new ExperienceCouponHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, CouponListItem item, RecyclerView.Adapter adapter, ExperienceCouponHolder holder, int position) {
        holder.amountTv.setText(item.getAmount());
        holder.titleTv.setText(item.getTitle());
        holder.getTv.setText("已到账");
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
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
