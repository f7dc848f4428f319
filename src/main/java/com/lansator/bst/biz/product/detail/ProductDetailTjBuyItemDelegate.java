/*
 * Renders a product row with status 0 as a purchase card showing price labels, a list of matches
 * and a buy button, and reports taps to a BuyListener. onBindViewHolder picks the star icon from
 * itemType, hands the item to BuyHolder.bindItem and then attaches the listener; bindItem redraws
 * only when it gets a new item object. The holder shares its matches list with a
 * ProductDetailTjBuyMatchAdapter and refills it in place, and the adapter sends its row taps back
 * to the holder's onClick. UserSession.isPriceHidden both hides the price labels and decides which
 * listener method a card tap calls.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailTjBuyItemDelegate extends AdapterDelegate<BstProductInfoItem, ProductDetailTjBuyItemDelegate.BuyHolder> {
    /**
     * Copied into the holder on every bind, so a listener set later reaches a holder the next time
     * that holder is bound.
     */
    private BuyListener listener;
    /**
     * Only the value "6" changes anything: it selects the star_06 drawable; any other value, null
     * included, gives star_05.
     */
    private String itemType;

    public void setListener(BuyListener listener) {
        this.listener = listener;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public interface BuyListener {
        void onBuy(BstProductInfoItem item);

        void onLoginRequired(BstProductInfoItem item);
    }

    static class BuyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BuyListener listener;
        @BindView(R.id.start_iv)
        ImageView mStartIv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        @BindView(R.id.cart_iv)
        ImageView mCartIv;
        @BindView(R.id.buy_tips_tv)
        TextView mBuyTipsTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.get_score_tv)
        TextView mGetScoreTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;

        private BstProductInfoItem item;
        private ProductDetailTjBuyMatchAdapter matchAdapter;


        /**
         * matchAdapter gets this same list instance, so updateViews must clear and refill it
         * rather than assign a new list, or the adapter would keep showing the old one.
         */
        private List<BstProductInfoItem.MatchListModel> matches = new ArrayList<>();

        public BuyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing,
            // so the original price always appears crossed out.
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            Context context = view.getContext();
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(ContextCompat.getColor(context, R.color.gray_line))
                    .build());

            // Passing this holder as the click listener routes taps on match rows into onClick
            // below; those rows have no id, so they take the branch that isn't for the buy button.
            matchAdapter = new ProductDetailTjBuyMatchAdapter(matches, this);
            mListRv.setAdapter(matchAdapter);

            mBuyTv.setOnClickListener(this);

            view.setOnClickListener(this);

            mCartIv.setVisibility(View.GONE);
        }


        /**
         * Compares by identity: passing the same object again, even with changed fields, leaves
         * the views as they are, while the first item or any other object runs updateViews.
         */
        private void bindItem(BstProductInfoItem item) {
            if (this.item == null || this.item != item) {
                this.item = item;
                updateViews();
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.buy_tv) {
                if (listener != null && item != null) {
                    listener.onBuy(item);
                }
            } else {

                if (UserSession.isPriceHidden()) {
                    if (listener != null && item != null) {
                        listener.onBuy(item);
                    }
                } else {
                    if (item != null && listener != null) {
                        listener.onLoginRequired(item);
                    }
                }
            }
        }

        /**
         * Builds the prefix shown before the first match title: the refund text wrapped in 【】 and,
         * when isPresent is set, a 【赠送】 tag, each tinted home_recommend_red by a span over just
         * that piece.
         */
        private void bindRefundTags() {
            Context context = itemView.getContext();
            SpannableStringBuilder refundBuilder = new SpannableStringBuilder();
            String refundText = item.getRefund();
            int color = ContextCompat.getColor(context, R.color.home_recommend_red);
            if (!TextUtils.isEmpty(item.getRefund())) {
                String text = String.format("【%s】", refundText);
                refundBuilder.append(text);
                refundBuilder.setSpan(new ForegroundColorSpan(color), refundBuilder.length() - text.length(), refundBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (item.isPresent()) {
                //是否赠送
                refundBuilder.append("【赠送】");
                // 【赠送】 is four characters, so the span starts exactly at that tag. For example,
                // with refund "A", "【A】" spans 0..3 and the tag then spans 7-4=3..7.
                refundBuilder.setSpan(new ForegroundColorSpan(color), refundBuilder.length() - 4, refundBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The header is always set, so an item with no tags clears whatever header the
            // adapter already held.
            matchAdapter.setHeaderText(refundBuilder);
        }

        private void updateViews() {

            // addAll throws on a null collection, so an item must carry a match list, which may be
            // empty.
            List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();
            // This must run before notifyDataSetChanged below, so that row 0 is rebound with this
            // item's header and not the previous one's.
            bindRefundTags();

            matches.clear();
            matches.addAll(matchList);
            matchAdapter.notifyDataSetChanged();

            //价格
            String price;
            double p = NumberUtils.toDouble(item.getPrice());
            // A price that parses above zero is shown with a V suffix, so "12" becomes "12V"; any
            // value not above zero gives the fixed purchase label.
            if (p > 0) {
                price = String.format("%sV", item.getPrice());
            } else {
                price = "购买";
            }
            mPriceTv.setText(price);
            // Visibility is set again on every bind because the hidden-price check at the end may
            // have hidden this view on an earlier bind of the recycled holder.
            mPriceTv.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(item.getBuyScoreInfo())) {
                mGetScoreTv.setVisibility(View.GONE);
            } else {
                mGetScoreTv.setVisibility(View.VISIBLE);
                mGetScoreTv.setText(item.getBuyScoreInfo());
            }

            if (TextUtils.isEmpty(item.getOriginalPrice())) {

                mOriPriceTv.setVisibility(View.GONE);
            } else {
                mOriPriceTv.setText(mOriPriceTv.getResources().getString(R.string.global_price_unit, item.getOriginalPrice()));
                mOriPriceTv.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(item.getVipPrice())) {
                mVipPriceTv.setVisibility(View.GONE);
            } else {
                mVipPriceTv.setText(mVipPriceTv.getResources().getString(R.string.global_price_unit, item.getVipPrice()));
                mVipPriceTv.setVisibility(View.VISIBLE);
            }

            // This runs last so it overrides the visibility set above; the score line keeps
            // whatever was chosen for it.
            if (UserSession.isPriceHidden()) {
                mOriPriceTv.setVisibility(View.GONE);
                mPriceTv.setVisibility(View.GONE);
                mVipPriceTv.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public BuyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_detail_tj_buy, parent, false);
        return new BuyHolder(v);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only rows with status 0 are claimed by this delegate.
        return item instanceof BstProductInfoItem && ((BstProductInfoItem) item).getStatus() == 0;
    }

    @Override
    public void onBindViewHolder(List<?> list, BstProductInfoItem item, RecyclerView.Adapter adapter, BuyHolder holder, int position) {
        if (TextUtils.equals(itemType, "6")) {
            holder.mStartIv.setImageResource(R.drawable.icon_product_detail_star_06);
        } else {
            holder.mStartIv.setImageResource(R.drawable.icon_product_detail_star_05);
        }
        holder.bindItem(item);
        // Set after bindItem; the holder keeps whichever listener was assigned on its latest bind.
        holder.listener = listener;
    }
}
