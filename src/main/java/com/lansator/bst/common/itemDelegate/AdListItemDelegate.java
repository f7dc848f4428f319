/*
 * Shows advertisements as one row of a delegated RecyclerView list: a horizontal carousel with a
 * circle indicator, where tapping an ad opens its link. isForViewType claims any non-empty list
 * whose first element is an AdvertiseItem. onBindViewHolder hands the delegate's source tag and
 * the list to the holder, which rebuilds its pager only when the list changes. The row height
 * follows the first ad's width-to-height ratio. A tap opens the ad's URL and, when a source tag is
 * set, records an event with that tag and the ad id.
 */
package com.lansator.bst.common.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.common.EventTracker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * Description: 这是广告轮播图
 */
public class AdListItemDelegate extends AdapterDelegate<List<AdvertiseItem>, AdListItemDelegate.AdHolder> {
    /**
     * Tag copied onto each holder at bind time; null or empty turns off click tracking.
     */
    private String source;

    /**
     * Already-bound holders keep the old tag until they are bound again.
     */
    public void setSource(String source) {
        this.source = source;
    }

    @NonNull
    @Override
    public AdListItemDelegate.AdHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return new AdHolder(inflater.inflate(R.layout.item_ad_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull List<AdvertiseItem> item, @Nullable RecyclerView.Adapter adapter, @NonNull AdListItemDelegate.AdHolder holder, int position) {
        // Copied on every bind so that a recycled holder takes the current tag even when setAds
        // skips the rebuild.
        holder.source = source;
        holder.setAds(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Empty lists are rejected so that bindPager's get(0) has an element; only the first
        // element's type is checked.
        return item instanceof List
                && ((List) item).size() > 0
                && ((List) item).get(0) instanceof AdvertiseItem;
    }

    static class AdHolder extends RecyclerView.ViewHolder
            implements AdPagerAdapter.OnAdClickListener {

        @BindView(R.id.ad_rv)
        LooperPageRecyclerView mAdRv;
        @BindView(R.id.ad_indicator_rv)
        RecyclerViewCircleIndicator mAdIndicatorRv;

        /**
         * Last list shown, kept so that setAds can compare the next list against it.
         */
        List<AdvertiseItem> ads;

        private String source;

        public AdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdRv.setNestedScrollingEnabled(false);
        }

        public void setAds(List<AdvertiseItem> ads) {
            // A null list, or one ListUtils.listsEqual judges equal to the current one, leaves the
            // adapter and indicator as they are.
            if (ads == null || ListUtils.listsEqual(this.ads, ads)) return;
            this.ads = ads;
            bindPager();
        }

        private void bindPager() {
            Context ctx = itemView.getContext();
            if (ads == null) return;
            AdvertiseItem item = ads.get(0);
            int height;
            // The height keeps the first ad's ratio at screen width, multiplying before dividing
            // in int arithmetic: width 1080, FWIDTH 750, FHEIGHT 300 gives 1080*300/750 = 432. A
            // width of zero or less falls back to a third, 1080/3 = 360.
            if (item.getFWIDTH() > 0) {
                height = ViewSizeUtil.getAppScreenWidth(ctx) * item.getFHEIGHT() / item.getFWIDTH();
            } else {
                height = ViewSizeUtil.getAppScreenWidth(ctx) / 3;
            }
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.height = height;
            itemView.setLayoutParams(lp);

            // Each list change gets a fresh layout manager and adapter, with this holder as the
            // click listener.
            mAdRv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            AdPagerAdapter mAdAdapter = new AdPagerAdapter(ctx, ads, this);
            mAdRv.setAdapter(mAdAdapter);
            // Sizes the indicator to the ad count and ties it to the carousel's scrolling.
            mAdIndicatorRv.setupWithRecyclerView(ads.size(), mAdRv);
        }

        @Override
        public void onAdClick(AdvertiseItem item) {
            // Ads with an empty URL ignore taps completely, so nothing is tracked for them either.
            if (!TextUtils.isEmpty(item.getFURL())) {
                IntentUtils.openUrl(itemView.getContext(), item.getFURL());
                if (!TextUtils.isEmpty(source))
                    EventTracker.trackEvent(itemView.getContext(), source, item.getId());
            }
        }
    }
}
