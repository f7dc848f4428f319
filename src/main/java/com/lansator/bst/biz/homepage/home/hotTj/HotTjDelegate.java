/*
 * Binds a full recommendation row for TjListItem. A row shows the expert avatar and name,
 * confidence, title, refund and winning-streak notes, joined tags, a new badge, and a price area
 * whose content depends on the item status. The delegate's listener is copied into every holder on
 * bind. The holder's click forwards the bound item, marks it read in TjAnalysisIdCache and hides
 * the badge. Because rows are recycled, every optional view gets its visibility set again on each
 * bind.
 */
package com.lansator.bst.biz.homepage.home.hotTj;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.cache.TjAnalysisIdCache;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.tjInfo.TjItemConfidenceEntity;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Describe:推荐Item
 */
public class HotTjDelegate extends AdapterDelegate<TjListItem, HotTjDelegate.HotTjViewHolder> {

    /**
     * Optional; without it, row clicks do nothing at all, including the read marking.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HotTjViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_activity_hot_tj, parent, false);
        return new HotTjViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, TjListItem item, RecyclerView.Adapter adapter, @NonNull HotTjViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.displayCircle(item.getHeadImg(), holder.headImage, R.drawable.bg_default_header_small);
        holder.expertName.setText(item.getExpertName());

        // A null confidence hides that line entirely.
        TjItemConfidenceEntity co = item.getConfidence();

        if (co == null) {
            holder.confidence.setVisibility(View.GONE);
        } else {
            holder.confidence.setVisibility(View.VISIBLE);
            String text = String.format("", co.getTitle(), co.getStar());
            holder.confidence.setText(text);
        }

        holder.title.setText(item.getTitle());

        // Becomes true when refund or win info has text; together with the tags it decides whether
        // the info row shows.
        boolean hasExtra = false;

        // 返款
        if (TextUtils.isEmpty(item.getRefund())) {
            holder.refund.setVisibility(View.GONE);
        } else {
            hasExtra = true;
            holder.refund.setVisibility(View.VISIBLE);
            holder.refund.setText(item.getRefund());
        }
        // 连中
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.winInfo.setVisibility(View.GONE);
        } else {
            hasExtra = true;
            holder.winInfo.setVisibility(View.VISIBLE);
            holder.winInfo.setText(item.getWinInfo());
        }

        List<String> tagList = item.getTjType();
        // The info row hides only when there are no tags, no refund and no win info; for example,
        // no tags but a refund text leaves the row visible with just the refund.
        if (tagList.isEmpty()) {
            holder.label.setVisibility(View.GONE);

            if (!hasExtra) {
                holder.infoRow.setVisibility(View.GONE);
            } else {
                holder.infoRow.setVisibility(View.VISIBLE);
            }
        } else {
            holder.infoRow.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.VISIBLE);
            // The tags are copied into an array and passed to SpanUtil.join with " | " as the
            // separator.
            String[] tagArray = new String[tagList.size()];
            tagList.toArray(tagArray);
            String contentText = SpanUtil.join(tagArray, " | ");
            holder.label.setText(contentText);
        }


        // Badge visibility is recomputed on every bind, so a badge hidden by a click stays hidden
        // only if showNew then reports false.
        holder.newIcon.setVisibility(item.showNew(context)?View.VISIBLE:View.GONE);

        // Original and VIP prices are hidden first, and only status "0" can show them again, so a
        // recycled row never keeps them from an earlier item.
        holder.oriPrice.setVisibility(View.GONE);
        holder.vipPrice.setVisibility(View.GONE);

        // Status codes are compared as strings: "2" hides the price, "1" is the only selected
        // state, and any unlisted code shows the plain price with the currency unit.
        switch (item.getStatus()) {
            case "0": {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setSelected(false);
                String text = String.format("",
                        holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));

                // 0xFF999999 is an opaque gray in ARGB, applied to the text through
                // SpanUtil.colorize.
                Spanned spanned = SpanUtil.colorize(text, new int[]{0xFF999999});

                holder.price.setText(spanned);
                // Each extra price shows only when non-empty, formatted with the same unit string
                // as the main price.
                if (!TextUtils.isEmpty(item.getOriginalPrice())) {
                    holder.oriPrice.setVisibility(View.VISIBLE);
                    holder.oriPrice.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getOriginalPrice()));
                }
                if (!TextUtils.isEmpty(item.getVipPrice())) {
                    holder.vipPrice.setVisibility(View.VISIBLE);
                    holder.vipPrice.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getVipPrice()));
                }
            }
            break;
            case "1": {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setSelected(true);
                holder.price.setText("");
            }
            break;
            case "2": {
                holder.price.setVisibility(View.GONE);
            }
            break;
            case "3": {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setSelected(false);
                holder.price.setText("");
            }
            break;
            case "4": {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setSelected(false);
                holder.price.setText("");
            }
            break;
            default: {
                holder.price.setVisibility(View.VISIBLE);
                holder.price.setSelected(false);
                holder.price.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));
            }
        }

        // Stored on every bind so the holder reports the item now in this row, not the one it
        // first displayed.
        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjListItem;
    }

    public interface OnItemClickListener {
        void onItemClick(TjListItem item);
    }

    static class HotTjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CircleImageView headImage;

        private TextView expertName;

        private TextView confidence;

        private TextView title;

        private TextView refund;

        private TextView winInfo;

        private TextView label;

        private TextView price;

        private LinearLayout infoRow;

        private GifImageView newIcon;

        private TextView oriPrice;

        private TextView vipPrice;

        OnItemClickListener listener;

        TjListItem item;

        public HotTjViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.head_iv);
            expertName = (TextView) itemView.findViewById(R.id.expert_name_tv);
            confidence = (TextView) itemView.findViewById(R.id.confidence_tv);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            refund = (TextView) itemView.findViewById(R.id.refund_tv);
            winInfo = (TextView) itemView.findViewById(R.id.win_info_tv);
            label = (TextView) itemView.findViewById(R.id.label_tv);
            newIcon = itemView.findViewById(R.id.new_iv);
            oriPrice = itemView.findViewById(R.id.ori_price_tv);
            price = itemView.findViewById(R.id.price_tv);
            infoRow = itemView.findViewById(R.id.info_row_ll);
            vipPrice=itemView.findViewById(R.id.vip_price_tv);

            // setFlags replaces all paint flags with strike-through and anti-aliasing; this is
            // done once per holder, since recycling keeps the same view.
            oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Needs both a listener and a bound item; the listener runs first, then the item is
            // marked read and the badge hidden without waiting for a rebind.
            if (listener != null && item != null) {
                listener.onItemClick(item);

                TjAnalysisIdCache.getInstance(v.getContext()).markRead(v.getContext(),item);
                newIcon.setVisibility(View.GONE);
            }
        }
    }
}
