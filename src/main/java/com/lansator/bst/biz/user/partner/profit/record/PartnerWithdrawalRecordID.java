/*
 * Binds one withdrawal record to a list row for the adapter-delegate library. isForViewType
 * accepts only PartnerWithdrawalRecord.ListEntity, onCreateViewHolder inflates the row and caches
 * its four text views in RecordHolder, and onBindViewHolder fills in the date, type name, amount
 * and status name. It then colours the status text by the raw status code.
 */
package com.lansator.bst.biz.user.partner.profit.record;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.partner.PartnerWithdrawalRecord;
import com.lansator.bstapplib.R;

import java.util.List;

public class PartnerWithdrawalRecordID extends AdapterDelegate<PartnerWithdrawalRecord.ListEntity, PartnerWithdrawalRecordID.RecordHolder> {

    @Override
    public RecordHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View v = inflater.inflate(R.layout.item_partner_withdrawal_record,parent,false);

        return new RecordHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, PartnerWithdrawalRecord.ListEntity item, RecyclerView.Adapter adapter, RecordHolder holder, int position) {
        holder.dateView.setText(item.getDate());
        holder.typeNameView.setText(item.getTypeName());
        // The amount is shown exactly as getMoney returns it; no formatting is applied here.
        holder.moneyView.setText(item.getMoney());
        holder.statusView.setText(item.getStatusName());

        // Status text colour depends on the record status
        switch (item.getStatus()){
            // Status codes "1", "2" and "3" each map to a fixed hex colour; any other code sets no
            // colour in this method.
            case "1":
                holder.statusView.setTextColor(Color.parseColor("#666666"));
                break;
            case "2":
                holder.statusView.setTextColor(Color.parseColor("#26c04a"));
                break;
            case "3":
                holder.statusView.setTextColor(Color.parseColor("#f52c0e"));
                break;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PartnerWithdrawalRecord.ListEntity;
    }

    /**
     * Looks up the four views once per inflated row, so rebinding a recycled row only sets text
     * and colour.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder{
        private TextView dateView;
        private TextView typeNameView;
        private TextView moneyView;
        private TextView statusView;

        public RecordHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date_tv);
            typeNameView = itemView.findViewById(R.id.type_name_tv);
            moneyView = itemView.findViewById(R.id.money_tv);
            statusView = itemView.findViewById(R.id.status_tv);
        }
    }

}
