/*
 * Shows the banner row of the list as a horizontal, paged, looping strip with a dot indicator. The
 * delegate claims BannerWrapper items and sizes the strip's height from the screen width. Each
 * holder owns a nested adapter that reuses DkActNewBannerChildItemDelegate for the images. On
 * bind, the wrapper's banner list goes to the holder, which resets the nested adapter and the
 * indicator count only when the list differs from the one already shown.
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
 * 大咖活动列表页
 * 活动banner
 */

public class DkActNewBannerItemDelegate extends AdapterDelegate<DkActivity.BannerWrapper,
        DkActNewBannerItemDelegate.DkActBannerVH> {

    private Context context;
    private int bannerHeight;

    public DkActNewBannerItemDelegate(Context context) {
        this.context = context;
        // This is computed once per delegate: a screen 1080 pixels wide gives 1080 / 3.75 = 288
        // pixels, and every holder bound here uses that height.
        bannerHeight = Math.round(ViewSizeUtil.getAppScreenWidth(context) / 3.75f);
    }

    @Override
    public DkActBannerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_banner, parent, false);
        return new DkActBannerVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.BannerWrapper item, RecyclerView.Adapter adapter, DkActBannerVH holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.bannerRv.getLayoutParams();
        // Edits the strip's existing layout params in place, and each bind sets the height again,
        // so recycled holders keep the same size.
        layoutParams.height = bannerHeight;
        holder.setBanners(item.getBanner());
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
            // 数据非空时返回极大数量，实现无限循环轮播
            adapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // An empty list still reports zero items, so the strip shows nothing.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            adapter.delegatesManager.addDelegate(new DkActNewBannerChildItemDelegate(context));

            bannerRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            bannerRv.setAdapter(adapter);
            // The indicator is attached here but gets its dot count only in setBanners, so it has
            // no count until the first bind with a non-null list.
            indicator.attachToRecyclerView(0, bannerRv);
        }

        public void setBanners(List<DkActivity.BannerBean> banners) {
            if (banners != null) {
                // A null list is ignored, keeping whatever was shown before. When a rebind carries
                // a list equal to the last one, the count and the items are not set again.
                if (!ListUtils.listsEqual(banners, this.banners)) {
                    this.banners = banners;
                    indicator.setCount(banners.size());
                    adapter.setItems(banners);
                }
            }
        }
    }
}
