/*
 * Shows a HotProductBean as one RecyclerView row in a delegate-based adapter. onCreateViewHolder
 * inflates the row, ViewHolder binds its views through ButterKnife, and onBindViewHolder fills
 * them on every bind. The product's count is turned into Chinese numerals by toChineseNumber,
 * which builds each digit through getChWord, and that text is reused on the buy-again label. Share
 * and buy clicks go to the caller's listener with the product as the view tag. A tap on the row
 * itself opens ProductDetailActivity for the product id.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.vip.HotProductBean;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 热门产品条目
 */

public class HotProductDelega extends AdapterDelegate<HotProductBean,HotProductDelega.ViewHolder> {
    /**
     * Used for Glide, icon inflation, price strings and starting the detail activity.
     */
    Context context;
    /**
     * The caller's handler for share_tv and mBuyTv. Each of those views is tagged with the
     * HotProductBean before the listener is attached.
     */
    View.OnClickListener clickListener;
    public HotProductDelega(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener= clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_hot_product,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final HotProductBean product, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // The same win-trend rendering as in the other delegate. The block shows only for a
        // non-empty list, and old icons are removed first because holders are recycled. A "1" adds
        // a win icon, a "0" a lose icon, and other values add nothing.
        if(product.getWin_trend() != null){
            holder.winning_layout.setVisibility(product.getWin_trend().size() > 0 ? View.VISIBLE : View.GONE);
            holder.add_winning_view.removeAllViews();
            for(int m = 0;m < product.getWin_trend().size(); m++){
                ImageView imageView = (ImageView) View.inflate(context, R.layout.add_winning_view, null);
                String winning = product.getWin_trend().get(m);
                switch (winning){
                    case "1":
                        imageView.setImageResource(R.drawable.user_icon_win);
                        holder.add_winning_view.addView(imageView);
                        break;
                    case "0":
                        imageView.setImageResource(R.drawable.user_icon_lose);
                        holder.add_winning_view.addView(imageView);
                        break;
                }
            }
        }else {
            holder.winning_layout.setVisibility(View.GONE);
        }
        // getCount() must be a decimal integer string, or parseInt throws. For "12" the text is
        // 十二, giving the label 十二场价; the same text is reused for the buy-again label below.
        String number = toChineseNumber(Integer.parseInt(product.getCount()));
        holder.mCountTv.setText(String.format("%s场价", number));
        Glide.with(context).load(product.getExpert_head()).crossFade().into(holder.mHotHead);
        holder.mHotName.setText(product.getExpert_name());
        holder.mNameDesc.setText(product.getExpert_summary());
        holder.mHotProductName.setText(product.getProduct_name());
        holder.mWinTv.setText(product.getWin_week_title());
        holder.mProductDesc.setText(product.getProduct_desc());
        holder.mWiningTv.setText(product.getWin_week() + "%");
        holder.mGoodAtTv.setText(product.getProduct_typename());
        // Tags are written only when there are exactly two. With any other count, the tag views
        // keep whatever an earlier bind put there.
        if(product.getTags() != null){
            if(product.getTags().size() == 2){
                HotProductBean.TagsBean bean0 = product.getTags().get(0);
                HotProductBean.TagsBean bean1 = product.getTags().get(1);
                holder.tag_tv.setText(bean0.getTag());
                holder.tag2_tv.setText(bean1.getTag());
                Glide.with(context).load(bean1.getIcon()).crossFade().into(holder.tag2_img);
                Glide.with(context).load(bean0.getIcon()).crossFade().into(holder.tag_img);
            }
        }
        // setFlags replaces every paint flag with just anti-aliasing and strike-through, so the
        // original price is drawn crossed out.
        holder.ori_tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
        holder.ori_tv.setText(context.getString(R.string.global_price_unit,product.getOri_price()));
        // Only an original price of exactly "0" hides the struck-out price.
        holder.ori_tv.setVisibility("0".equals(product.getOri_price()) ? View.GONE:View.VISIBLE);
        holder.now_tv.setText(context.getString(R.string.global_price_unit,product.getNow_price()));
        holder.back_tv.setText(String.format("返%s元",product.getRebate()));
        // isBack is true only for a rebate of exactly "0". In that case the share button is
        // removed from the layout and the rebate text is hidden but keeps its space. The share
        // listener is attached only when a rebate exists.
        boolean isBack = "0".equals(product.getRebate());
        if(!isBack){
            holder.share_tv.setTag(product);
            holder.share_tv.setOnClickListener(clickListener);
        }
        holder.share_tv.setVisibility(isBack ? View.GONE : View.VISIBLE);
        holder.back_tv.setVisibility(isBack ? View.INVISIBLE : View.VISIBLE);

        holder.mBuyTv.setTag(product);
        // When the product is not bought, the buy button is clickable. When it is bought, the
        // button is clickable only if is_again is "1"; otherwise the listener from an earlier bind
        // is cleared.
        if (!product.isIs_buy()) {
            // An unbought product shows no remaining count. INVISIBLE keeps that space in the row.
            holder.mNumber.setVisibility(View.INVISIBLE);
            holder.mBuyTv.setText("立刻购买");
            holder.mBuyTv.setOnClickListener(clickListener);
        }else {
            holder.mNumber.setVisibility(View.VISIBLE);
            // Shows getLeft() as the remaining count; for example, 3 gives 剩余场次3.
            holder.mNumber.setText(String.format("剩余场次%s", product.getLeft()));
            if ("1".equals(product.getIs_again())) {
                holder.mBuyTv.setText(String.format("再买%s场", number));
                holder.mBuyTv.setOnClickListener(clickListener);
            } else {
                holder.mBuyTv.setText("已购买");
                holder.mBuyTv.setOnClickListener(null);
            }
        }

        // A fresh listener is set on each bind, so it captures the current product rather than one
        // from an earlier use of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ProductDetailActivity.createIntent(context, product.getProduct_id()));
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Lets the adapter route any HotProductBean to this delegate.
        return item instanceof HotProductBean;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.winning_layout)
        LinearLayout winning_layout;
        @BindView(R.id.add_winning_view)
        LinearLayout add_winning_view;
        @BindView(R.id.hot_head)
        CircleImageView mHotHead;
        @BindView(R.id.hot_name)
        TextView mHotName;
        @BindView(R.id.name_desc)
        TextView mNameDesc;
        @BindView(R.id.number_tv)
        TextView mNumber;
        @BindView(R.id.hot_product_name)
        TextView mHotProductName;
        @BindView(R.id.product_desc_tv)
        TextView mProductDesc;
        @BindView(R.id.win_tv)
        TextView mWinTv;
        @BindView(R.id.wining_tv)
        TextView mWiningTv;
        @BindView(R.id.count_tv)
        TextView mCountTv;
        @BindView(R.id.share_tv)
        TextView share_tv;
        @BindView(R.id.back_tv)
        TextView back_tv;
        @BindView(R.id.good_at_tv)
        TextView mGoodAtTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;

        @BindView(R.id.now_tv)
        TextView now_tv;
        @BindView(R.id.ori_tv)
        TextView ori_tv;
        @BindView(R.id.tag_tv)
        TextView tag_tv;
        @BindView(R.id.tag2_tv)
        TextView tag2_tv;
        @BindView(R.id.tag_img)
        ImageView tag_img;
        @BindView(R.id.tag2_img)
        ImageView tag2_img;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Builds the numeral from the highest digit down, recursing on the remainder. Two-digit
     * numbers starting with 1 drop the leading one, so 15 gives 十五. 20 gives 二十 because the
     * remainder 0 maps to an empty string. A 零 is inserted when the remainder has fewer digits
     * than its place, so 105 gives 一百零五 and 1005 gives 一千零五. Five digits use 萬. Six or more digits
     * fall through every branch and return an empty string, and 0 alone also returns empty.
     */
    public String toChineseNumber(int n) {
        String s = String.valueOf(n);
        String temp = "";
        if (s.length() == 1) {
            return "" + getChWord(n);
        }
        if (s.length() == 2) {
            temp = s.substring(0, 1).equals("1") ? "十" : getChWord(n / 10) + "十";
            temp += toChineseNumber(n % 10);
        } else if (s.length() == 3) {
            temp = getChWord(n / 100) + "百";
            if (String.valueOf(n % 100).length() < 2) {
                temp += "零";
            }
            temp += toChineseNumber(n % 100);
        } else if (s.length() == 4) {
            temp = getChWord(n / 1000) + "千";
            if (String.valueOf(n % 1000).length() < 3) {
                temp += "零";
            }
            temp += toChineseNumber(n % 1000);
        } else if (s.length() == 5) {
            temp = getChWord(n / 10000) + "萬";
            if (String.valueOf(n % 10000).length() < 4) {
                temp += "零";
            }
            temp += toChineseNumber(n % 10000);
        }
        return temp;
    }
    /**
     * Maps a single digit from 1 to 9 to its character. Any other value, including 0, returns an
     * empty string, which is how zero remainders disappear in toChineseNumber.
     */
    private String getChWord(int i) {
        String result;
        switch (i) {
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            case 7:
                result = "七";
                break;
            case 8:
                result = "八";
                break;
            case 9:
                result = "九";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }
}
