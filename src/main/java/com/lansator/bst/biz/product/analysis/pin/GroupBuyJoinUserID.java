/*
 * Binds one participant of a group buy into a row of the join dialog's horizontal list. It
 * inflates item_group_buy_join_user, loads the head image into a circular view and shows the type
 * name label only when there is one. The adapter picks this delegate for every
 * TjMergeInfo.ItemsEntity item.
 */
package com.lansator.bst.biz.product.analysis.pin;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Describe:参团用户
 */
public class GroupBuyJoinUserID extends AdapterDelegate<TjMergeInfo.ItemsEntity, GroupBuyJoinUserID.UserHolder> {
    @Override
    public UserHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View item = inflater.inflate(R.layout.item_group_buy_join_user, parent, false);
        return new UserHolder(item);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjMergeInfo.ItemsEntity data, RecyclerView.Adapter adapter, UserHolder vh, int position) {
        ImageLoader.display2(data.getHead(), vh.headImage);
        // Visibility is set in both branches because holders are recycled; otherwise a row could
        // keep the label state left by a previous participant.
        if (TextUtils.isEmpty(data.getTypeName())) {
            vh.typeNameText.setVisibility(View.GONE);
        } else {
            vh.typeNameText.setVisibility(View.VISIBLE);
            vh.typeNameText.setText(data.getTypeName());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjMergeInfo.ItemsEntity;
    }

    public static class UserHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor, so binding avoids repeated findViewById calls.
         */
        private CircleImageView headImage;
        private TextView typeNameText;

        public UserHolder(@NonNull View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.head_iv);
            typeNameText = (TextView) itemView.findViewById(R.id.type_name_tv);
        }

    }
}
