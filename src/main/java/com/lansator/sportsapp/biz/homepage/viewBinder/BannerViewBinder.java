/*
 * Renders the home page banner row: a horizontal, looping RecyclerView of banner pages with a
 * circle indicator below it. BannerViewBinder sizes the row and hands the wrapper's list to
 * BannerVH.setData, which replaces the pager's items only when the list changed and then jumps to
 * a middle position. BannerPagerAdapter reports Integer.MAX_VALUE items and maps each position
 * back with modulo, so the pages repeat. A tap on a page opens a news detail screen or a web page,
 * depending on the banner's type, and then records a statistics entry.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.Date;
import java.util.List;

public class BannerViewBinder extends ItemViewBinder<HomePageData.BannerWrapper, BannerViewBinder.BannerVH> {

    /**
     * Row height in pixels: screen width divided by 2.5 and rounded, so a 1080 px wide screen
     * gives 432.
     */
    private int itemHeight;

    public BannerViewBinder(Context context) {
        int screenWith = ViewSizeUtil.getAppScreenWidth(context);
        itemHeight = Math.round(screenWith / 2.5f);
    }

    @NonNull
    @Override
    public BannerVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_banner, parent, false);
        BannerVH holder = new BannerVH(root);

        // The height is set once, when the holder is created, so every banner row from this binder
        // shares it. The layout params exist because the view was inflated against its parent.
        holder.recyclerView.getLayoutParams().height = itemHeight;

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BannerVH holder, @NonNull HomePageData.BannerWrapper item) {
        holder.setData(item.getList());
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.BannerWrapper oldItem, @NonNull HomePageData.BannerWrapper newItem) {
        // Only the banner lists are compared, so two wrappers with equal lists count as unchanged.
        return ListUtils.listsEqual(oldItem.getList(), newItem.getList());
    }

    @Override
    public int getViewType() {
        return 6;
    }

    /**
     * Owns the pager, its adapter and the indicator. The adapter is created once per holder and
     * reused across binds, so setData can compare new data with the items it already shows.
     */
    static class BannerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_recycler_view)
        LooperPageRecyclerView recyclerView;
        Context context;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;
        private BannerPagerAdapter adapter;

        public BannerVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // Keeping the pager unfocusable stops it from taking focus when the row appears.
            // Turning off nested scrolling keeps its horizontal scrolls from being passed to the
            // enclosing scrolling parent.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new BannerPagerAdapter(context);
            recyclerView.setAdapter(adapter);

            circleIndicator.attachToRecyclerView(0, recyclerView);
        }

        public void setData(List<HomePageData.BannerBean> list) {
            // A null list leaves whatever pages were shown before.
            if (list == null) return;

            // Rebinding with an equal list skips the reset, so the current page and scroll
            // position survive a refresh.
            if (!ListUtils.listsEqual(list, adapter.getItems())) {
                // The indicator counts real banners, not the adapter's virtual Integer.MAX_VALUE
                // items.
                circleIndicator.setCount(list.size());
                // Items are replaced before the scroll, so the target position is valid. With 4
                // banners the pager jumps to 2000, and 2000 % 4 = 0 shows the first banner.
                adapter.replaceItems(list);
                // start far from the edges so the banner can loop in both directions
                recyclerView.scrollToPosition(list.size() * 500);
            }
        }
    }

    /**
     * Computes the same screen-width / 2.5 height as the outer binder and uses it as the image
     * load size.
     */
    static class BannerPagerAdapter extends SimpleRecyclerAdapter<BannerPagerAdapter.BannerChildVH, HomePageData.BannerBean> {
        private int screenWidth, itemHeight;

        public BannerPagerAdapter(Context context) {
            super(context);
            screenWidth = ViewSizeUtil.getAppScreenWidth(context);
            itemHeight = Math.round(screenWidth / 2.5f);
        }

        @Override
        public int getItemCount() {
            // A non-empty list reports Integer.MAX_VALUE positions, so paging is endless in
            // practice. An empty list reports 0, so bindItem never runs the modulo with a zero
            // divisor.
            return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public void bindItem(BannerChildVH holder, int position, View.OnClickListener onClickListener) {
            // Maps a virtual position to a real banner. For example, position 2001 with 4 banners
            // gives index 1.
            HomePageData.BannerBean bean = getItem(position % getItems().size());

            // The title and summary block is hidden only when both texts are empty. If either one
            // is present, the block stays visible.
            boolean emptyTitleAndSummary = TextUtils.isEmpty(bean.getTitle())
                    && TextUtils.isEmpty(bean.getSummary());
            holder.titleSummaryLl.setVisibility(emptyTitleAndSummary ? View.GONE : View.VISIBLE);
            holder.titleTv.setText(bean.getTitle());
            holder.contentTv.setText(bean.getSummary());

            // The image is decoded at screen width by row height, which matches the page. A gray
            // shape shows while loading and on failure.
            Glide.with(getContext()).load(bean.getImg())
                    .centerCrop().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray)
                    .override(screenWidth, itemHeight)
                    .into(holder.logoIv);
            // The bean is stored on the holder, so a tap acts on the banner bound most recently,
            // even after the holder has been recycled to another position.
            holder.setBanner(bean);
            holder.rootFl.setOnClickListener(holder);
        }

        @Override
        public BannerChildVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = inflater.inflate(R.layout.item_home_page_banner_child, parent, false);
            BannerChildVH holder = new BannerChildVH(root);

            return holder;
        }

        /**
         * Page holder that acts as its own click listener. The click action reads the bean set by
         * setBanner.
         */
        static class BannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.logo_iv)
            ImageView logoIv;
            @BindView(R.id.title_tv)
            TextView titleTv;
            @BindView(R.id.content_tv)
            TextView contentTv;
            @BindView(R.id.root_fl)
            FrameLayout rootFl;
            @BindView(R.id.title_summary_ll)
            LinearLayout titleSummaryLl;
            private HomePageData.BannerBean bannerBean;

            public BannerChildVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setBanner(HomePageData.BannerBean bannerBean) {
                this.bannerBean = bannerBean;
            }

            @Override
            public void onClick(View v) {
                // A tap before any bean has been bound does nothing.
                if (bannerBean == null) {
                    return;
                }
                // Type 0 opens the native news detail and type 1 opens a web page with the
                // banner's URL and title. Any other type opens nothing, but the statistics save
                // below still runs.
                int type = NumberUtils.toInt(bannerBean.getType());
                switch (type) {
                    case 0: {
                        // Builds a NewsItem from the banner's fields. The post time is the moment
                        // of the tap and the source is a fixed string.
                        NewsItem newsItem = new NewsItem();
                        newsItem.setId(NumberUtils.toInt(bannerBean.getId()));
                        newsItem.setTitle(bannerBean.getTitle());
                        newsItem.setUrl(bannerBean.getUrl());
                        newsItem.setImg(bannerBean.getImg());
                        newsItem.setFSUMMARY(bannerBean.getSummary());
                        newsItem.setPostTime(new Date());
                        newsItem.setSource("示例体育");
                        openNewsDetail(v.getContext(), newsItem);
                        break;
                    }
                    case 1: {
                        Intent intent = CommonWebActivity.createIntentWithTitle(v.getContext(), bannerBean.getUrl(), bannerBean.getTitle());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's
                        // context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                        break;
                    }
                }
                // Runs after either navigation, or alone for an unknown type.
                HomePageDataStore.getInstance().save(v.getContext(), bannerBean.getStatisticsType(), bannerBean.getStatisticsDesc());
            }

            /**
             * The NewsItem sits in a Bundle under "newsItem", and that Bundle is itself an extra
             * under the same key. The receiving screen must unwrap both levels.
             */
            private void openNewsDetail(Context context, NewsItem newsItem) {
                Intent it = new Intent(context, NewsDetailActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bd = new Bundle();
                bd.putSerializable("newsItem", newsItem);
                it.putExtra("newsItem", bd);
                context.startActivity(it);
            }
        }
    }
}
