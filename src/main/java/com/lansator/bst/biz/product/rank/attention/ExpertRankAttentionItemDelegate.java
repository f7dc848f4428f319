/*
 * Binds ExpertRankAttentionItem rows into item_expert_rank_attention_list through ExpertHolder's
 * ButterKnife-bound fields. Each row shows the expert, an optional weekly win rate, and then
 * either the detail label or the first tj entry's title, deadline and price. A switch on that
 * entry's status string picks the price label. A click on item_ll reaches ExpertHolder.onClick
 * through the binding class, and it opens product detail when the item carries a product id.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ExpertRankAttentionItemDelegate extends AdapterDelegate<ExpertRankAttentionItem, ExpertRankAttentionItemDelegate.ExpertHolder> {
    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_rank_attention_list, parent, false);
        return new ExpertHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ExpertRankAttentionItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // Kept for onClick; a row bound with no product id ignores clicks.
        holder.item = item;
        ImageLoader.displayCircle(item.getHead(), holder.mImgIv);
        holder.mExpertNameTv.setText(item.getExpertName());
        holder.mSummaryTv.setText(item.getSummary());
        // A null or empty value hides the whole win-rate block. A value such as "62" shows as
        // "62%", because the doubled % in the format is a literal percent sign.
        if (TextUtils.isEmpty(item.getWinWeek())) {
            holder.mWinRateLl.setVisibility(View.GONE);
        } else {
            holder.mWinRateLl.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setText(String.format("%s%%", item.getWinWeek()));
        }

        // With no tj entries only the detail label shows. Otherwise only the first entry is used
        // and the rest are ignored.
        if (item.getTj().isEmpty()) {
            holder.mDetailTv.setVisibility(View.VISIBLE);
            holder.mTitleTv.setVisibility(View.GONE);
            holder.mPriceLl.setVisibility(View.GONE);
        } else {
            holder.mDetailTv.setVisibility(View.GONE);
            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mPriceLl.setVisibility(View.VISIBLE);
            TjListItem tjListItem = item.getTj().get(0);
            holder.mTitleTv.setText(tjListItem.getTitle());
            holder.mDeadlineTv.setText(tjListItem.getOtherInfo());
            holder.mOriPriceTv.setVisibility(View.GONE);
            holder.mVipPriceTv.setVisibility(View.GONE);

            // Every case sets mPriceTv's visibility, because case "2" hides it and a recycled
            // holder would otherwise keep that state. Only case "1" sets it selected, so the
            // selected look marks that status alone.
            switch (tjListItem.getStatus()) {
                case "0":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    // global_price_unit formats the price string into the label; only this case
                    // can add the original and VIP prices.
                    holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tjListItem.getPrice()));
                    // The original and VIP price views are hidden before the switch and only
                    // made visible here when this item has values for them.
                    if (!TextUtils.isEmpty(tjListItem.getOriginalPrice())) {
                        holder.mOriPriceTv.setVisibility(View.VISIBLE);
                        holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tjListItem.getOriginalPrice()));
                    }
                    if (!TextUtils.isEmpty(tjListItem.getVipPrice())) {
                        holder.mVipPriceTv.setVisibility(View.VISIBLE);
                        holder.mVipPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tjListItem.getVipPrice()));
                    }

                    break;
                case "1":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(true);
                    holder.mPriceTv.setText("已查阅");
                    break;
                case "2":
                    holder.mPriceTv.setVisibility(View.GONE);
                    break;
                case "3":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText("可查阅");
                    break;
                case "4":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText("限免");
                    break;
                // Any unlisted status shows the plain price as "0" does, but never the original or
                // VIP price.
                default:
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, tjListItem.getPrice()));
            }
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof ExpertRankAttentionItem;
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        ExpertRankAttentionItem item;
        @BindView(R2.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R2.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R2.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R2.id.title_tv)
        TextView mTitleTv;
        @BindView(R2.id.price_tv)
        TextView mPriceTv;
        @BindView(R2.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R2.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R2.id.deadline_tv)
        TextView mDeadlineTv;
        @BindView(R2.id.price_ll)
        LinearLayout mPriceLl;
        @BindView(R2.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R2.id.win_rate_ll)
        LinearLayout mWinRateLl;
        @BindView(R2.id.detail_tv)
        TextView mDetailTv;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strike-through is set once on this view's paint, so every original price shown
            // in this holder is crossed out. ANTI_ALIAS_FLAG is included because setFlags replaces
            // the whole flag set.
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线及抗锯齿
        }

        @OnClick(R2.id.item_ll)
        public void onClick(View view) {
            // item_ll is the only view the binding class wires to this method.
            if (view.getId() == R.id.item_ll) {
                Context context = view.getContext();
                // A null item or an empty product id makes the click do nothing.
                if (null != item && !TextUtils.isEmpty(item.getProductId())) {
                    context.startActivity(ProductDetailActivity.createIntent(context, item.getProductId()));
                }
            }
        }
    }
}
