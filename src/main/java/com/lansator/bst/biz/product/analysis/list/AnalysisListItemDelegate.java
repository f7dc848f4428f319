/*
 * Renders TjListItem entries in a RecyclerView list, but only items that are not rebates and only
 * while the user session is not restricted. onCreateViewHolder inflates the common item layout
 * into an AnalysisHolder, whose constructor binds the views and registers clicks. onBindViewHolder
 * then sets the visibility and content of every section from the item, because holders are reused
 * across positions. Each bind copies the item and the delegate's listener into the holder. A click
 * goes to that listener if one was set, otherwise it opens the detail screen; either way the item
 * is marked read and its new badge is hidden.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.common.cache.TjAnalysisIdCache;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.span.ClickableMovementMethod;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.tjInfo.TjItemConfidenceEntity;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class AnalysisListItemDelegate extends AdapterDelegate<TjListItem, AnalysisListItemDelegate.AnalysisHolder> {

    /**
     * May stay null. It is copied into each holder on bind, so setListener only affects holders
     * bound after the call.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AnalysisHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = inflater.inflate(R.layout.item_analysis_list_common, parent, false);
        return new AnalysisHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull TjListItem item, @Nullable RecyclerView.Adapter adapter, @NonNull AnalysisHolder holder, int position) {
        Context context = holder.itemView.getContext();
        int color = ContextCompat.getColor(context, R.color.main_color);
        holder.mTitleTv.setText(item.getTitleContent(context, color, holder.mTitleTv, new ImageClickSpan.SpanImageClickListener() {
            @Override
            public void onImageClick(String imgUrl, View view) {

            }
        }));
        // Setting a movement method makes a TextView clickable, so taps inside the title's spans
        // reach them. Clickable and long-clickable are turned back off so that other taps on the
        // title still fall through to the row's click handler.
        if (item.isShowStarDesc()) {
            holder.mTitleTv.setMovementMethod(ClickableMovementMethod.getInstance());
            holder.mTitleTv.setClickable(false);
            holder.mTitleTv.setLongClickable(false);
        } else {
            // Clears a movement method left over from an earlier item on this reused holder.
            holder.mTitleTv.setMovementMethod(null);
        }

        holder.mDeadlineTv.setText(item.getOtherInfo());
        // The expert block depends only on the head image: with an empty image URL it is hidden
        // even if a name exists.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            holder.mExpertLl.setVisibility(View.GONE);
        } else {
            holder.mExpertLl.setVisibility(View.VISIBLE);
            holder.mExpertTv.setText(item.getExpertName());

            ImageLoader.displayCircle(item.getHeadImg(), holder.mExpertIv);
        }
        // Must not be null, since the switch on this String further down throws
        // NullPointerException for null.
        String tjType = item.getStatus();

        holder.mNewIv.setVisibility(item.showNew(context) ? View.VISIBLE : View.GONE);

        if (item.isHot()) {
            // 显示热单
            holder.mHotIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayWithPlaceholder(item.getHotIcon(), holder.mHotIv, 0);
        } else {
            holder.mHotIv.setVisibility(View.GONE);
        }

        // The recommendation row is shown if any one of its four parts has data. getTjType must
        // return a non-null list, because isEmpty is called on it.
        if (item.getConfidence() != null || !TextUtils.isEmpty(item.getUseRate()) || !TextUtils.isEmpty(item.getIsCp()) || !item.getTjType().isEmpty()) {
            holder.mExpertRecommendLl.setVisibility(View.VISIBLE);

            if (item.getTjType().isEmpty()) {
                // 不显示推荐类型
                holder.mTjTypeTv.setVisibility(View.GONE);
            } else {
                // 显示推荐类型
                holder.mTjTypeTv.setVisibility(View.VISIBLE);
                // 取第一个类型
                holder.mTjTypeTv.setText(item.getTjType().get(0));
            }

            if (item.getConfidence() == null) {
                holder.mExpertRecommendTitleTv.setVisibility(View.GONE);
                holder.mExpertRecommendStarTv.setVisibility(View.GONE);
            } else {
                holder.mExpertRecommendTitleTv.setVisibility(View.VISIBLE);
                holder.mExpertRecommendStarTv.setVisibility(View.VISIBLE);

                TjItemConfidenceEntity entity = item.getConfidence();
                holder.mExpertRecommendTitleTv.setText(entity.getTitle());
                holder.mExpertRecommendStarTv.setText(entity.getStar());
                int defaultColor = Color.RED;
                // The star colour comes from the entity's colour string, with red passed as the
                // fallback.
                int star_color = SpanUtil.parseColor(entity.getColor(), defaultColor);
                holder.mExpertRecommendStarTv.setTextColor(star_color);
            }

            if (TextUtils.isEmpty(item.getIsCp())) {
                holder.mCpTv.setVisibility(View.GONE);
            } else {
                holder.mCpTv.setVisibility(View.VISIBLE);
                holder.mCpTv.setText(item.getIsCp());
            }
        } else {
            holder.mExpertRecommendLl.setVisibility(View.GONE);
        }

        // Only the title view is filled, with "title: region" in one string; for example "Area"
        // and "East" give "Area: East".
        if (TextUtils.isEmpty(item.getActivityRegion())) {
            holder.mActivityAreaLl.setVisibility(View.GONE);
        } else {
            holder.mActivityAreaLl.setVisibility(View.VISIBLE);
            String text = String.format("%s: %s", item.getActivityRegionTitle(), item.getActivityRegion());
            holder.mActivityAreaTitleTv.setText(text);
        }

        if (TextUtils.isEmpty(item.getSpecial())) {
            holder.mRecommendReasonLl.setVisibility(View.GONE);
        } else {
            holder.mRecommendReasonLl.setVisibility(View.VISIBLE);

            // The text becomes "[title]  text", with two spaces after the bracket, and is passed
            // to highlight with text_color_4 as the only colour in the array.
            String raw = String.format("[%s]  %s", item.getSpecialTitle(), item.getSpecial());
            int defaultColor = ContextCompat.getColor(context, R.color.text_color_4);
            Spanned spanned = SpanUtil.highlight(raw, new int[]{defaultColor});
            holder.mRecommendReasonTitleTv.setText(spanned);
        }

        // All price and status views are hidden first, so a recycled holder keeps none from its
        // previous item. The switch below then shows only what the current status needs.
        holder.mPriceTv.setVisibility(View.GONE);
        holder.mOriPriceTv.setVisibility(View.GONE);
        holder.mVipPriceTv.setVisibility(View.GONE);
        holder.mReadTv.setVisibility(View.GONE);
        holder.mResultTv.setVisibility(View.GONE);
        holder.mGroupLeftTv.setVisibility(View.GONE);

        if (TextUtils.isEmpty(item.getTj())) {
            holder.mTjInfoTv.setVisibility(View.GONE);
        } else {
            holder.mTjInfoTv.setVisibility(View.VISIBLE);
            String tj = String.format("推介: %s", item.getTj());
            holder.mTjInfoTv.setText(tj);
        }

        if (TextUtils.isEmpty(item.getShowReviewText())) {
            holder.mReviewTv.setVisibility(View.GONE);
        } else {
            holder.mReviewTv.setText(item.getShowReviewText());
            holder.mReviewTv.setVisibility(View.VISIBLE);
        }

        // Maps status strings "0" to "4" onto ints. Any other value, for example "7", becomes -1
        // and takes the default branch, which shows the plain price.
        int status = -1;
        switch (tjType) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 2;
                break;
            case "3":
                status = 3;
                break;
            case "4":
                status = 4;
                break;
            default:
                status = -1;
                break;
        }
        switch (status) {
            case 0:
                // Status 0 with no left text shows the price. The original price is also shown if
                // present, struck through by the paint flags set in the holder constructor, and so
                // is the VIP price. When left text exists, only that highlighted text is shown and
                // no price.
                if (TextUtils.isEmpty(item.getLeftStr())) {
                    holder.mGroupLeftTv.setVisibility(View.GONE);

                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));

                    if (!TextUtils.isEmpty(item.getOriginalPrice())) {
                        holder.mOriPriceTv.setVisibility(View.VISIBLE);
                        holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getOriginalPrice()));
                    }

                    if (!TextUtils.isEmpty(item.getVipPrice())) {
                        holder.mVipPriceTv.setVisibility(View.VISIBLE);
                        holder.mVipPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getVipPrice()));
                    }
                } else {
                    holder.mGroupLeftTv.setVisibility(View.VISIBLE);
                    int color_1 = ContextCompat.getColor(context, R.color.text_color_2);
                    Spanned spanned = SpanUtil.highlight(item.getLeftStr(), new int[]{color_1});
                    holder.mGroupLeftTv.setText(spanned);
                }
                break;
            // Status 1 hides the price and shows the read label instead.
            case 1:
                holder.mPriceTv.setVisibility(View.GONE);
                holder.mReadTv.setVisibility(View.VISIBLE);
                break;
            // Status 3 uses the price view to show fixed text rather than an amount.
            case 3:
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText("可查阅");
                break;
            // Status 2 shows a result only when the item has a result code. Items with a cp value
            // show the profit score; all others show the result description.
            case 2:
                holder.mPriceTv.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.getResult())) {
                    holder.mResultTv.setVisibility(View.GONE);
                } else {

                    if (TextUtils.isEmpty(item.getIsCp())) {

                        if (TextUtils.isEmpty(item.getResultDesc())) {
                            holder.mResultTv.setVisibility(View.GONE);
                        } else {
                            holder.mResultTv.setVisibility(View.VISIBLE);
                            holder.mResultTv.setText(item.getResultDesc());
                            String result = item.getResult();
                            int color_bg = 0;
                            int txtColor = 0;
                            int resultStatus = -1;
                            // The mapping crosses over: "0" becomes 1 (lose background, white
                            // text), "1" becomes 0 (win background, main colour text), and "2"
                            // stays 2 (flat). Any other code gets white text and background id 0.
                            switch (result) {
                                case "0":
                                    resultStatus = 1;
                                    break;
                                case "1":
                                    resultStatus = 0;
                                    break;
                                case "2":
                                    resultStatus = 2;
                                    break;
                                default:
                                    resultStatus = -1;
                                    break;
                            }
                            switch (resultStatus) {
                                case 0:
                                    txtColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color);
                                    color_bg = R.drawable.bg_product_detail_result_win;
                                    break;
                                case 1:
                                    txtColor = Color.WHITE;
                                    color_bg = R.drawable.bg_product_detail_result_lose;
                                    break;
                                case 2:
                                    txtColor = Color.WHITE;
                                    color_bg = R.drawable.bg_product_detail_result_flat;
                                    break;
                                default:
                                    txtColor = Color.WHITE;
                                    break;
                            }

                            holder.mResultTv.setTextColor(txtColor);
                            // A background id of 0 removes the background, which is what the
                            // default case of the switch above ends up passing.
                            holder.mResultTv.setBackgroundResource(color_bg);
                        }
                    } else {
                        holder.mResultTv.setVisibility(View.VISIBLE);
                        // A score below zero uses the lose background; zero or above uses win. The
                        // formatted number is padded with two spaces on each side.
                        double score = item.getProfitScoreVal();
                        if (score < 0) {
                            holder.mResultTv.setBackgroundResource(R.drawable.bg_product_detail_result_lose);
                        } else {
                            holder.mResultTv.setBackgroundResource(R.drawable.bg_product_detail_result_win);
                        }
                        holder.mResultTv.setText(String.format("  %s  ", AppHelper.formatNumber(score)));
                    }

                }
                break;
            // Status 4 uses the price view to show fixed text.
            case 4:
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText("限免");
                break;
            // Unknown statuses show the plain price, without the original-price and VIP views that
            // status 0 can add.
            default:
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));
                break;
        }


        // These must be reassigned on every bind, because onClick reads them from a holder that
        // may now show a different row.
        holder.item = item;
        holder.listener = listener;


        int defaultTextColor = ContextCompat.getColor(context, R.color.main_color);
        context.getResources().getColorStateList(R.color.selector_main_color_gray);

        // setSelected(false) earlier in this method makes the price text take the non-selected
        // colour of this selector.
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.selector_main_color_gray);

        // The title is set again here with the three-argument getTitleContent, so this text, not
        // the one set at the top of the method, is what remains shown.
        holder.mTitleTv.setText(item.getTitleContent(context, defaultTextColor, holder.mTitleTv));

        holder.mPriceTv.setTextColor(colorStateList);
    }

    /**
     * Returns false for every item while UserSession.isRestricted() is true, so no row of this
     * type is claimed then.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjListItem && !((TjListItem) item).isRebate() && !UserSession.isRestricted();
    }

    /**
     * Holds the bound views and the current item, and turns clicks on the row or on the grade
     * image into opening the item.
     */
    public static class AnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.deadline_tv)
        TextView mDeadlineTv;
        @BindView(R.id.expert_iv)
        ImageView mExpertIv;
        @BindView(R.id.expert_tv)
        TextView mExpertTv;
        @BindView(R.id.expert_ll)
        LinearLayout mExpertLl;
        @BindView(R.id.new_iv)
        ImageView mNewIv;
        @BindView(R.id.hot_iv)
        ImageView mHotIv;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.star_view)
        RecommendStarView mStarView;
        @BindView(R.id.recommend_title_tv)
        TextView mRecommendTitleTv;
        @BindView(R.id.rank_star_ll)
        LinearLayout mRankStarLl;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.expert_recommend_ll)
        LinearLayout mExpertRecommendLl;
        @BindView(R.id.expert_recommend_title_tv)
        TextView mExpertRecommendTitleTv;
        @BindView(R.id.expert_recommend_star_tv)
        TextView mExpertRecommendStarTv;
        @BindView(R.id.cp_tv)
        TextView mCpTv;
        @BindView(R.id.tj_type_tv)
        TextView mTjTypeTv;
        @BindView(R.id.read_tv)
        TextView mReadTv;
        @BindView(R.id.result_tv)
        TextView mResultTv;
        @BindView(R.id.tj_info_tv)
        TextView mTjInfoTv;
        @BindView(R.id.review_tv)
        TextView mReviewTv;
        @BindView(R.id.activity_region_tv)
        TextView mActivityRegionTv;
        @BindView(R.id.group_left_tv)
        TextView mGroupLeftTv;
        @BindView(R.id.activity_area_ll)
        LinearLayout mActivityAreaLl;
        @BindView(R.id.activity_area_title_tv)
        TextView mActivityAreaTitleTv;
        @BindView(R.id.activity_area_tv)
        TextView mActivityAreaTv;
        @BindView(R.id.recommend_reason_ll)
        LinearLayout mRecommendReasonLl;
        @BindView(R.id.recommend_reason_title_tv)
        TextView mRecommendReasonTitleTv;
        @BindView(R.id.recommend_reason_tv)
        TextView mRecommendReasonTv;

        /**
         * Stays null until the first bind; onClick ignores clicks until then.
         */
        public TjListItem item;
        private OnItemClickListener listener;

        public AnalysisHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // setFlags replaces the paint's existing flags with exactly strike-through plus
            // anti-aliasing.
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The row and the grade image share one handler, so both act the same way.
            itemView.setOnClickListener(this);
            gradeIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Returns early for a holder that has not been bound yet.
            if (item == null) {
                return;
            }

            if (listener == null) {
                v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), item.getId()));
            } else {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update
                // is pending layout.
                listener.onItemClick(item, getAdapterPosition());
            }
            // The item is marked read after the click is handed off, and the new badge is hidden
            // at once rather than on the next bind.
            TjAnalysisIdCache.getInstance(v.getContext()).markRead(v.getContext(), item);
            mNewIv.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the clicked item and its adapter position in place of the default detail-screen
     * navigation.
     */
    public interface OnItemClickListener {
        void onItemClick(TjListItem item, int position);
    }

}
