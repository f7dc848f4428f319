/*
 * Renders one LotteryHome.NewTjBean as a line inside the looping recent-recommendations strip that
 * ScrollProductID builds, and opens that product's detail screen on tap. onBindViewHolder writes
 * the message and the win text, colours the message from the item's colour string, and stores the
 * item in the holder. The holder is also the row's click listener. Unlike RecommendProductID, the
 * tap goes straight to the detail screen with no login check.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * [彩店首页 - 近期推单]
 */

public class ScrollProductChildID extends AdapterDelegate<LotteryHome.NewTjBean, ScrollProductChildID.ScrollTjChildVH> {
    @Override
    public ScrollTjChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_scroll_product_child, parent, false);
        return new ScrollTjChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, LotteryHome.NewTjBean item, RecyclerView.Adapter adapter, ScrollTjChildVH holder, int position) {
        holder.tjInfoTv.setText(item.getMsg());
        // The text is set even when it is empty. The next line hides the view for null or empty
        // win text and shows it otherwise.
        holder.winInfoTv.setText(item.getWinInfo());
        //若没有胜负信息 就影藏
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
        // Color.parseColor accepts strings such as "#FF3300" and throws on null or malformed
        // input. The exception is swallowed, so the message keeps whatever colour it already had.
        try {
            int color = Color.parseColor(item.getColor());
            holder.tjInfoTv.setTextColor(color);
        } catch (Exception ignored) {
        }

        holder.setBean(item);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LotteryHome.NewTjBean;
    }

    static class ScrollTjChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;

        /**
         * Null until the first bind. onClick does nothing while it is null.
         */
        private LotteryHome.NewTjBean bean;

        ScrollTjChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBean(LotteryHome.NewTjBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (null == bean) {
                return;
            }
            Context context = v.getContext();
            // The string id is parsed as a long and narrowed to int, because the detail intent is
            // built with an int id.
            Intent intent = BstProductDetailActivity.createIntent(context,
                    (int) NumberUtils.parseLong(bean.getProductId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
