/*
 * Renders each UserGiftTimesItem as a row with its product name and description, and turns a tap
 * on the row into navigation. The adapter asks isForViewType to pick this delegate,
 * onCreateViewHolder inflates the row, and onBindViewHolder fills the text and stores the item on
 * the holder, where the holder's click handler reads it back.
 */
package com.lansator.bst.biz.user.gift;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.model.user.UserGiftTimesItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * 赠送场次
 *
 */
public class UserGiftTimesDelegate extends AdapterDelegate<UserGiftTimesItem, UserGiftTimesDelegate.UserGiftTimesHolder> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UserGiftTimesItem;
    }

    @Override
    public UserGiftTimesHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_user_gift_times, parent, false);
        return new UserGiftTimesHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> datas, UserGiftTimesItem item, RecyclerView.Adapter adapter, UserGiftTimesHolder holder, int position) {
        holder.nameTv.setText(item.getProductName());
        holder.descTv.setText(item.getDesc());

        // Rows are recycled, so the holder keeps the item bound most recently, and onClick acts on
        // that item.
        holder.item = item;
    }

    static class UserGiftTimesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameTv;
        TextView descTv;

        UserGiftTimesItem item;

        public UserGiftTimesHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            descTv = itemView.findViewById(R.id.desc_tv);

            // One listener covers the whole row, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has never been bound has no item, so a tap before binding does
            // nothing.
            if (item != null) {
                Context context = v.getContext();

                // A non-empty URL wins over the type: an item with both a URL and type "1" opens
                // the URL, not the product detail.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    IntentUtils.openUrl(context, item.getUrl());
                } else {
                    // Without a URL, type "1" opens that product's detail page and "2" opens the
                    // product star screen; any other type leaves the tap with no effect.
                    switch (item.getType()) {
                        case "1":
                            Intent intent = ProductDetailActivity.createIntent(context, item.getProductId());
                            context.startActivity(intent);
                            break;
                        case "2":
                            context.startActivity(new Intent(context, ProductStarActivity.class));
                            break;
                    }
                }
            }
        }
    }
}
