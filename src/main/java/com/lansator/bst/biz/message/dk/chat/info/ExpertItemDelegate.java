/*
 * Binds DkChatDetailInfo.ExpertEntity entries of a delegation adapter to a row showing a circular
 * avatar and a name. isForViewType claims those entries for this delegate, and ExpertViewHolder
 * looks up the two views once for each inflated row.
 */
package com.lansator.bst.biz.message.dk.chat.info;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.message.dk.DkChatDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Description : 专家列表项
 */

public class ExpertItemDelegate extends AdapterDelegate<DkChatDetailInfo.ExpertEntity, ExpertItemDelegate.ExpertViewHolder> {

    @Override
    public ExpertViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dk_chat_match_info_expert, parent, false);

        return new ExpertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkChatDetailInfo.ExpertEntity item, RecyclerView.Adapter adapter, ExpertViewHolder holder, int position) {
        // Rows are recycled, so the avatar and the name are set again on every bind.
        ImageLoader.displayCircle(item.getImg(), holder.avatarIv, R.drawable.bg_default_header_small);

        holder.nameTv.setText(item.getName());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // The adapter asks each delegate about one list item at a time; only ExpertEntity objects
        // are claimed here.
        return items instanceof DkChatDetailInfo.ExpertEntity;
    }

    static class ExpertViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView avatarIv;
        private TextView nameTv;

        public ExpertViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarIv = (CircleImageView) itemView.findViewById(R.id.img_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}
