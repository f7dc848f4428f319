/*
 * Shows a list of ads as full-size, center-cropped images that scroll round endlessly once there
 * are at least two. Each image view is built in code, and its picture is loaded through Glide from
 * the ad's FIMG value. A tap is forwarded with that ad to the registered OnAdClickListener.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdItem;

import java.util.List;

/**
 * 资讯的banner
 */
public class NewsBannerAdapter extends RecyclerView.Adapter<NewsBannerAdapter.BannerViewHolder>{
    private Context context;
    private List<AdItem> ads;
    private OnAdClickListener listener;

    public NewsBannerAdapter(Context context, List<AdItem> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getItemCount() {
        // With 0 or 1 ad, the real size is reported, so a single ad does not loop. From 2 ads on,
        // the count is Integer.MAX_VALUE.
        return ads.size() < 2 ? ads.size() : Integer.MAX_VALUE;
    }

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BannerViewHolder holder = new BannerViewHolder(image);
        return holder;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // Folds the large position back into the list: with 3 ads, position 5 shows ad 5 % 3 = 2.
        int p = position % ads.size();
        final AdItem ad = ads.get(p);

        Glide.with(context).load(ad.getFIMG()).centerCrop().error(R.drawable.imgdefaultb)
                .placeholder(R.drawable.imgdefaultb).crossFade().into(holder.image);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives clicks. With none set, taps do nothing.
                if(listener != null){
                    listener.onAdClick(ad);
                }
            }
        });
    }


    static class BannerViewHolder extends RecyclerView.ViewHolder{

        ImageView image;

        public BannerViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }



    public interface OnAdClickListener{

        void onAdClick(AdItem adItem);
    }
}
