/*
 * Renders the home page banner row as a horizontally scrolling, looping list of banner pages with
 * a circle indicator, for list items whose type id is 1. Each BannerVH builds its inner list and
 * BannerPagerAdapter once, in its constructor. onBindViewHolder then passes in the row's banners
 * and sizes the list by whether the row has side margins. The adapter maps every position back
 * onto the real banner list, loads each image with Glide, and gives each page holder its banner.
 * The holder's click handler uses that banner to open a column detail or web page, and it records
 * the click.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;
import java.util.Locale;

public class BannerItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.BannerBean>, BannerItemDelegate.BannerVH> {
    /**
     * Full-width banner height in pixels, 0.6 of the app screen width.
     */
    private int bannerHeight;
    private int sideMargin;
    private int indicatorMargin;

    public BannerItemDelegate(Context mContext) {
        // Dividing by 10/6 is the same as multiplying by 0.6, so a 1080 px wide screen gives 648.
        bannerHeight = Math.round(ViewSizeUtil.getAppScreenWidth(mContext) / (10 / 6f));
        sideMargin = Math.round(ViewSizeUtil.dipToPx(mContext, 12));
        indicatorMargin = Math.round(ViewSizeUtil.dipToPx(mContext, 8));
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        // Matches only DataBean items whose type id is 1, and returns false for any other object.
        return t instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) t).getTypeId() == 1;
    }

    @Override
    public BannerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_home_page_banner, parent, false);
        return new BannerVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.BannerBean> item, RecyclerView.Adapter adapter, BannerVH holder, int position) {
        // setBanners leaves the adapter untouched when the list is null or equal to the current
        // items, so rebinding the same row does not reload the pages.
        holder.setBanners(item.getList());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.recyclerView.getLayoutParams();
        // lp and getLayoutParams() are the same object here. With margins the height loses both
        // side margins: bannerHeight 648 and sideMargin 36 give 576, with 36 on each side.
        holder.recyclerView.getLayoutParams().height = bannerHeight - (item.isHasMargin() ? sideMargin * 2 : 0);
        lp.leftMargin = item.isHasMargin() ? sideMargin : 0;
        lp.rightMargin = item.isHasMargin() ? sideMargin : 0;
        lp = (FrameLayout.LayoutParams) holder.circleIndicator.getLayoutParams();
        // The indicator keeps indicatorMargin from the banner's right edge, so with side margins
        // it moves inward by sideMargin as well: 36 + 24 = 60 when sideMargin is 36 and
        // indicatorMargin is 24.
        lp.rightMargin = item.isHasMargin() ? sideMargin + indicatorMargin : indicatorMargin;

    }

    /**
     * Adapter for the inner banner pages, whose banner list is held by SimpleRecyclerAdapter.
     */
    static class BannerPagerAdapter extends SimpleRecyclerAdapter<BannerPagerAdapter.BannerChildVH, HomePageBean.BannerBean> {
        private int screenWidth;
        /**
         * Target decode height for banner images, 2/5 of the screen width: a 1080 px screen
         * decodes at 1080 × 432.
         */
        private int imageHeight;

        public BannerPagerAdapter(Context mContext) {
            super(mContext);
            screenWidth = ViewSizeUtil.getAppScreenWidth(mContext);
            imageHeight = Math.round(screenWidth / 2.5f);
        }

        // Endless paging: any non-empty list reports an unbounded item count
        @Override
        public int getItemCount() {
            return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public void bindItem(BannerChildVH holder, int position, View.OnClickListener listener) {
            // Positions run far past the list size, so the modulo folds them back: with 3 banners,
            // position 7 shows banner 1. getItemCount reports 0 for an empty list, so no bind
            // reaches this division with size 0.
            HomePageBean.BannerBean item = getItem(position % getItems().size());
            // The title-summary container hides only when both texts are empty. Each text view
            // then hides on its own, so a missing title still leaves the summary visible.
            boolean emptyTitleSummary = TextUtils.isEmpty(item.getTitle()) && TextUtils.isEmpty(item.getSummary());
            holder.titleSummaryLl.setVisibility(emptyTitleSummary ? View.GONE : View.VISIBLE);
            holder.titleTv.setText(item.getTitle());
            holder.contentTv.setText(item.getSummary());
            holder.titleTv.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
            holder.contentTv.setVisibility(TextUtils.isEmpty(item.getSummary()) ? View.GONE : View.VISIBLE);
            // Glide decodes at screenWidth × imageHeight and shows the gray shape while loading
            // and on failure.
            Glide.with(getContext()).load(item.getImg())
                    .asBitmap()
                    .placeholder(R.drawable.shape_solid_gray)
                    .error(R.drawable.shape_solid_gray)
                    .override(screenWidth, imageHeight)
                    .into(holder.logoIv);
            // The holder keeps the banner because onClick runs later and reads it. The root view
            // gets the holder itself as its click listener.
            holder.setBanner(item);
            holder.rootFl.setOnClickListener(holder);
        }

        @Override
        public BannerChildVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.item_home_page_banner_child, parent, false);
            return new BannerChildVH(itemView);
        }

        /**
         * Holds one banner page's views and the banner it last showed, which decides where a click
         * leads.
         */
        static class BannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.root_fl)
            FrameLayout rootFl;
            @BindView(R.id.logo_iv)
            ImageView logoIv;
            @BindView(R.id.title_tv)
            TextView titleTv;
            @BindView(R.id.content_tv)
            TextView contentTv;
            @BindView(R.id.title_summary_ll)
            LinearLayout titleSummaryLl;
            private HomePageBean.BannerBean banner;

            public BannerChildVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setBanner(HomePageBean.BannerBean banner) {
                this.banner = banner;
            }

            @Override
            public void onClick(View v) {
                // A holder clicked before any bind has no banner and does nothing.
                if (banner == null) return;
                // Type 0 opens the column detail for the banner's id, and type 1 opens the banner
                // URL in the web activity with its title. Any other type opens nothing, but the
                // click is still recorded below.
                switch (banner.getType()) {
                    case 0:
                        v.getContext().startActivity(ColumnDetailActivity.newIntent(v.getContext(), banner.getId()));
                        break;
                    case 1:
                        Intent intent = CommonWebActivity.createIntentWithTitle(v.getContext(), banner.getUrl(), banner.getTitle());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                        break;
                }
                // The key is "1", then "00", then the adapter position padded to two digits:
                // position 3 gives "10003". In the endless list, positions past 99 simply make the
                // number wider.
                String key = String.format(Locale.CHINESE, "%s00%02d", 1, getAdapterPosition());
                String desc = String.format(Locale.CHINESE, "首页-新闻%d", getAdapterPosition());
                HomePageDataStore.getInstance().save(v.getContext(), key, desc);
            }

            private void startNewsDetail(Context context, NewsItem newsItem) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle b = new Bundle();
                b.putParcelable("newsItem", newsItem);
                intent.putExtra("newsItem", b);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Holder for the whole banner row, which owns its own inner list, adapter and indicator
     * wiring, all set up once here.
     */
    static class BannerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;
        private BannerPagerAdapter pagerAdapter;
        Context context;

        public BannerVH(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            // The inner horizontal list takes no focus and dispatches no nested scrolling to its
            // parent.
            recyclerView.setFocusable(false );
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pagerAdapter = new BannerPagerAdapter(context);
            recyclerView.setAdapter(pagerAdapter);
            // The indicator is attached to recyclerView here, and its count is set later from
            // setBanners.
            circleIndicator.setup(0, recyclerView);
        }

        public void setBanners(List<HomePageBean.BannerBean> banners) {
            if (banners != null && !ListUtils.listsEqual(banners, pagerAdapter.getItems())) {
                // The indicator counts the real banners, not the adapter's unbounded item count.
                circleIndicator.setCount(banners.size());
                pagerAdapter.replaceItems(banners);
            }
        }
    }
}
