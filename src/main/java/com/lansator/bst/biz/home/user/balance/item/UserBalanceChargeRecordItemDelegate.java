/*
 * Renders balance recharge log entries as rows for the recharge list. isForViewType claims LogBean
 * items, and onCreateViewHolder inflates the charge-record layout and looks up its two text views
 * once per holder. onBindViewHolder fills them with the entry's date and payment info.
 */
package com.lansator.bst.biz.home.user.balance.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

import java.util.List;

public class UserBalanceChargeRecordItemDelegate extends AdapterDelegate<OverageRecord.DataBean.LogBean, UserBalanceChargeRecordItemDelegate.ChargeRecordHolder> {
    static class ChargeRecordHolder extends RecyclerView.ViewHolder {
        TextView dateTv;
        TextView infoTv;

        public ChargeRecordHolder(View itemView) {
            super(itemView);

            // The views are found once when the holder is made, not on every bind; an id missing
            // from the layout leaves the field null, and setText in onBindViewHolder then fails.
            dateTv = itemView.findViewById(R.id.date_tv);
            infoTv = itemView.findViewById(R.id.info_tv);
        }
    }

    @Override
    public ChargeRecordHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ChargeRecordHolder(inflater.inflate(R.layout.item_user_balance_charge_record, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, OverageRecord.DataBean.LogBean item, RecyclerView.Adapter adapter, ChargeRecordHolder holder, int position) {
        holder.dateTv.setText(item.getDate());
        holder.infoTv.setText(item.getPayInfo());
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof OverageRecord.DataBean.LogBean;
    }
}
