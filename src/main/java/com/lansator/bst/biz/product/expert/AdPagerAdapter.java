/*
 * Shows advertisement images in a RecyclerView and loops them: with more than one ad it reports a
 * huge item count and maps each position back into the list by modulo. Each image is loaded with
 * Glide, and taps are reported through OnAdClickListener.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public class AdPagerAdapter extends RecyclerView.Adapter<AdPagerAdapter.ImageViewHolder> {

    private Context context;
    private List<AdvertiseItem> ads;
    private OnAdClickListener listener;

    /**
     * Zero, the value left by the three-argument constructor, makes the image fill the parent's
     * height.
     */
    private int itemHeight ;
    public AdPagerAdapter(Context context, List<AdvertiseItem> ads, OnAdClickListener listener) {
        this.context = context;
        this.ads = ads;
        this.listener = listener;
    }

    public AdPagerAdapter(Context context, List<AdvertiseItem> ads, OnAdClickListener listener,int itemHeight) {
        this.context = context;
        this.ads = ads;
        this.listener = listener;
        this.itemHeight=itemHeight;
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes scrolling appear endless. One ad gives a single item, and an
        // empty list gives 0, so onBindViewHolder never takes a modulo by zero.
        return ads.size()>1?Integer.MAX_VALUE:ads.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // For example, with three ads, position 7 gives 7 % 3 = 1, the second ad.
        int p=position%ads.size();
        final AdvertiseItem item = ads.get(p);
        Glide.with(context).load(item.getFIMG()).crossFade().into(holder.imageView);

        // The listener is rebuilt on each bind so a recycled view reports the ad it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(item);
                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        if(itemHeight!=0) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }else {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new ImageViewHolder(imageView);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ImageViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }

    public interface OnAdClickListener {
        void onAdClick(AdvertiseItem item);
    }
}
