/*
 * Draws the expert header row of the detail list. isForViewType claims only ExpertEntity items,
 * onCreateViewHolder inflates the expert layout into an ExpertViewHolder, and onBindViewHolder
 * fills its avatar, name and description from the item.
 */
package com.lansator.bst.biz.vip.bowls.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.bowls.BowlsTjDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class BowlsTjExpertDelegate extends AdapterDelegate<BowlsTjDetailInfo.ExpertEntity, BowlsTjExpertDelegate.ExpertViewHolder> {

    @Override
    public ExpertViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_bowls_tj_detail_expert, parent, false);
        return new ExpertViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, BowlsTjDetailInfo.ExpertEntity item, RecyclerView.Adapter adapter, ExpertViewHolder holder, int position) {
        // The default header drawable is handed to ImageLoader together with the item's head value
        // for the round avatar view.
        ImageLoader.display(item.getHead(), holder.headIv, R.drawable.bg_default_header_small);
        holder.nameTv.setText(item.getExpertName());
        holder.descTv.setText(item.getDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BowlsTjDetailInfo.ExpertEntity;
    }

    /**
     * Looks up the three views once per holder, so binding a reused holder needs no further
     * findViewById calls.
     */
    static class ExpertViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView headIv;
        private TextView nameTv;
        private TextView descTv;

        public ExpertViewHolder(@NonNull View itemView) {
            super(itemView);

            headIv = (CircleImageView) itemView.findViewById(R.id.head_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            descTv = (TextView) itemView.findViewById(R.id.desc_tv);
        }
    }
}
