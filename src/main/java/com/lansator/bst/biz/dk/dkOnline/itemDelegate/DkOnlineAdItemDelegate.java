/*
 * Binds an AdvertiseItem to a full-width image row. The holder keeps the bound item, so its single
 * click listener, set when the holder is made, always acts on the ad currently shown.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * One advertisement row: its image across the row; a tap opens the ad's link.
 */
public class DkOnlineAdItemDelegate extends AdapterDelegate<AdvertiseItem, DkOnlineAdItemDelegate.AdHolder> {

    /**
     * The row is an ImageView built in code. With matching width, wrapped height and adjusted view
     * bounds, its height follows the image's aspect ratio.
     */
    @Override
    public AdHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        return new AdHolder(imageView);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvertiseItem item, RecyclerView.Adapter adapter, AdHolder holder, int position) {
        // Holders are reused, so the item is replaced on every bind for onClick to read.
        holder.item = item;
        Glide.with(holder.itemView.getContext()).load(item.getFIMG()).placeholder(R.drawable.imgdefaultb).into((ImageView) holder.itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvertiseItem;
    }

    static class AdHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AdvertiseItem item;

        AdHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before any bind, or on an ad with an empty link, does nothing.
            if (item != null && !TextUtils.isEmpty(item.getFURL())) {
                IntentUtils.openUrl(v.getContext(), item.getFURL());
            }
        }
    }
}
