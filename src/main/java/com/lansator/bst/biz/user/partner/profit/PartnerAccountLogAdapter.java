/*
 * Shows one partner account log entry per list row as a delegate for the adapter-delegate library.
 * isForViewType claims only PartnerAccountLogInfo.ListEntity items, onCreateViewHolder inflates
 * the row and caches its three text views in AccountLogHolder, and onBindViewHolder copies the
 * entry's description, date and value into them.
 */
package com.lansator.bst.biz.user.partner.profit;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.partner.PartnerAccountLogInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class PartnerAccountLogAdapter extends AdapterDelegate<PartnerAccountLogInfo.ListEntity, PartnerAccountLogAdapter.AccountLogHolder> {

    @Override
    public AccountLogHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false uses the parent for layout params but leaves attaching the row to the
        // RecyclerView.
        View v = inflater.inflate(R.layout.item_partner_profit_account_log, parent, false);
        return new AccountLogHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, PartnerAccountLogInfo.ListEntity item, RecyclerView.Adapter adapter, AccountLogHolder holder, int position) {
        holder.descText.setText(item.getDesc());
        holder.dateText.setText(item.getDate());
        holder.valueText.setText(item.getValue());
        // The value view's selected state follows isProfit, so any state-dependent styling
        // declared for it in the layout can tell profit rows from the rest.
        holder.valueText.setSelected(item.isProfit());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PartnerAccountLogInfo.ListEntity;
    }

    static class AccountLogHolder extends RecyclerView.ViewHolder {
        private TextView descText;
        private TextView dateText;
        private TextView valueText;

        public AccountLogHolder(@NonNull View itemView) {
            super(itemView);
            descText = itemView.findViewById(R.id.desc_tv);
            dateText = itemView.findViewById(R.id.date_tv);
            valueText = itemView.findViewById(R.id.value_tv);
        }
    }
}
