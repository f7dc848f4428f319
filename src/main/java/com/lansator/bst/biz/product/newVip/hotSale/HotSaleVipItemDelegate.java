/*
 * Binds one HotSaleItem to a row of the VIP hot-sale list: a grade colour bar, the new-analysis
 * count, the weekly win text, product and expert info, price and rebate, and a strip of win/loss
 * icons. The adapter picks this delegate for any HotSaleItem, builds a HotSaleHolder for each row,
 * and calls onBindViewHolder each time the row shows an item. The bind step also stores the item
 * and the click listener on the holder. The holder's onClick forwards taps on the share view and
 * on the whole row to that listener, which here is the fragment.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.vip.HotSaleItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * VIP热销Item加载类
 */
public class HotSaleVipItemDelegate extends AdapterDelegate<HotSaleItem, HotSaleVipItemDelegate.HotSaleHolder> {

    public void setListener(HotSaleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set by the fragment before items are shown, and copied onto each holder when it is bound.
     */
    private HotSaleItemClickListener listener;

    public interface HotSaleItemClickListener {

        void onProductClick(HotSaleItem product);

        void onShareClick(HotSaleItem item);
    }

    @Override
    public HotSaleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_sale_vip_list, parent, false);
        return new HotSaleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> firstItems, HotSaleItem item, RecyclerView.Adapter adapter, HotSaleHolder holder, int position) {
        Context context = holder.itemView.getContext();

        String grade = item.getGrade();
        // Grades "1" to "3" each set a fixed colour; any other grade leaves whatever colour a
        // previous bind gave this recycled holder.
        switch (grade) {
            default:
                break;
            case "1":
                holder.mIndicatorView.setBackgroundColor(Color.parseColor("#c4493e"));
                break;
            case "2":
                holder.mIndicatorView.setBackgroundColor(Color.parseColor("#e77f1c"));
                break;
            case "3":
                holder.mIndicatorView.setBackgroundColor(Color.parseColor("#1c9de7"));
                break;
        }

        // Hidden when the count is empty or parses to 0; otherwise a count of "3" shows as
        // "已发布3条分析".
        if (TextUtils.isEmpty(item.getNewCount()) || NumberUtil.parseInt(item.getNewCount()) == 0) {
            holder.mNewCountTv.setVisibility(View.GONE);
        } else {
            holder.mNewCountTv.setVisibility(View.VISIBLE);
            holder.mNewCountTv.setText(String.format("已发布%s条分析", item.getNewCount()));
        }

        if (TextUtils.isEmpty(item.getWinWeekTitle())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinWeekTitle());
        }

        // INVISIBLE rather than GONE keeps the share view's space in the row when there is no
        // share URL.
        holder.mVipShareTv.setVisibility(TextUtils.isEmpty(item.getShareUrl()) ? View.INVISIBLE : View.VISIBLE);

        holder.mProductNameTv.setText(item.getProductName());

        // %% prints a literal percent sign, so a winWeek of "65" shows as "胜率: 65%  擅长: " followed
        // by the type name.
        String pStr = String.format("胜率: %s%%  擅长: %s", item.getWinWeek(), item.getProductTypename());
        holder.mProductInfoTv.setText(pStr);

        ImageLoader.displayCircle(item.getExpertHead(), holder.mExpertHeadIv);

        holder.mExpertDescTv.setText(item.getProductDesc());
        holder.mRebateTv.setText(String.format("返¥%s", item.getRebate()));

        // Formats the price with the app's shared price-unit string resource.
        holder.mNewPriceTv.setText(context.getString(R.string.global_price_unit, item.getNewPrice()));

        List<String> winTrendList = item.getWinTrend();
        // Icons from a previous bind are removed first, because holders are reused.
        holder.mWinTrendLl.removeAllViews();
        if (winTrendList.size() == 0) {
            holder.mRecordLl.setVisibility(View.INVISIBLE);
        } else {
            holder.mRecordLl.setVisibility(View.VISIBLE);
            // Each result becomes a 12dp square icon with a 4dp left gap; dip2px converts these
            // sizes to pixels for the current screen.
            int width = AbViewUtil.dip2px(context, 12);
            int margin = AbViewUtil.dip2px(context, 4);
            for (String winTrend : winTrendList) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                layoutParams.leftMargin = margin;

                // "1" shows the win icon and "0" the lose icon; any other value still adds an
                // ImageView with no image, which takes up a slot.
                if (TextUtils.equals(winTrend, "1")) {
                    iv.setImageResource(R.drawable.user_icon_win);
                } else if (TextUtils.equals(winTrend, "0")) {
                    iv.setImageResource(R.drawable.user_icon_lose);
                }

                holder.mWinTrendLl.addView(iv, layoutParams);
            }
        }

        // Set on every bind so a recycled holder reports clicks for the item it currently shows.
        holder.listener = this.listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HotSaleItem;
    }

    /**
     * Row holder whose view fields are filled by HotSaleVipItemDelegate$HotSaleHolder_ViewBinding
     * when the constructor calls ButterKnife.bind.
     */
    static class HotSaleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        HotSaleItemClickListener listener;
        HotSaleItem item;

        @BindView(R.id.indicator_view)
        View mIndicatorView;
        @BindView(R.id.new_count_tv)
        TextView mNewCountTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.vip_share_tv)
        TextView mVipShareTv;
        @BindView(R.id.win_trend_ll)
        LinearLayout mWinTrendLl;
        @BindView(R.id.record_ll)
        LinearLayout mRecordLl;
        @BindView(R.id.product_name_tv)
        TextView mProductNameTv;
        @BindView(R.id.product_info_tv)
        TextView mProductInfoTv;
        @BindView(R.id.expert_head_iv)
        ImageView mExpertHeadIv;
        @BindView(R.id.expert_desc_tv)
        TextView mExpertDescTv;

        @BindView(R.id.rebate_tv)
        TextView mRebateTv;
        @BindView(R.id.new_price_tv)
        TextView mNewPriceTv;
        @BindView(R.id.old_price_tv)
        TextView mOldPriceTv;

        public HotSaleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing is
            // switched back on afterwards.
            mOldPriceTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mOldPriceTv.getPaint().setAntiAlias(true);
            itemView.setOnClickListener(this);
            mVipShareTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind, while listener or item is still null, are ignored. A tap
            // on the share view goes to onShareClick, and any other tap on the row goes to
            // onProductClick.
            if (null == listener || null == item) return;
            if (v.getId() == R.id.vip_share_tv) {
                listener.onShareClick(item);
            } else {
                listener.onProductClick(item);
            }
        }
    }
}
