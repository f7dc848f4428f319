/*
 * Binds TjCheapListItem entries whose inner TjListItem is non-null into a list row showing the
 * expert, title, type tags, a "new" badge and a price or settlement area. onBindViewHolder resets
 * the price and result views to defaults, then picks one state by the status string. At the end of
 * binding it hands the inner item and the delegate's current listener to the holder. The holder
 * handles row clicks: it either calls that listener or opens the detail screen by item id, then
 * marks the item read and hides the badge.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.common.cache.TjAnalysisIdCache;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.cheap.TjCheapListItem;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 分析方案 item
 */
public class AnalysisCheapItemDelegate extends AdapterDelegate<TjCheapListItem, AnalysisCheapItemDelegate.AnalysisHolder> {

    /**
     * Optional; it is copied into each holder at bind time, so a change here reaches a row only
     * when that row is next bound.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(TjListItem itm, int position);
    }

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View root = layoutInflater.inflate(R.layout.item_analysis_cheap_list, viewGroup, false);
        return new AnalysisHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> list, TjCheapListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int i) {

        Context context = holder.itemView.getContext();
        int mainColor = ContextCompat.getColor(context, R.color.main_color);

        TjListItem tjListItem = item.getTjListItem();

        // A missing head image hides the whole expert block, name included, so that rows without
        // an expert leave no empty avatar.
        if (TextUtils.isEmpty(tjListItem.getHeadImg())) {
            holder.expertLayout.setVisibility(View.GONE);
        } else {
            holder.expertLayout.setVisibility(View.VISIBLE);
            holder.expertName.setText(tjListItem.getExpertName());
            ImageLoader.displayCircle(tjListItem.getHeadImg(), holder.expertImage);
        }

        TextView titleText = holder.titleText;
        titleText.setText(tjListItem.getTitleContent(context, mainColor, titleText, null));
        holder.otherInfoText.setText(tjListItem.getOtherInfo());
        holder.newIcon.setVisibility(tjListItem.showNew(context) ? View.VISIBLE : View.GONE);

        // Type tags are joined into one line with " | " between them; with no tags the line is
        // hidden rather than left blank.
        List<String> tjType = tjListItem.getTjType();
        if (tjType.isEmpty()) {
            holder.tjTypeText.setVisibility(View.GONE);
        } else {
            holder.tjTypeText.setVisibility(View.VISIBLE);
            String[] types = new String[tjType.size()];
            tjType.toArray(types);
            String str = SpanUtil.join(types, " | ");
            holder.tjTypeText.setText(str);
        }

        String status = tjListItem.getStatus();
        // Holders are recycled, so each bind first restores these defaults; each status branch
        // below then changes only what differs from them.
        holder.originalPriceText.setVisibility(View.GONE);// 默认隐藏 原价
        // 默认显示价格layout
        holder.priceLayout.setVisibility(View.VISIBLE);
        // 默认隐藏结果
        holder.resultText.setVisibility(View.GONE);

        // The status must be non-null, because a switch on a null String throws a
        // NullPointerException; an unknown value falls through to the default case.
        switch (status) {
            case "0":// 特价
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setSelected(false);
                String priceString = holder.itemView.getResources().getString(R.string.global_price_unit, tjListItem.getPrice());
                holder.priceText.setText(String.format("特价: %s", priceString));
                // The struck-through original price appears only for status "0", and only when one
                // is given.
                if (!TextUtils.isEmpty(tjListItem.getOriginalPrice())) {
                    holder.originalPriceText.setVisibility(View.VISIBLE);
                    String originalPrice = context.getResources().getString(R.string.global_price_unit, tjListItem.getOriginalPrice());
                    holder.originalPriceText.setText(originalPrice);
                }
                break;
            case "1":// 已查阅
                // 显示价格
                holder.priceText.setVisibility(View.VISIBLE);
                // Only status "1" marks the price view as selected, and every other branch sets it
                // back to false for recycled rows.
                holder.priceText.setSelected(true);
                holder.priceText.setText("已查阅");
                break;
            case "2":// 已结算
                // 隐藏价格
                holder.priceLayout.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.GONE);
                if (TextUtils.isEmpty(tjListItem.getResult())) {
                    holder.resultText.setVisibility(View.GONE);
                } else {
                    // 为空 普通方案 不为空 比分方案
                    if (TextUtils.isEmpty(tjListItem.getIsCp())) {
                        if (TextUtils.isEmpty(tjListItem.getResultDesc())) {
                            holder.resultText.setVisibility(View.GONE);
                        } else {
                            holder.resultText.setVisibility(View.VISIBLE);
                            holder.resultText.setText(tjListItem.getResultDesc());
                            // -1 is opaque white as an ARGB int, and only result "1" replaces it
                            // with the main color; a background id of 0 clears the background for
                            // unknown result codes.
                            int color = -1;
                            int drawable = 0;
                            switch (tjListItem.getResult()) {
                                case "0":// 输
                                    drawable = R.drawable.bg_product_detail_result_lose;
                                    break;
                                case "1":// 赢
                                    color = ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color);
                                    drawable = R.drawable.bg_product_detail_result_win;
                                    break;
                                case "2":// 走
                                    drawable = R.drawable.bg_product_detail_result_flat;
                                    break;
                            }
                            holder.resultText.setTextColor(color);
                            holder.resultText.setBackgroundResource(drawable);
                        }
                    } else {
                        holder.resultText.setVisibility(View.VISIBLE);
                        // Any negative value gets the lose background, and zero or above gets win.
                        // For example, -1.5 shows the lose style, while 0 shows win; the formatted
                        // number is padded with two spaces on each side.
                        double val = tjListItem.getProfitScoreVal();
                        if (val < 0) {
                            holder.resultText.setBackgroundResource(R.drawable.bg_product_detail_result_lose);
                        } else {
                            holder.resultText.setBackgroundResource(R.drawable.bg_product_detail_result_win);
                        }
                        holder.resultText.setText(String.format("  %s  ", AppHelper.formatNumber(val)));
                    }
                }
                break;
            case "3":// 可查阅
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setSelected(false);
                holder.priceText.setText("可查阅");
                break;
            case "4":// 限免
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setSelected(false);
                holder.priceText.setText("限免");
                break;
            // Any other status shows the full price, labelled as the original price.
            default:// 默认原价
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setSelected(false);
                String price = holder.itemView.getResources().getString(R.string.global_price_unit, tjListItem.getPrice());
                holder.priceText.setText(String.format("原价: %s", price));
                break;
        }

        // The click handler reads these two fields, so they are updated on every bind to match the
        // row's current item.
        holder.item = tjListItem;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Rejecting entries without an inner item lets onBindViewHolder dereference
        // getTjListItem() without a null check.
        return items instanceof TjCheapListItem && ((TjCheapListItem) items).getTjListItem() != null;
    }

    /**
     * The holder acts as its own click listener so that clicks use the item and listener stored at
     * the last bind.
     */
    public static class AnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout expertLayout;
        CircleImageView expertImage;
        TextView expertName;
        TextView titleText;
        TextView tjTypeText;
        TextView otherInfoText;
        GifImageView newIcon;
        TextView originalPriceText;
        TextView priceText;
        TextView resultText;// 结算
        LinearLayout priceLayout;
        public TjListItem item;
        private ItemClickListener listener;

        public AnalysisHolder(@NonNull View itemView) {
            super(itemView);
            expertLayout = (LinearLayout) itemView.findViewById(R.id.expert_ll);
            expertImage = (CircleImageView) itemView.findViewById(R.id.expert_iv);
            expertName = (TextView) itemView.findViewById(R.id.expert_tv);
            titleText = (TextView) itemView.findViewById(R.id.title_tv);
            tjTypeText = (TextView) itemView.findViewById(R.id.tj_type_tv);
            otherInfoText = (TextView) itemView.findViewById(R.id.other_info_tv);
            newIcon = (GifImageView) itemView.findViewById(R.id.new_iv);
            originalPriceText = (TextView) itemView.findViewById(R.id.ori_price_tv);
            priceText = (TextView) itemView.findViewById(R.id.price_tv);
            resultText = (TextView) itemView.findViewById(R.id.result_tv);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.price_ll);

            // setFlags replaces the paint's flag set, so the strike-through and anti-alias flags
            // are the only ones left afterwards.
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet has no item, and its clicks are ignored.
            if (item == null) return;
            // A view with id grade_iv shows the grade description popup, and only when that
            // description is non-empty.
            if (v.getId() == R.id.grade_iv) {
                if (item != null && !TextUtils.isEmpty(item.getGradeDesc())) {
                    GradeDescPopup.showGradeDesc(item.getGradeDesc(), v);
                }
            } else {
                // A registered listener replaces the default action, which opens the detail
                // activity using the item's id.
                if (listener != null) {
                    listener.onItemClick(item, getAdapterPosition());
                } else {
                    v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), item.getId()));
                }
                // The item is marked read before the badge is hidden directly on this view, so the
                // row changes at once without waiting for a rebind.
                TjAnalysisIdCache.getInstance(v.getContext()).markRead(v.getContext(), item);
                newIcon.setVisibility(View.GONE);
            }
        }

    }
}
