/*
 * Shows a banner row inside the activity list as a horizontally scrolling, endlessly repeating
 * carousel with a dot indicator. The hosting adapter routes any DkActivity.BannerWrapper item
 * here. onCreateViewHolder inflates the row, and DkActBannerVH builds the inner horizontal list
 * once at creation. onBindViewHolder then sizes the carousel and pushes the wrapper's banners into
 * it. Each holder keeps its own inner adapter, so rebinding only replaces its items.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 大咖活动bannerItem的Delegate
 */
public class DkActBannerItemDelegate extends AdapterDelegate<DkActivity.BannerWrapper, DkActBannerItemDelegate.DkActBannerVH> {

    private Context context;
    //banner item的高度
    private int itemHeight;

    public DkActBannerItemDelegate(Context context) {
        this.context = context;
        // Height is the screen width scaled by 100/375; for a 1080 px wide screen, 1080 / 3.75 =
        // 288 px.
        itemHeight = Math.round(ViewSizeUtil.getAppScreenWidth(context) / (375.f / 100));
    }

    @Override
    public DkActBannerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_banner, parent, false);
        return new DkActBannerVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.BannerWrapper item, RecyclerView.Adapter data, DkActBannerVH holder, int position) {
        // Set on every bind because holders are reused; the height is fixed per delegate, not per
        // item.
        holder.bannerRv.getLayoutParams().height = itemHeight;
        holder.bindBanners(item.getBanner());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.BannerWrapper;
    }

    static class DkActBannerVH extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_rv)
        LooperPageRecyclerView bannerRv;

        @BindView(R.id.indicator)
        RecyclerViewCircleIndicator indicator;

        LoadMoreDelegationAdapter adapter;

        private List<DkActivity.BannerBean> banners;

        public DkActBannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // 无限循环轮播
            adapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // With at least one banner the inner list reports Integer.MAX_VALUE rows so it
                    // can keep scrolling; with none it reports 0 so nothing is drawn.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            adapter.delegatesManager.addDelegate(new DkActNewBannerChildItemDelegate(context));
            bannerRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            bannerRv.setAdapter(adapter);
            indicator.bindRecyclerView(0, bannerRv);
        }

        public void bindBanners(List<DkActivity.BannerBean> list) {
            // A null list keeps what is already shown, and a list that ListUtils.listsEqual
            // reports as unchanged skips resetting the indicator and adapter.
            if (list != null && !ListUtils.listsEqual(list, this.banners)) {
                this.banners = list;
                // The indicator gets the real banner count, not the inflated count the adapter
                // reports.
                indicator.setItemCount(list.size());
                this.adapter.setItems(list);
            }
        }
    }

}
