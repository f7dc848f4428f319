/*
 * Renders the VIP channel banner as a full-width image row whose height keeps the screen width in
 * a 375:165 ratio, and opens the banner's link when tapped.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class BannerItemDelegate2 extends AdapterDelegate<VIPChannelIndexInfo.BannerEntity, BannerItemDelegate2.BannerViewHolder> {

    @Override
    public BannerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int screenWidth = DensityUtil.getScreenWidth(parent.getContext());
        // Integer math: a 1080px-wide screen gives 1080 * 165 / 375 = 475px (475.2 truncated).
        int height = screenWidth * 165 / 375;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VIPChannelIndexInfo.BannerEntity item, RecyclerView.Adapter adapter, BannerViewHolder viewHolder, int position) {
        viewHolder.bindBanner(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Claims only BannerEntity objects, which the fragment adds as the first row when the
        // index has a banner.
        return items instanceof VIPChannelIndexInfo.BannerEntity;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        VIPChannelIndexInfo.BannerEntity banner;

        BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
            imageView.setOnClickListener(this);
        }

        void bindBanner(VIPChannelIndexInfo.BannerEntity banner) {
            // Identity check: rebinding the same banner object skips reloading the image, while a
            // fresh response yields a new object and reloads it.
            if (this.banner != banner) {
                this.banner = banner;

                ImageLoader.displayAdjustHeight(banner.getImg(), imageView, R.drawable.shape_solid_gray);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until a banner with a non-empty URL is bound.
            if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
                IntentUtils.openUrl(v.getContext(), banner.getUrl());
            }
        }
    }
}
