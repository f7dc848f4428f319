/*
 * Draws every cash coupon row in one of two styles, chosen by the usable flag given at
 * construction. The top background, price, number and date colors switch together with the button
 * background and text and the icon. The bound item itself is not read, so every row in one list
 * looks the same.
 */
package com.lansator.bst.biz.home.user.cash;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.UserCashModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class UseCashItemDelegate extends AdapterDelegate<UserCashModel, ViewHolder> {

    boolean usable = true;

    public UseCashItemDelegate(boolean usable) {
        this.usable = usable;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View cashView = inflater.inflate(R.layout.item_user_cash, parent, false);
        return new ViewHolder(cashView.getContext(), cashView);
    }

    @Override
    public void onBindViewHolder(List<?> items, UserCashModel item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Each choice takes the first value when usable and the second otherwise; for example,
        // usable false sets the top view to #E6E6E6 and the price and number text to #999999.
        holder.setBackgroundColor(R.id.use_top_view, Color.parseColor(usable ? "#F2EDDA" : "#E6E6E6"));
        holder.setTextColor(R.id.price_tv, usable ? Color.parseColor("#CCAD67") : Color.parseColor("#999999"));
        holder.setTextColor(R.id.number, usable ? Color.parseColor("#CCAD67") : Color.parseColor("#999999"));
        holder.setTextColor(R.id.date_tv, Color.parseColor(usable ? "#A5976F" : "#808080"));
        holder.setBackgroundRes(R.id.use_share_tv, usable ? R.drawable.shape_use_cash_tv : R.drawable.shape_use_cash_failure_tv);
        // The button reads share for usable coupons and used for expired ones.
        holder.setText(R.id.use_share_tv, usable ? "分享" : "已使用");
        holder.setImageResource(R.id.img_view, usable ? R.drawable.coupon_icon_bl01 : R.drawable.coupon_icon_bl02);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof UserCashModel;
    }
}
