/*
 * Renders each BoleRechargeListInfo.ListEntity as a row with an icon, an amount and a price, and
 * forwards price taps to an OnEntryClickListener. The delegate holds one listener, which the
 * owning fragment sets. In onBindViewHolder the delegate copies that listener and the bound entity
 * into the ItemHolder, so a recycled holder reports the entity it currently shows.
 */
package com.lansator.bst.biz.discovery.recharge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.BoleRechargeListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 充值
 */
public class BoleRechargeItemDelegate extends AdapterDelegate<BoleRechargeListInfo.ListEntity, BoleRechargeItemDelegate.ItemHolder> {
    interface OnEntryClickListener {
        void onEntryClick(BoleRechargeListInfo.ListEntity entity);
    }

    private OnEntryClickListener listener;

    /**
     * Must be set before rows are bound, because the listener is copied into holders only during
     * binding; holders that are already bound keep the old value.
     */
    public void setListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bole_recharge_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, BoleRechargeListInfo.ListEntity data, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        ImageLoader.getInstance().display(data.getIcon(), holder.mIconIv);
        Context context = holder.itemView.getContext();
        // The amount is formatted with the game_money_unit_format string resource.
        holder.mNumTv.setText(context.getString(R.string.game_money_unit_format, data.getNum()));
        // For example, a money value of 6 shows as ¥ 6元.
        holder.mPriceTv.setText(String.format("¥ %s元", data.getMoney()));

        // Both fields are reassigned on every bind, which keeps a reused holder tied to its
        // current row.
        holder.listener = listener;
        holder.entity = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Lets the adapter's delegate manager choose this delegate only for ListEntity items.
        return item instanceof BoleRechargeListInfo.ListEntity;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.num_tv)
        TextView mNumTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        /**
         * Both stay null until the first bind.
         */
        private OnEntryClickListener listener;
        private BoleRechargeListInfo.ListEntity entity;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Taps that come before binding, or when no listener is set, are ignored.
         */
        @OnClick(R.id.price_tv)
        public void onViewClicked() {
            if (listener!=null&&entity!=null){
                listener.onEntryClick(entity);
            }
        }
    }
}
