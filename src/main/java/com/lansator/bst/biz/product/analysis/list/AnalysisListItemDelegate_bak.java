/*
 * Adapter delegate that claims TjListItem rows which are not rebate items while UserSession does
 * not report analysis as hidden, inflates the analysis row layout into an AnalysisHolder, and
 * fills it from the model on each bind. Most conditional widgets are set to visible or gone in
 * both branches, so a recycled row does not keep state from its previous item. The price text is
 * picked from the status code, and then the model and both click listeners are copied into the
 * holder. The holder routes clicks: the cart icon goes to the image listener, the grade badge
 * opens GradeDescPopup, and any other click goes to the item listener or opens the detail screen,
 * then marks the item read.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.common.cache.TjAnalysisIdCache;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.span.ClickableMovementMethod;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.tjInfo.TjItemConfidenceEntity;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class AnalysisListItemDelegate_bak extends AdapterDelegate<TjListItem,AnalysisListItemDelegate_bak.AnalysisHolder> {

    /**
     * Copied into each holder during bind; when null, a row click opens AnalysisDetailActivity
     * instead.
     */
    private ItemClickListener itemClickListener;
    /**
     * Copied into each holder during bind; when null, taps on the cart icon do nothing.
     */
    private ImageClickListener imageClickListener;

    /**
     * Only rows bound after this call see the new listener, because onBindViewHolder is where it
     * is copied into the holder.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public AnalysisHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; the RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_analysis_list, parent, false);
        return new AnalysisHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull TjListItem model, @NonNull RecyclerView.Adapter adapter, @NonNull AnalysisHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final int color = ContextCompat.getColor(context, R.color.main_color);
        TextView mTitleTv = holder.mTitleTv;
        // First pass at the title uses the main color, and image clicks inside it are handled by
        // an empty callback.
        mTitleTv.setText(model.getTitleContent(context, color,
                mTitleTv, new ImageClickSpan.SpanImageClickListener() {
                    @Override
                    public void onImageClick(String url, View view) {
                    }

                }));

        // Clickable spans in the title need a movement method to receive touches.
        // setMovementMethod also makes the TextView clickable and long-clickable, so both are
        // switched back off.
        if (model.isShowStarDesc()) {
            holder.mTitleTv.setMovementMethod(ClickableMovementMethod.getInstance());
            holder.mTitleTv.setClickable(false);
            holder.mTitleTv.setLongClickable(false);
        } else {
            holder.mTitleTv.setMovementMethod(null);
        }
        holder.mDeadlineTv.setText(model.getOtherInfo());
        // An empty or null head image hides the whole expert block, name included.
        if (TextUtils.isEmpty(model.getHeadImg())) {
            holder.mExpertLl.setVisibility(View.GONE);
        } else {
            holder.mExpertLl.setVisibility(View.VISIBLE);
            holder.mExpertTv.setText(model.getExpertName());
            ImageLoader.displayCircle(model.getHeadImg(), holder.mExpertIv);
        }

        // Grade codes "1", "2" and "3" each select a badge drawable; any other value, null
        // included, hides the badge, since TextUtils.equals returns false for null.
        if (TextUtils.equals(model.getGrade(), "1")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_jh);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(model.getGrade(), "2")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_zx);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(model.getGrade(), "3")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_js);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else {
            holder.gradeIv.setVisibility(View.GONE);
        }

        holder.mHitIv.setVisibility(model.isHit() ? View.VISIBLE : View.GONE);
        // Used by the switch below; a switch on a String throws NullPointerException for null, so
        // getStatus must return a value here.
        final String status = model.getStatus();
        // 显示new
        holder.mNewIv.setVisibility(model.showNew(context) ? View.VISIBLE : View.GONE);
        // 显示hot
        if (model.isHot()) {
            holder.mHotIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayWithPlaceholder(model.getHotIcon(), holder.mHotIv, 0);
        } else {
            holder.mHotIv.setVisibility(View.GONE);
        }
        // 处理专家推荐与权重
        if (model.getConfidence() == null && TextUtils.isEmpty(model.getUseRate()) && TextUtils.isEmpty(model.getIsCp())){
            holder.mExpertRecommendLl.setVisibility(View.GONE);
        } else {
            holder.mExpertRecommendLl.setVisibility(View.VISIBLE);
            if (model.getConfidence() == null) {
                holder.mExpertRecommendTitleTv.setVisibility(View.GONE);
                holder.mExpertRecommendStarTv.setVisibility(View.GONE);
            } else {
                holder.mExpertRecommendTitleTv.setVisibility(View.VISIBLE);
                holder.mExpertRecommendStarTv.setVisibility(View.VISIBLE);
                TjItemConfidenceEntity entity = model.getConfidence();
                holder.mExpertRecommendTitleTv.setText(entity.getTitle());
                holder.mExpertRecommendStarTv.setText(entity.getStar());
                // The second argument is opaque red in ARGB form, passed as the default color.
                int v = SpanUtil.parseColor(entity.getColor(), 0xffFF0000);
                holder.mExpertRecommendStarTv.setTextColor(v);
            }

            //权重
            if (TextUtils.isEmpty(model.getUseRate())) {
                holder.mUseRateTv.setVisibility(View.GONE);
            } else {
                holder.mUseRateTv.setVisibility(View.VISIBLE);
                holder.mUseRateTv.setText(model.getUseRate());
            }
            //CP
            if (TextUtils.isEmpty(model.getIsCp())) {
                holder.mCpTv.setVisibility(View.GONE);
            } else {
                holder.mCpTv.setVisibility(View.VISIBLE);
                holder.mCpTv.setText(model.getIsCp());
            }
        }

        // Cart, original price and VIP price are hidden before the switch, so only status "0" can
        // show the two prices again and a recycled row does not keep them.
        holder.mCartIv.setVisibility(View.GONE);
        holder.mOriPriceTv.setVisibility(View.GONE);
        holder.mVipPriceTv.setVisibility(View.GONE);
        // Status "0" shows the price with optional original and VIP prices, "1" marks the price
        // selected with a fixed label, "2" hides it, "3" and "4" show fixed labels, and anything
        // else shows the plain price.
        switch (status) {
            case "0":// 可购买
                holder.mPriceTv.setVisibility(View.VISIBLE);
                // The selected state here feeds the ColorStateList applied to this TextView at the
                // end of bind; only status "1" sets it to true.
                holder.mPriceTv.setSelected(false);
                final String itemPrice = model.getPrice();
                // Formats the price through the global_price_unit string resource, which takes the
                // price as its only argument.
                holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, itemPrice));
                if (!TextUtils.isEmpty(model.getOriginalPrice())) {
                    holder.mOriPriceTv.setVisibility(View.VISIBLE);
                    holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, model.getOriginalPrice()));
                }
                if (!TextUtils.isEmpty(model.getVipPrice())) {
                    holder.mVipPriceTv.setVisibility(View.VISIBLE);
                    holder.mVipPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, model.getVipPrice()));
                }
                break;
            case "1":// 已购买
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setText("已查阅");
                break;
            case "2":
                holder.mPriceTv.setVisibility(View.GONE);
                break;
            case "3":// 可查阅
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText("可查阅");
                break;
            case "4":// 免费观看
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText("限免");
                break;
            default:// 正常显示价格
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit,model.getPrice()));
                break;
        }

        // Stored after all views are filled; onClick ignores clicks while item is still null,
        // meaning before the first bind.
        holder.item = model;
        holder.itemClickListener = itemClickListener;
        holder.imageClickListener = imageClickListener;
        // The main color and the gray selector are the defaults, and free-style items swap both
        // for the blue pair.
        int color2 = ContextCompat.getColor(context, R.color.main_color);
        context.getResources().getColorStateList(R.color.selector_main_color_gray);
        ColorStateList priceColor = ContextCompat.getColorStateList(context, R.color.selector_main_color_gray);
        if (model.getStyle() == TjListItem.STYLE_FREE) {
            color2 = ContextCompat.getColor(context, R.color.free_tj_blue);
            priceColor = ContextCompat.getColorStateList(context, R.color.selector_blue_gray);
        }
        TextView mTitleTv2 = holder.mTitleTv;
        // Rebuilds the title with the style-dependent color, which replaces the title text set at
        // the start of this method.
        mTitleTv2.setText(model.getTitleContent(context, color2, mTitleTv2));
        holder.mPriceTv.setTextColor(priceColor);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // The argument is a single list entry despite its name. Rebate items, and every item while
        // analysis is hidden, are not claimed by this delegate.
        return items instanceof TjListItem && !((TjListItem)items).isRebate() && !UserSession.isAnalysisHidden();
    }

    /**
     * position comes from getAdapterPosition at click time and can be RecyclerView.NO_POSITION,
     * which is -1, if the row is pending a layout update.
     */
    public interface ItemClickListener {
        void onItemClick(TjListItem tjListItem, int position);
    }

    /**
     * Receives the bound model and the tapped cart icon.
     */
    public interface ImageClickListener {
        void onImageClick3(TjListItem entity, ImageView imageView);
    }

    /**
     * Holds the bound row views plus the model and listeners from the last bind, and handles
     * clicks for the row, the cart icon and the grade badge.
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
        @BindView(R.id.hit_iv)
        ImageView mHitIv;
        @BindView(R.id.expert_ll)
        LinearLayout mExpertLl;
        @BindView(R.id.new_iv)
        ImageView mNewIv;
        @BindView(R.id.hot_iv)
        ImageView mHotIv;
        @BindView(R.id.cart_iv)
        ImageView mCartIv;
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
        @BindView(R.id.use_rate_tv)
        TextView mUseRateTv;
        @BindView(R.id.expert_recommend_ll)
        LinearLayout mExpertRecommendLl;
        @BindView(R.id.expert_recommend_title_tv)
        TextView mExpertRecommendTitleTv;
        @BindView(R.id.expert_recommend_star_tv)
        TextView mExpertRecommendStarTv;
        @BindView(R.id.cp_tv)
        TextView mCpTv;

        /**
         * Set on every bind and null before the first one.
         */
        public TjListItem item;
        private ItemClickListener itemClickListener;
        private ImageClickListener imageClickListener;

        public AnalysisHolder(final View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, so the fields are usable from the next
            // line on.
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's flags with strike-through plus anti-alias, so the
            // original price is drawn crossed out.
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // One listener serves the row, the cart icon and the grade badge; onClick tells them
            // apart by view id.
            itemView.setOnClickListener(this);
            mCartIv.setOnClickListener(this);
            gradeIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.cart_iv:
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick3(item, (ImageView) view);
                    }
                    break;
                case R.id.grade_iv:
                    // An empty or null grade description shows no popup.
                    if (item != null && !TextUtils.isEmpty(item.getGradeDesc())) {
                        GradeDescPopup.showGradeDesc(item.getGradeDesc(),view);
                    }
                    break;
                default:
                    // With no item listener, the row opens the detail screen for the item's id by
                    // itself.
                    if (itemClickListener == null) {
                        view.getContext().startActivity(AnalysisDetailActivity.createIntent(view.getContext(), item.getId()));
                    } else {
                        itemClickListener.onItemClick(item, getAdapterPosition());
                    }
                    // 标记已查阅
                    TjAnalysisIdCache.getInstance(view.getContext()).markRead(view.getContext(), item);
                    // Hides the new badge right away, without waiting for a rebind.
                    mNewIv.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
