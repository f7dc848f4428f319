/*
 * Renders the home page ad banner row inside a delegate-based list adapter. The delegate claims
 * AdListData items, inflates one row per holder, and hands that holder the current event page name
 * and the ad list. The holder copies the ads into a list it shares with HomeAdPagerAdapter, so
 * refilling that list and then notifying the adapter is how new ads reach the horizontal pager. A
 * tapped ad travels back from the pager adapter to the holder's onAdClick, which opens its link
 * and, if setEventPage supplied a page name, records a tracking event.
 */
package com.lansator.bst.biz.homepage.home.sport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.EventTracker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页广告位
 */
public class HomeAdListItemDelegate extends AdapterDelegate<HomeAdListItemDelegate.AdListData, HomeAdListItemDelegate.AdHolder> {

    /**
     * This is the page name sent to EventTracker on ad clicks; a null or empty value turns
     * tracking off.
     */
    private String eventPage;

    public void setEventPage(String eventPage) {
        this.eventPage = eventPage;
    }

    @Override
    public AdHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup container, int type) {
        return new AdHolder(layoutInflater.inflate(R.layout.item_home_sport_ad_list, container, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, AdListData adData, RecyclerView.Adapter adapter, AdHolder holder, int position) {
        // This is reassigned on every bind, so a recycled holder reports clicks under the page
        // name current at that moment.
        holder.pageName = eventPage;
        holder.bindAds(adData.getItems());
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof AdListData;
    }

    public static class AdListData{
        List<AdvertiseItem> items;

        public List<AdvertiseItem> getItems() {
            // Returns an empty list instead of null, so the holder always receives a list from
            // this path.
            return items==null? Collections.<AdvertiseItem>emptyList() : items;
        }

        public void setItems(List<AdvertiseItem> items) {
            this.items = items;
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder implements HomeAdPagerAdapter.AdClickListener {
        @BindView(R.id.ad_rv)
        LooperPageRecyclerView mAdRv;
        @BindView(R.id.ad_indicator_rv)
        RecyclerViewCircleIndicator mAdIndicatorRv;
        @BindView(R.id.half_view)
        View mHalfView;

        /**
         * The holder owns this list and hands it to HomeAdPagerAdapter by reference, so it is
         * updated in place with clear and addAll rather than replaced.
         */
        List<AdvertiseItem> items;
        /**
         * This stays false until the first non-null list is bound, which forces that first bind
         * through even when it matches the initial empty list.
         */
        private boolean bound;
        private HomeAdPagerAdapter pagerAdapter;
        private String pageName;

        public AdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            mAdRv.setNestedScrollingEnabled(false);

            items = new ArrayList<>();
            mAdRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pagerAdapter = new HomeAdPagerAdapter(context, items, this);
            mAdRv.setAdapter(pagerAdapter);
            mAdIndicatorRv.attachToRecyclerView(0, mAdRv);
        }

        public void bindAds(List<AdvertiseItem> items) {
            // Binding is skipped when the new list equals the one already bound, avoiding a reset
            // of the pager and its indicator on every rebind; a null list leaves the previous ads
            // in place.
            if (items != null && (!bound || !ListUtils.listsEqual(this.items, items))) {
                bound = true;
                //list可能为空，此时设置广告高度为1
                this.items.clear();
                this.items.addAll(items);
                if (this.items.isEmpty()) {
                    mAdIndicatorRv.setVisibility(View.GONE);
                    mAdRv.setVisibility(View.GONE);

                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    layoutParams.height = 1;
                    itemView.setLayoutParams(layoutParams);

                    mHalfView.setVisibility(View.GONE);
                } else {
                    mAdIndicatorRv.setVisibility(View.VISIBLE);
                    mAdRv.setVisibility(View.VISIBLE);
                    mHalfView.setVisibility(View.VISIBLE);

                    // The row height comes from the first ad only, and every page shares that
                    // height.
                    adjustHeight();
                }
            }
        }

        /**
         * This is only reached with a non-empty list. It sizes the row so the first ad keeps its
         * aspect ratio across the screen width minus 24dp, which matches the two 12dp side margins
         * of each pager image, and then adds the two 6dp vertical margins. For example, with a
         * 1080px screen, 72px for 24dp and 18px for 6dp, the width is 1008. A 750x300 ad gives
         * 1008*300/750 = 403 by integer division, plus 36, so 439px. An ad without a width uses
         * one third instead: 336 plus 36.
         */
        private void adjustHeight() {
            Context context = itemView.getContext();
            if (this.items==null) return;
            AdvertiseItem item = this.items.get(0);
            int marginWidth = DensityUtil.dip2px(context, 24);
            int width = DensityUtil.getScreenWidth(context) - marginWidth;
            int adMarginHeight = DensityUtil.dip2px(context, 6) * 2;
            int adHeight = 0;
            if (item.getFWIDTH() > 0) {
                adHeight = width * item.getFHEIGHT() / item.getFWIDTH();
            } else {
                adHeight = width / 3;
            }
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = adHeight + adMarginHeight;
            itemView.setLayoutParams(layoutParams);

            // The notify comes after items was refilled so the pager rebuilds from the shared
            // list, and the indicator gets the real ad count rather than the looped item count.
            pagerAdapter.notifyDataSetChanged();
            mAdIndicatorRv.setIndicatorCount(items.size());
        }

        @Override
        public void onAdClick(AdvertiseItem item) {
            // An ad without a link is ignored entirely, including for tracking.
            if (!TextUtils.isEmpty(item.getFURL())) {
                IntentUtils.openUrl(itemView.getContext(), item.getFURL());
                if (!TextUtils.isEmpty(pageName)) {
                    EventTracker.trackEvent(itemView.getContext(), pageName, item.getId());
                }
            }
        }
    }
}
