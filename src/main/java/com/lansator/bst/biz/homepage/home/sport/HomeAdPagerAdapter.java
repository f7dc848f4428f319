/*
 * Supplies the pages of the looping ad banner. Each page is a transparent FrameLayout holding one
 * ImageView, inset 12dp at the sides and 6dp at top and bottom, which loads the ad image for its
 * position. The ad list belongs to the caller and is held by reference, so the caller must notify
 * after changing it. Clicks go through AdClickListener, which is read at click time, so
 * setListener also affects pages that are already bound.
 */
package com.lansator.bst.biz.homepage.home.sport;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class HomeAdPagerAdapter extends RecyclerView.Adapter<HomeAdPagerAdapter.PagerViewHolder> {
    private Context context;
    private List<AdvertiseItem> ads;
    private AdClickListener listener;

    public HomeAdPagerAdapter(Context context, List<AdvertiseItem> ads, AdClickListener listener) {
        this.context = context;
        this.ads = ads;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With two or more ads the count is Integer.MAX_VALUE, so the pager can keep scrolling.
        // One ad gives one page and no ads give zero pages, so onBindViewHolder never runs on an
        // empty list.
        return ads.size() > 1 ? Integer.MAX_VALUE : ads.size();
    }

    public void setListener(AdClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int adMarginHeight = DensityUtil.dip2px(context, 6);
        int adMarginWidth = DensityUtil.dip2px(context, 12);
        layoutParams.setMargins(adMarginWidth, adMarginHeight, adMarginWidth, adMarginHeight);
        frameLayout.addView(imageView, layoutParams);
        return new PagerViewHolder(frameLayout, imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PagerViewHolder holder, int position) {
        // Wraps the virtual position onto the list: with three ads, position 7 maps to 7 % 3 = 1,
        // the second ad.
        int realPosition = position % ads.size();
        final AdvertiseItem item = ads.get(realPosition);
        ImageLoader.displayTransformed(item.getFIMG(), holder.image, 4, R.drawable.shape_solid_gray);
        // The click listener is set again on each bind because a recycled page may now show a
        // different ad.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeAdPagerAdapter.this.listener != null) {
                    HomeAdPagerAdapter.this.listener.onAdClick(item);
                }
            }
        });
    }

    /**
     * 广告点击的监听器
     */
    public interface AdClickListener {
        void onAdClick(AdvertiseItem item);
    }

    static class PagerViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        public PagerViewHolder(@NonNull View itemView, ImageView image) {
            super(itemView);
            this.image = image;
        }
    }
}
