/*
 * Renders the partner user card at the top of the partner page and opens PartnerProfitActivity
 * when its earnings view is tapped. The avatar, name and description are bound from a UserEntity,
 * with the description formatted in the main color. Click handling lives entirely in the holder
 * and uses no data from the bound item.
 */
package com.lansator.bst.biz.user.partner;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.user.partner.profit.PartnerProfitActivity;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Description :合伙人用户的View
 *
 */
public class PartnerUserDelegate extends AdapterDelegate<PartnerIndexInfo.UserEntity, PartnerUserDelegate.UserViewHolder> {

    @Override
    public UserViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_index_user, parent, false);
        return new UserViewHolder(view);
    }

    /**
     * The avatar is loaded as a circle into a CircleImageView. Nothing item-specific is stored on
     * the holder, so recycled rows need no cleanup.
     */
    @Override
    public void onBindViewHolder(List<?> data, PartnerIndexInfo.UserEntity item, RecyclerView.Adapter adapter, UserViewHolder holder, int position) {
        ImageLoader.displayCircle(item.getIcon(), holder.avatarView);
        holder.nameView.setText(item.getName());
        int mainColor = ContextCompat.getColor(holder.descView.getContext(), R.color.main_color);
        Spanned desc = SpanUtil.formatColor(item.getDesc(), new int[]{mainColor});
        holder.descView.setText(desc);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof PartnerIndexInfo.UserEntity;
    }


    static class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CircleImageView avatarView;
        private TextView nameView;
        private TextView descView;
        private TextView earningsView;

        /**
         * The earnings view is looked up only to attach the click listener; binding never changes
         * its text.
         */
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.icon_iv);
            nameView = itemView.findViewById(R.id.name_tv);
            descView = itemView.findViewById(R.id.desc_tv);
            earningsView = itemView.findViewById(R.id.earnings_tv);
            earningsView.setOnClickListener(this);
        }

        /**
         * The id check limits the handler to the earnings view, the only view it is attached to.
         * The activity is started from that view's own context, so the holder needs no stored
         * context.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.earnings_tv) {
                v.getContext().startActivity(new Intent(v.getContext(), PartnerProfitActivity.class));
            }
        }
    }
}
