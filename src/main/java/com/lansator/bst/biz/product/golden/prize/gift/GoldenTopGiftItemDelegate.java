/*
 * Binds gift entries into list rows for the delegating adapter. isForViewType claims only gift
 * entities, onCreateViewHolder inflates the row, and onBindViewHolder fills in the image, title,
 * validity and contact text. Each holder keeps the entity it was last bound to, so a tap on the
 * contact text opens that gift's URL.
 */
package com.lansator.bst.biz.product.golden.prize.gift;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class GoldenTopGiftItemDelegate extends AdapterDelegate<GoldenRewardInfo.GiftEntity, GoldenTopGiftItemDelegate.GiftHolder> {
    @Override
    public GiftHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        View itemView = inflater.inflate(R.layout.item_golden_top_gift, container, false);
        return new GiftHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, GoldenRewardInfo.GiftEntity entity, RecyclerView.Adapter adapter, GiftHolder holder, int position) {
        // The grey shape is the placeholder passed to the image loader for this row.
        ImageLoader.display(entity.getImg(),
                holder.imageView, R.drawable.shape_solid_gray);
        holder.titleView.setText(entity.getTitle());
        holder.validView.setText(entity.getValid());
        // Rows are recycled, so visibility is set in both branches. Without that, a contact line
        // hidden for an earlier gift would stay hidden, or a shown one would stay visible, for the
        // next gift bound to the same holder.
        if (TextUtils.isEmpty(entity.getContact())) {
            holder.contactView.setVisibility(View.GONE);
        } else {
            holder.contactView.setVisibility(View.VISIBLE);
            holder.contactView.setText(entity.getContact());
        }
        // Stored on every bind so onClick acts on the gift currently shown, not on one bound
        // earlier to this recycled holder.
        holder.gift = entity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GoldenRewardInfo.GiftEntity;
    }

    public static class GiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private TextView titleView;
        private TextView validView;
        private TextView contactView;

        GoldenRewardInfo.GiftEntity gift;

        public GiftHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.img_iv);
            titleView=itemView.findViewById(R.id.title_tv);
            validView=itemView.findViewById(R.id.valid_tv);
            contactView=itemView.findViewById(R.id.contact_tv);

            // Only the contact text gets a click listener; no listener is set on the rest of the
            // row.
            contactView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before any bind, or on a gift whose URL is null or empty, does nothing.
            if (gift != null && !TextUtils.isEmpty(gift.getUrl())) {
                IntentUtils.openUrl(v.getContext(), gift.getUrl());
            }
        }
    }
}
