/*
 * Binds one recharge option's price and money strings into a grid cell and reports taps through a
 * RechargeClickListener. RechargeListDelegate creates this delegate for its nested grid and
 * registers its own holder as the listener.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Single recharge option; clicks are forwarded to the listener.
 */
public class RechargeDelegate extends AdapterDelegate<HomeVipIndexInfo.RechargeEntity, RechargeDelegate.RechargeViewHolder> {
    /**
     * Read at tap time, not at bind time, so a listener set later still receives taps; while it is
     * null, taps are dropped.
     */
    private RechargeClickListener listener;

    public void setListener(RechargeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RechargeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View rootView = inflater.inflate(R.layout.item_home_vip_list_recharge, parent, false);
        return new RechargeViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomeVipIndexInfo.RechargeEntity model, RecyclerView.Adapter adapter, RechargeViewHolder holder, int position) {
        holder.priceView.setText(model.getPriceStr());
        holder.moneyView.setText(model.getMoneyStr());

        // A new click listener is installed on every bind and captures this model, so a recycled
        // cell reports the entity it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRechargeClick(model);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeVipIndexInfo.RechargeEntity;
    }


    static class RechargeViewHolder extends RecyclerView.ViewHolder {

        private TextView priceView;

        private TextView moneyView;

        public RechargeViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per holder and reused on every bind, so the recharge layout must
            // contain both ids.
            priceView = itemView.findViewById(R.id.price_tv);
            moneyView = itemView.findViewById(R.id.money_tv);
        }
    }
}
