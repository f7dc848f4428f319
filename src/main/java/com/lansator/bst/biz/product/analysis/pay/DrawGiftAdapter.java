/*
 * Adapter delegate that renders each String item of a RecyclerView list as a gift cell, loading
 * the string as an image into the background view with a gray placeholder. Each bind sets the
 * overlay image, the loading image and the text to GONE, and sends a click on the whole cell to
 * the registered listener. The listener receives the holder, so it can change those views itself.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class DrawGiftAdapter extends AdapterDelegate<String, DrawGiftAdapter.GiftViewHolder> {

    /**
     * The listener is read at click time, so one set after binding still receives clicks; while it
     * is null, clicks are ignored.
     */
    private OnGiftClickListener clickListener;

    public void setOnGiftClickListener(OnGiftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View rootView = layoutInflater.inflate(R.layout.item_activity_draw_gift, viewGroup, false);
        GiftViewHolder holder = new GiftViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(List<?> list, final String item, RecyclerView.Adapter adapter, final GiftViewHolder holder, int i) {
        ImageLoader.display(item, holder.giftBgIv, R.drawable.shape_solid_gray_default_img);
        // Recycled holders may still show overlays from an earlier item, so every bind hides them
        // again.
        holder.drawIv.setVisibility(View.GONE);
        holder.loadingIv.setVisibility(View.GONE);
        holder.giftTv.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onGiftClick(holder);
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every String is claimed, so no other delegate in the same adapter can handle String
        // items.
        return item instanceof String;
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView giftBgIv;
        ImageView drawIv;
        ImageView loadingIv;
        TextView giftTv;

        GiftViewHolder(View itemView) {
            super(itemView);
            giftBgIv = (ImageView) itemView.findViewById(R.id.gift_bg_iv);
            drawIv = (ImageView) itemView.findViewById(R.id.draw_iv);
            loadingIv = (ImageView) itemView.findViewById(R.id.loading_iv);
            giftTv = (TextView) itemView.findViewById(R.id.gift_tv);
        }
    }

    interface OnGiftClickListener {
        void onGiftClick(GiftViewHolder holder);
    }

}
