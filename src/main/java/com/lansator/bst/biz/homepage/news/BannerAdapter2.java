/*
 * Supplies the pages of a looping image banner. Each page is an ImageView built in code and filled
 * by Glide from an ad's image URL, and tapping it passes that ad to the AdItemClickListener. A
 * huge item count combined with modulo indexing lets the pager keep scrolling in one direction
 * through the same ads.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdItem;

import java.util.List;

class BannerAdapter2 extends RecyclerView.Adapter<BannerAdapter2.BannerImageHolder> {
    private Context context;
    /**
     * Held as given; its size drives both the item count and the modulo in binding.
     */
    private List<AdItem> ads;

    /**
     * May be null; taps are then ignored.
     */
    private AdItemClickListener clickListener;

    BannerAdapter2(Context context, List<AdItem> data, AdItemClickListener clickListener) {
        this.context = context;
        ads = data;

        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // More than one ad reports Integer.MAX_VALUE, while one ad or none reports its real count.
        return ads.size() > 1 ? Integer.MAX_VALUE : ads.size();
    }

    /**
     * With three ads, adapter position 7 binds ads.get(1), the second ad. An empty list reports
     * zero items, so binding is never reached and the modulo never divides by zero.
     */
    @Override
    public void onBindViewHolder(BannerImageHolder holder, int position) {
        // The position wraps with a modulo, so it always stays within ads.size().
        final AdItem adItem = ads.get(position % ads.size());
        Glide
                .with(context)
                .load(adItem.getFIMG())
                .error(R.drawable.imgdefaultb)
                .placeholder(R.drawable.imgdefaultb)
                .crossFade()
                .into(holder.image);
        // The listener captures the bound ad, so a recycled holder reports the ad now on screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdClick(adItem);
                }
            }
        });
    }

    @Override
    public BannerImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // MATCH_PARENT in both directions makes each image fill the whole page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page while keeping the image's aspect ratio, cutting off the
        // overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    /**
     * The root view is the ImageView itself, kept in image so binding needs no lookup.
     */
    static class BannerImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        BannerImageHolder(ImageView itemView) {
            super(itemView);
            this.image = itemView;
        }
    }
}
