/*
 * Renders one entry of the profit-share user list shown in the dialog: a round avatar, the
 * nickname and that user's income with a ¥ prefix. The adapter picks this delegate for any item of
 * that list-entry type.
 */
package com.lansator.bst.biz.user.partner.profit.share;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.partner.PartnerProfitShareUserList;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Function:分成人员列表项代理
 */
public class PartnerProfitShareUserDelegate extends AdapterDelegate<PartnerProfitShareUserList.ListEntity,PartnerProfitShareUserDelegate.UserViewHolder> {
    @Override
    public UserViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_partner_profit_share_user,parent,false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> dataSet, PartnerProfitShareUserList.ListEntity item, RecyclerView.Adapter adapter, UserViewHolder holder, int position) {
        // The image loader draws the avatar clipped to a circle.
        ImageLoader.displayCircle(item.getIcon(),holder.avatar);
        holder.nameText.setText(item.getNickname());
        // Example: an income of "30" is shown as "¥30".
        holder.incomeText.setText(String.format("¥%s",item.getIncome()));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Selection is by runtime type only, so every ListEntity in the adapter goes to this
        // delegate.
        return item instanceof  PartnerProfitShareUserList.ListEntity;
    }

    static class UserViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView avatar;
        private TextView nameText,incomeText;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.icon_iv);
            nameText = itemView.findViewById(R.id.name_tv);
            incomeText = itemView.findViewById(R.id.income_tv);
        }
    }
}
