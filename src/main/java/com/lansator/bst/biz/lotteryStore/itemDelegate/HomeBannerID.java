/*
 * Shows one outer-list row that holds a list of banners as a horizontal carousel. Each holder
 * builds its own nested adapter with a single banner-child delegate, and bindBanners feeds it the
 * list. The child delegate then sizes, loads and handles clicks for each banner.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class HomeBannerID extends AdapterDelegate<List<HomeBanner>, HomeBannerID.HomeBannerVH> {


    @Override
    public HomeBannerVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_guess_home_banner, viewGroup, false);

        return new HomeBannerVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, List<HomeBanner> homeBanners, RecyclerView.Adapter adapter, HomeBannerVH homeBannerVH, int i) {
        homeBannerVH.bindBanners(homeBanners);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // This claims a non-empty list whose first element is a banner. The rest of the list is
        // not inspected.
        return o instanceof List && ((List) o).size() > 0 && ((List) o).get(0) instanceof HomeBanner;
    }

    static class HomeBannerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.looper_view_pager)
        LooperPageRecyclerView recyclerView;
        LoadMoreDelegationAdapter adapter;

        List<HomeBanner> banners;

        HomeBannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            final Context context = itemView.getContext();

            // The carousel neither takes focus nor joins nested scrolling, so vertical scrolling
            // stays with the outer list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new LoadMoreDelegationAdapter(false, null);
            // The child delegate is built with this row's context so it can read the screen width.
            // 6 is its view type within the nested adapter.
            adapter.delegatesManager.addDelegate(6, new HomeBannerChildID(context));

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            recyclerView.setAdapter(adapter);
        }

        void bindBanners(List<HomeBanner> banners) {
            // setItems is skipped when the new list is null or equal to the stored one, so
            // rebinding the same banners does not pass them to the adapter again.
            if (banners != null && !ListUtils.listsEqual(this.banners, banners)) {
                this.banners = banners;

                adapter.setItems(banners);
            }
        }
    }
}
