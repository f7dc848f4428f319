/*
 * Renders one product info item in a RecyclerView list: the delegate inflates the row, claims
 * every BstProductInfoItem, and on each bind fills the holder and hands it the delegate's
 * listener. MessageViewHolder looks up its views once in findViews. bindItem then switches the row
 * between two layouts by the item's status: status 0 shows the price block, and any other status
 * shows the tip, analysis and result block. Taps on the row or on the price text go back through
 * ItemActionListener with the bound item.
 */
package com.lansator.bst.biz.product.detail.common.item;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 比赛信息Item
 */

public class ProductDetailMessageDelegate extends AdapterDelegate<BstProductInfoItem, ProductDetailMessageDelegate.MessageViewHolder> {

    /**
     * Holders only pick this up in onBindViewHolder, so holders already on screen keep the old
     * listener until they are rebound.
     */
    private ItemActionListener listener;

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself while the layout params still
        // come from parent.
        View view = inflater.inflate(R.layout.item_product_detail_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, BstProductInfoItem item, RecyclerView.Adapter adapter, MessageViewHolder holder, int position) {
        // The listener is assigned after bindItem and also when bindItem returns early for the
        // same item, so a changed listener still reaches recycled holders.
        holder.bindItem(item);
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every BstProductInfoItem is claimed whatever its status; the status only changes the
        // layout inside bindItem.
        return item instanceof BstProductInfoItem;
    }

    /**
     * onPriceClick is for taps on the price text only, and onItemClick is for taps anywhere else
     * on the row.
     */
    public interface ItemActionListener {
        void onItemClick(BstProductInfoItem item);

        void onPriceClick(BstProductInfoItem item);
    }

    /**
     * The holder is its own click listener, so it keeps the bound item to pass back on a tap.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayoutCompat matchContainer;
        // 支付信息-start
        private LinearLayout payLayout;
        private TextView buyTipsTv;
        private TextView tjInfoTv;
        private TextView analysisTv;
        private LinearLayout priceLayout;
        private TextView originalPriceTv;
        // VIP价格
        private TextView vipPriceTv;
        private TextView priceTv;
        // 支付信息-end
        private TextView readTv;
        // 查看结果
        private TextView resultTv;
        // 比赛信息
        private TextView matchInfoTv;
        // 推荐文字
        private TextView rankTv;
        // 推荐图标
        private ImageView rankIv;
        private TextView reviewTv;

        private TextView matchTitleTv;

        /**
         * Last item bound, compared by reference in bindItem.
         */
        private BstProductInfoItem item;

        private ItemActionListener listener;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void bindItem(BstProductInfoItem item) {
            // This is a reference check only: if the same object is rebound after its fields
            // change, nothing is redrawn, so a new instance is needed to refresh the row.
            if (this.item == item)
                return;
            this.item = item;

            // For example, start time "19:30" with league "EPL" gives "19:30 EPL", and an empty
            // league leaves just the start time.
            StringBuilder matchInfo = new StringBuilder(this.item.getStartTime());
            if (!TextUtils.isEmpty(this.item.getLeagueTitle())) {
                matchInfo.append(" ").append(this.item.getLeagueTitle());
            }

            matchInfoTv.setText(matchInfo);

            if (item.isShowReview()) {
                reviewTv.setVisibility(View.GONE);
            } else {
                reviewTv.setVisibility(View.VISIBLE);
                reviewTv.setText(item.getShowReviewText());
            }

            // 推荐
            if (!TextUtils.isEmpty(this.item.getRecommendImg()) && this.item.getStatus() == 0) {
                // The recommendation icon and text appear only when an image URL exists and the
                // item is unpurchased (status 0).
                rankIv.setVisibility(View.VISIBLE);
                rankTv.setVisibility(View.VISIBLE);

                ImageLoader.displayAdjustWidth(this.item.getRecommendImg(), rankIv, 0);
            } else {
                rankIv.setVisibility(View.GONE);
                rankTv.setVisibility(View.GONE);
            }

            matchTitleTv.setText(this.item.getMatchTitle());
            Context context=itemView.getContext();
            // Assumes getMatchList never returns null, since size() on null would throw.
            final List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();
            // With one match or none the extra container is hidden; two matches give two inflated
            // title rows.
            if(matchList.size()>1) {
                matchContainer.setVisibility(View.VISIBLE);
                // Cleared first because a recycled holder still carries the rows of the previous
                // item, and without this the rows would pile up.
                matchContainer.removeAllViews();
                for (int i = 0; i < matchList.size(); i++) {
                    BstProductInfoItem.MatchListModel matchModel = matchList.get(i);
                    TextView matchTitle = (TextView) LayoutInflater.from(context).inflate(R.layout.view_product_detail_message_match_title, matchContainer, false);
                    // For example, short start time "20:00" and title "A vs B" give "20:00 A vs
                    // B".
                    matchTitle.setText(String.format("%s %s", matchModel.getShortStartTime(), matchModel.getMatchTitle()));
                    matchContainer.addView(matchTitle);
                }
            }else {
                matchContainer.setVisibility(View.GONE);
            }

            // 未购买
            if (item.getStatus() == 0) {
                // Unpurchased branch: price views are shown and every purchased-only view is
                // hidden, because a recycled holder may still show them from a purchased item.
                payLayout.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.VISIBLE);

                tjInfoTv.setVisibility(View.GONE);
                readTv.setVisibility(View.GONE);
                resultTv.setVisibility(View.GONE);
                analysisTv.setVisibility(View.GONE);

                String originalPrice = item.getOriginalPrice();
                if (TextUtils.isEmpty(originalPrice)) {
                    originalPriceTv.setVisibility(View.GONE);
                } else {
                    originalPriceTv.setVisibility(View.VISIBLE);
                    // The original price gets the "原价:" prefix around the unit-formatted value and
                    // is drawn struck through by the paint flag set in findViews.
                    originalPrice = String.format("原价:%s", itemView.getContext().getString(R.string.global_price_unit, originalPrice));
                    originalPriceTv.setText(originalPrice);
                }

                String vipPrice=item.getVipPrice();

                // The VIP price is optional and is hidden when empty, so the row does not keep a
                // previous item's value.
                if(TextUtils.isEmpty(vipPrice)) {
                    vipPriceTv.setVisibility(View.GONE);
                }else {
                    vipPriceTv.setVisibility(View.VISIBLE);

                    vipPrice=itemView.getContext().getString(R.string.global_price_unit, vipPrice);

                    vipPriceTv.setText(vipPrice);
                }

                // The main price is always shown, formatted through the global_price_unit resource
                // with the raw price string.
                String price = itemView.getContext().getString(R.string.global_price_unit, item.getPrice());
                priceTv.setText(price);
            }
            // 已购买
            else {
                // Purchased branch, taken for any status other than 0.
                payLayout.setVisibility(View.GONE);
                priceLayout.setVisibility(View.GONE);
                vipPriceTv.setVisibility(View.GONE);

                tjInfoTv.setVisibility(View.VISIBLE);
                resultTv.setVisibility(View.VISIBLE);
                analysisTv.setVisibility(View.VISIBLE);

                // The tip line is built as "推介: [tip]" and passed to SpanUtil.colorize with
                // main_color.
                Spanned tips = SpanUtil.colorize(String.format("推介: [%s]"
                        , item.getTjInfo()), new int[]{ContextCompat.getColor(itemView.getContext(), R.color.main_color)});
                tjInfoTv.setText(tips);

                // The analysis row is hidden when the content is empty, which overrides the
                // VISIBLE set just above.
                if (TextUtils.isEmpty(item.getContent())) {
                    analysisTv.setVisibility(View.GONE);
                } else {
                    analysisTv.setVisibility(View.VISIBLE);
                    Spanned analysis = SpanUtil.colorize(String.format("分析: [%s]"
                            , item.getContent()), new int[]{ContextCompat.getColor(itemView.getContext(), R.color.text_color_2)});
                    analysisTv.setText(analysis);
                }

                // 未开赛
                if (item.getStatus() == 1) {
                    // Status 1 shows the read label and hides the result; any other purchased
                    // status shows the result, which the branches below may hide again.
                    readTv.setVisibility(View.VISIBLE);
                    resultTv.setVisibility(View.GONE);
                } else {
                    readTv.setVisibility(View.GONE);
                    resultTv.setVisibility(View.VISIBLE);
                }

                readTv.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);


                // The wrapping commas let the first entry match as well as later ones; for
                // example, tag "3,10" becomes ",3,10," which contains ",10".
                String tag = "," + item.getTag() + ",";
                // 标签含10或13时显示盈利分数
                boolean hscore = tag.contains(",10") || tag.contains(",13");

                if (hscore) {
                    // Profit score path: a negative score uses the lose background, and zero or
                    // above uses the win one, so -2.5 gets lose and 0 gets win. The text is
                    // formatted by AppHelper.formatNumber and padded with two spaces on each side.
                    double score = this.item.getProfitScore();

                    if (score < 0) {
                        resultTv.setBackgroundResource(R.drawable.bg_product_detail_result_lose);
                    } else {
                        resultTv.setBackgroundResource(R.drawable.bg_product_detail_result_win);
                    }
                    resultTv.setText(String.format("  %s  ", AppHelper.formatNumber(score)));
                } else {
                    // Without a score tag the text comes from getResultDesc, and an empty
                    // description hides the result entirely.
                    if (TextUtils.isEmpty(this.item.getResultDesc())) {
                        resultTv.setVisibility(View.GONE);
                    } else {
                        resultTv.setText(this.item.getResultDesc());
                        resultTv.setVisibility(View.VISIBLE);
                        int color;
                        // The win background is the default, kept for results that match none of
                        // the three cases.
                        int resId = R.drawable.bg_product_detail_result_win;
                        switch (this.item.getResult()) {
                            case BstProductInfoItem.RESULT_LOSE:
                                // -1 is the ARGB int 0xFFFFFFFF, opaque white; only RESULT_WIN
                                // uses main_color for the text.
                                color = -1;
                                resId = R.drawable.bg_product_detail_result_lose;
                                break;

                            case BstProductInfoItem.RESULT_WIN:
                                color = ContextCompat.getColor(itemView.getContext(), R.color.main_color);
                                resId = R.drawable.bg_product_detail_result_win;
                                break;

                            case BstProductInfoItem.RESULT_FLAT:
                                color = -1;
                                resId = R.drawable.bg_product_detail_result_flat;
                                break;

                            default:
                                color = -1;
                                break;

                        }

                        // Text color and background are set in every case, so a recycled holder
                        // does not keep a previous item's color.
                        resultTv.setTextColor(color);
                        resultTv.setBackgroundResource(resId);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Taps that come before a listener is set are dropped.
            if (listener == null)
                return;

            // Only the price text carries price_tv; the row itself and any other view go to
            // onItemClick.
            if (v.getId() == R.id.price_tv) {
                listener.onPriceClick(item);
            } else {
                listener.onItemClick(item);
            }
        }

        private void findViews(View itemView) {
            // The casts must match the view types in the layout; a mismatch throws
            // ClassCastException when the holder is created.
            this.matchContainer = (LinearLayoutCompat) itemView.findViewById(R.id.match_llc);
            payLayout = (LinearLayout) itemView.findViewById(R.id.pay_ll);
            buyTipsTv = (TextView) itemView.findViewById(R.id.buy_tips_tv);
            tjInfoTv = (TextView) itemView.findViewById(R.id.tj_info_tv);
            analysisTv = (TextView) itemView.findViewById(R.id.analysis_tv);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.price_ll);
            originalPriceTv = (TextView) itemView.findViewById(R.id.ori_price_tv);
            vipPriceTv= (TextView) itemView.findViewById(R.id.vip_price_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);


            resultTv = (TextView) itemView.findViewById(R.id.result_tv);
            readTv = (TextView) itemView.findViewById(R.id.read_tv);


            matchInfoTv = (TextView) itemView.findViewById(R.id.match_info_tv);
            rankTv = (TextView) itemView.findViewById(R.id.rank_tv);
            rankIv = (ImageView) itemView.findViewById(R.id.rank_iv);
            reviewTv = (TextView) itemView.findViewById(R.id.review_tv);
            matchTitleTv = (TextView) itemView.findViewById(R.id.match_title_tv);
            // setFlags replaces the paint's existing flags, so anti-aliasing is set together with
            // the strike-through.
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Both the row and the price text route to this holder's onClick; as a clickable
            // child, priceTv takes its own taps instead of passing them to the row.
            itemView.setOnClickListener(this);
            priceTv.setOnClickListener(this);
        }

        public static class MatchInfoViews {

            private View root;

            private TextView matchInfoTv;
            private TextView rankTv;
            private ImageView rankIv;
            private TextView reviewTv;
            private TextView matchVsTv;

            public MatchInfoViews(View root) {
                this.root = root;

                matchInfoTv = (TextView) root.findViewById(R.id.match_info_tv);
                rankTv = (TextView) root.findViewById(R.id.rank_tv);
                rankIv = (ImageView) root.findViewById(R.id.rank_iv);
                reviewTv = (TextView) root.findViewById(R.id.review_tv);
                matchVsTv = (TextView) root.findViewById(R.id.match_vs_tv);
            }
        }
    }
}
