/*
 * Renders a partner invite log entry as a list row. isForViewType accepts only
 * PartnerInviteLogInfo.ListEntity, onCreateViewHolder inflates the row and looks up its name and
 * type views once in InviteLogHolder, and onBindViewHolder fills them with the nickname and
 * description, then tints the description by its type.
 */
package com.lansator.bst.biz.user.partner.profit.invite;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.partner.PartnerInviteLogInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class PartnerInviteLogAdapter extends AdapterDelegate<PartnerInviteLogInfo.ListEntity, PartnerInviteLogAdapter.InviteLogHolder> {

    @Override
    public InviteLogHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView attaches rows itself.
        View v = inflater.inflate(R.layout.item_partner_profit_invite_log, parent, false);
        return new InviteLogHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, PartnerInviteLogInfo.ListEntity item, RecyclerView.Adapter adapter, InviteLogHolder holder, int position) {

        holder.nameView.setText(item.getNickname());

        holder.typeView.setText(item.getDesc());
        // Text colour depends on the description type
        switch (item.getDescType()) {
            // Each of the three type constants picks a fixed colour parsed from a hex string; a
            // type that matches none of them sets no colour in this method.
            case PartnerInviteLogInfo.TYPE_GREEN:
                holder.typeView.setTextColor(Color.parseColor("#1d952b"));
                break;
            case PartnerInviteLogInfo.TYPE_RED:
                holder.typeView.setTextColor(Color.parseColor("#fe5302"));
                break;
            case PartnerInviteLogInfo.TYPE_GRAY:
                holder.typeView.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PartnerInviteLogInfo.ListEntity;
    }

    /**
     * Holds the row's views so a recycled row is rebound without calling findViewById again.
     */
    static class InviteLogHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView typeView;

        public InviteLogHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_tv);
            typeView = itemView.findViewById(R.id.type_tv);
        }
    }

}
