/*
 * Renders one ScrollRecommendProductBean of the scrolling product list and opens it on tap.
 * Binding shows the win text and icon only when they are non-empty. The message is colored with
 * the bean's color, falling back to black. Binding also stores the bean in the holder and makes
 * the holder its item view's click listener. A click opens the bean's URL if it has one, otherwise
 * the product detail screen for a usable product id, and logs a statistics event.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 功能：轮播产品滚动子布局
 *
 */

public class ScrollProductChildItemDelegate extends AdapterDelegate<HomePageBean.ScrollRecommendProductBean, ScrollProductChildItemDelegate.ScrollTjChildVH> {

    @Override
    public ScrollTjChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View view = inflater.inflate(R.layout.item_home_page_scroll_product_child, parent, false);
        return new ScrollTjChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.ScrollRecommendProductBean item, RecyclerView.Adapter adapter, ScrollTjChildVH holder, int position) {
        // An empty or null win text hides its view entirely, so it takes no layout space.
        if(TextUtils.isEmpty(item.getWinInfo())){
            holder.winInfoTv.setVisibility(View.GONE);
        }else{
            holder.winInfoTv.setVisibility(View.VISIBLE);
            holder.winInfoTv.setText(item.getWinInfo());
        }
        holder.mNewsIconIv.setVisibility(item.isShowIcon()?View.VISIBLE:View.GONE);
        // The icon's visibility ends up following whether the icon URL is empty; with a URL the
        // image is loaded to the view.
        if(TextUtils.isEmpty(item.getIcon())){
            holder.mNewsIconIv.setVisibility(View.GONE);
        }else{
            holder.mNewsIconIv.setVisibility(View.VISIBLE);
            ImageLoader.displayAdjustWidth(item.getIcon(),holder.mNewsIconIv,0);
        }
        // SpanUtil.parseColor falls back to Color.BLACK when the bean's color cannot be used.
        Spanned spanned = SpanUtil.toColorSpanned(item.getMsg(), new int[]{SpanUtil.parseColor(item.getColor(),
                Color.BLACK)});
        holder.tjInfoTv.setText(spanned);
        // The bean and the listener are set on every bind, so a recycled holder acts on the bean
        // now shown.
        holder.setProduct(item);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ScrollRecommendProductBean, whatever its fields hold.
        return item instanceof HomePageBean.ScrollRecommendProductBean;
    }

    static class ScrollTjChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.news_icon_iv)
        ImageView mNewsIconIv;

        private HomePageBean.ScrollRecommendProductBean product;

        public ScrollTjChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.ScrollRecommendProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            // No bean stored means nothing to open.
            if(product==null){
                return;
            }
            // A non-empty URL wins over a product id; the detail screen is then never opened.
            if (!TextUtils.isEmpty(product.getUrl())) {
                IntentUtils.openUrl(v.getContext(), product.getUrl());
                return;
            }
            if (TextUtils.isEmpty(product.getProductId())) {
                return;
            }
            // An empty id or the id "0" opens nothing and logs no event.
            if (TextUtils.equals("0", product.getProductId())) {
                return;
            }
            Context context=v.getContext();
            // The string id is parsed by NumberUtils and cast to int for the detail screen's
            // intent.
            Intent intent = BstProductDetailActivity.createIntent(context, (int) NumberUtils.parseNumber(product.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The event is logged only after the detail screen has been started, and its label
            // ends with the bean's message text.
            StatisticsManager.logEvent(context,"10100","首页-热点-点击最新情报-"+product.getMsg());
        }
    }
}
