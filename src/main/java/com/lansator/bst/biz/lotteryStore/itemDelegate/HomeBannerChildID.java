/*
 * Draws one banner image per page inside the horizontal banner carousel and opens the banner's url
 * on tap. The constructor reads the app screen width once. Each bind sets the image height to
 * match that width, loads the image and stores the banner on the holder for its click listener.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class HomeBannerChildID extends AdapterDelegate<HomeBanner, HomeBannerChildID.HomeBannerChildVH> {

    /**
     * The width is read only in the constructor and used for every bind afterwards.
     */
    int screenWidth;
    private int itemHeight;

    /**
     * With a screen width of 1080 the default height is 1080 / 9.375 = 115.2, which rounds to 115.
     */
    public HomeBannerChildID(Context context) {
        screenWidth = ViewSizeUtil.getAppScreenWidth(context);
        // Default height until a banner supplies its own size
        itemHeight = Math.round(screenWidth / 9.375F);
    }

    @Override
    public HomeBannerChildVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_guess_banner_child, viewGroup, false);
        return new HomeBannerChildVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomeBanner homeBanner, RecyclerView.Adapter adapter, HomeBannerChildVH homeBannerChildVH, int i) {
        // Only a banner with a positive width and height changes itemHeight, setting it to the
        // screen width divided by the banner's width-to-height ratio. The field is shared across
        // binds, so a banner without a size takes whatever height was last set.
        if (homeBanner.getHeight() > 0 && homeBanner.getWidth() > 0) {
            float ratio = (float) (homeBanner.getWidth() / homeBanner.getHeight());
            itemHeight = Math.round(screenWidth / ratio);
        }
        homeBannerChildVH.bannerIv.getLayoutParams().height = itemHeight;
        ImageLoader.getInstance().display(homeBanner.getImg(), homeBannerChildVH.bannerIv);
        homeBannerChildVH.setBanner(homeBanner);
        // The banner is refreshed on every bind so a recycled holder opens the banner it now
        // shows. A holder that was never bound has a null banner and ignores clicks.
        homeBannerChildVH.itemView.setOnClickListener(homeBannerChildVH);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof HomeBanner;
    }

    static class HomeBannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.banner_iv)
        ImageView bannerIv;
        private HomeBanner banner;

        public HomeBannerChildVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setBanner(HomeBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            if (banner == null)
                return;
            IntentUtils.openUrl(v.getContext(), banner.getUrl());
        }
    }
}
