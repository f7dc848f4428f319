/*
 * Renders each withdrawal menu entry as an icon cell with a highlighted name and forwards taps to
 * a listener. The listener set on this delegate is copied into each holder at bind time together
 * with the bound entry, so a tap always reports whatever entry the holder currently shows.
 * isForViewType claims every MenuEntity, so the adapter routes all menu items here.
 */
package com.lansator.bst.biz.user.partner.profit;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.partner.PartnerAccountInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 提现方式
 */
public class PartnerProfitWithdrawalID extends AdapterDelegate<PartnerAccountInfo.MenuEntity, PartnerProfitWithdrawalID.WithdrawalHolder> {

    /**
     * This should be set before the rows are bound, because holders only get the listener when
     * they are bound.
     */
    private OnWithdrawalClickListener listener;

    public void setListener(OnWithdrawalClickListener listener) {
        this.listener = listener;
    }

    /**
     * 将数据绑定到 ViewHolder
     *
     * @param items      数据源
     * @param item       当前数据项
     * @param adapter
     * @param holder     当前要绑定的 VH
     * @param position   当前要绑定的索引
     */
    @Override
    public void onBindViewHolder(List<?> items, PartnerAccountInfo.MenuEntity item, RecyclerView.Adapter adapter,
                               WithdrawalHolder holder, int position) {
        // The name is highlighted with the main color taken from the item view's own Context.
        ImageLoader.display2(item.getImg(),holder.iconView);
        Spanned spanned = SpanUtil.highlight(item.getName(), ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color));
        holder.nameView.setText(spanned);
        // Holders are reused for different positions, so both the listener and the entry are
        // overwritten on every bind, and a recycled holder reports its new entry.
        holder.listener =listener;
        holder.menu = item;
    }

    /**
     * 创建提现方式的 ViewHolder
     */
    @Override
    public WithdrawalHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_partner_profit_withdrawal, parent, false);
        return new WithdrawalHolder(view);
    }

    public static class WithdrawalHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iconView;
        private TextView nameView;
        private OnWithdrawalClickListener listener;
        PartnerAccountInfo.MenuEntity menu;
        public WithdrawalHolder(@NonNull View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            // The click listener is attached once per holder here. The data it reports comes from
            // the fields set during binding.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet, or that has no listener, ignores taps.
            if(menu != null && listener != null){
                listener.onSelect(menu);
            }
        }
    }

    /**
     * 当前的 AdapterDelegate 可以绑定的数据类型
     *
     * @param item 根据数据源的类型进行匹配
     * @return 是否数据源可以适配到当前 VH
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PartnerAccountInfo.MenuEntity;
    }

    public interface OnWithdrawalClickListener{
        void onSelect(PartnerAccountInfo.MenuEntity item);
    }
}
