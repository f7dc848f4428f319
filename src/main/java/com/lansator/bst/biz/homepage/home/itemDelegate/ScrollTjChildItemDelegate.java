/*
 * Renders one line of the auto-scrolling recommendation list with its message and win info, tints
 * the message with the item's color string, and opens the product's detail screen on tap.
 * onBindViewHolder stores the item in the holder, which is also the row's click listener, so a tap
 * uses the product bound last.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class ScrollTjChildItemDelegate extends AdapterDelegate<HomePageBean.ScrollRecommendProductBean, ScrollTjChildItemDelegate.ScrollTjChildVH> {
    @Override
    public ScrollTjChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View rootView = inflater.inflate(R.layout.item_home_page_scroll_tj_child, parent, false);
        return new ScrollTjChildVH(rootView);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HomePageBean.ScrollRecommendProductBean;
    }

    @Override
    public void onBindViewHolder(List<?> sources, HomePageBean.ScrollRecommendProductBean item, RecyclerView.Adapter adapter, ScrollTjChildVH holder, int position) {
        holder.tjInfoTv.setText(item.getMsg());
        holder.winInfoTv.setText(item.getWinInfo());

        // Color.parseColor accepts forms such as "#FF0000" or "red"; an unparsable or null string
        // throws, the exception is swallowed, and the text keeps its current color.
        try {
            holder.tjInfoTv.setTextColor(Color.parseColor(item.getColor()));
        } catch (Exception e) {
        }

        holder.setProduct(item);
        // Set on every bind so a recycled row keeps a listener; setProduct has already run, so the
        // first tap uses this item.
        holder.itemView.setOnClickListener(holder);
    }

    static class ScrollTjChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;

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
            // A holder that was never bound has no product, and the tap is ignored.
            if (product == null) return;

            Context context = v.getContext();

            // Parsed as a double and then cast, which truncates toward zero: "42.8" opens product
            // 42.
            int itemId = (int) NumberUtils.parseDouble(product.getProductId());
            Intent intent = BstProductDetailActivity.createIntent(context, itemId);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
