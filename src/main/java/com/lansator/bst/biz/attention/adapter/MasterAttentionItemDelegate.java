/*
 * Adapter delegate for MasterAttentionItem rows. onCreateViewHolder inflates the row into a
 * UserHolder, and ButterKnife.bind attaches its views. onBindViewHolder fills the image, name and
 * description, then gives the holder the current item and the delegate's listener. The holder's
 * onClick opens the master's user page for a tap on the row, or passes the item to the listener
 * for a tap on the subscribe text.
 */
package com.lansator.bst.biz.attention.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.model.master.MasterAttentionItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class MasterAttentionItemDelegate extends AdapterDelegate<MasterAttentionItem,MasterAttentionItemDelegate.UserHolder> {

    public interface OnItemClickListener{
        void onItemClick(MasterAttentionItem item);
    }

    private OnItemClickListener listener;

    /**
     * Each bind copies the listener current at that moment into the holder, so a holder that is
     * already bound keeps the old one until it is bound again.
     */
    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public UserHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_master_attention_list,parent,false);
        return new UserHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, MasterAttentionItem data, RecyclerView.Adapter adapter, UserHolder holder, int position) {

        ImageLoader.displayCircle(data.getExpertHeadImg(),holder.mImgIv);
        holder.mNameTv.setText(data.getExpertName());
        holder.mDescTv.setText(data.getDesc());
        // Recycled holders are re-bound, so the listener and item are refreshed on every bind
        // rather than set once at creation.
        holder.listener = listener;
        // onClick reads this field, so a tap always acts on the item most recently bound to this
        // row.
        holder.item = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MasterAttentionItem;
    }


    static class UserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.subscribe_tv)
        TextView mSubscribeTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        OnItemClickListener listener;

        MasterAttentionItem item;

        UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.subscribe_tv,R.id.item_ll})
        public void onClick(View view) {

            // Ignores taps that arrive before the holder has been bound to any item.
            if(item == null){return;}
            int id = view.getId();
            if (id == R.id.item_ll) {
                Context context = view.getContext();
                context.startActivity(MasterUserActivity.createIntent(context, item.getExpertId()));
            } else if (id == R.id.subscribe_tv) {
                // With no listener set, taps on the subscribe text do nothing.
                if(listener !=null){
                    listener.onItemClick(item);
                }
            }
        }
    }
}
