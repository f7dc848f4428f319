/*
 * Renders one match package card in a horizontal list. It loads the icon and writes the title,
 * with its description in parentheses when one exists, plus the summary and a price label that
 * depends on isBuy. Each bind stores the item in the holder and registers the holder as the click
 * listener. A tap logs a statistics event with the title and opens the package detail screen for
 * the stored group id. isForViewType claims any GroupBean.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p>Description: 盈彩攻略 -> 赛事套餐 -> 套餐 item 的委托类
 */
public class ProductGroupChildID extends AdapterDelegate<LotteryHome.GroupBean, ProductGroupChildID.ProductGroupChildVH> {

    @Override
    public ProductGroupChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_product_group_child, parent, false);
        return new ProductGroupChildVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, LotteryHome.GroupBean item, RecyclerView.Adapter adapter, ProductGroupChildVH holder, int position) {
        ImageLoader.getInstance().display(item.getIcon(), holder.logoIv);

        // An empty or null description leaves the title bare. Otherwise title "A" and description
        // "B" give "A(B)".
        if (TextUtils.isEmpty(item.getDesc())) {
            holder.titleTv.setText(item.getTitle());
        } else {
            holder.titleTv.setText(item.getTitle() + "(" + item.getDesc() + ")");
        }

        holder.summaryTv.setText(item.getSummary());

        // When isBuy is true the label is the price with "V" appended, so "30" becomes "30V".
        // Otherwise the label is the fixed subscribe text.
        holder.priceTv.setText(item.isBuy() ? item.getPrice() + "V" : "订阅");
        // The view's selected state follows the same isBuy flag as the label text.
        holder.priceTv.setSelected(item.isBuy());

        // The group is set again on each bind, so clicks on recycled holders use the current item.
        holder.setGroup(item);

        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof LotteryHome.GroupBean;
    }

    static class ProductGroupChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public ProductGroupChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private LotteryHome.GroupBean group;

        public void setGroup(LotteryHome.GroupBean group) {
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            // A click before any bind has set a group does nothing.
            if (group == null) return;
            Context context = v.getContext();
            StatisticsManager.logEvent(context, "30003", "盈彩攻略-赛事套餐-" + group.getTitle());
            Intent intent = PackageDetailActivity.createIntent(context, group.getGroupId());
            // FLAG_ACTIVITY_NEW_TASK is needed when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
