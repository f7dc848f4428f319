/*
 * Renders TjListItem entries as analysis rows in a RecyclerView, for items that are not rebates
 * while restricted mode is off. onCreateViewHolder inflates the row and the holder binds its views
 * and click handling. onBindViewHolder fills the title, expert, badges, recommendation block and
 * price (chosen by item status), then copies the item and the delegate's two listeners onto the
 * holder. The holder's onClick sends cart taps to ImageClickListener and grade-badge taps to a
 * popup. Other taps go to ItemClickListener, or open the detail screen when none is set, and then
 * mark the item read. A listener set after a row is bound reaches that row only on its next bind.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

public class AnalysisListItemDelegate2 extends
        AdapterDelegate<TjListItem, AnalysisListItemDelegate2.AnalysisHolder> {


    /**
     * Both listeners may stay null; they are handed to a holder only when it is bound, and onClick
     * checks each one for null.
     */
    private ItemClickListener itemClickListener;
    private ImageClickListener imageClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_analysis_list2, parent, false);
        return new AnalysisHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, TjListItem item,
                                    RecyclerView.Adapter adapter, @NonNull AnalysisHolder holder,
                                    int position) {
        Context context = holder.itemView.getContext();
        int defColor = ContextCompat.getColor(context, R.color.main_color);

        // This title, built with the default colour and an image listener that does nothing, is
        // replaced at the end of the method by a second getTitleContent call using the
        // style-dependent highlight colour.
        holder.mTitleTv.setText(item.getTitleContent(context, defColor, holder.mTitleTv, new ImageClickSpan.SpanImageClickListener() {
            @Override
            public void onImageClick(String url, View view) {
            }
        }));

        // 显示星级说明时，标题内的链接可点击
        if (item.isShowStarDesc()) {
            // Installing a movement method makes a TextView clickable and long-clickable, so both
            // are switched back off, leaving ordinary taps to the row.
            holder.mTitleTv.setMovementMethod(ClickableMovementMethod.getInstance());
            holder.mTitleTv.setClickable(false);
            holder.mTitleTv.setLongClickable(false);
        } else {
            // Rows are recycled, so a movement method left over from an earlier item with star
            // descriptions has to be removed here.
            holder.mTitleTv.setMovementMethod(null);
        }
        holder.mDeadlineTv.setText(item.getOtherInfo());
        // The whole expert block depends only on the head image; a name without an image is not
        // shown.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            holder.mExpertLl.setVisibility(View.GONE);
        } else {
            holder.mExpertLl.setVisibility(View.VISIBLE);
            holder.mExpertTv.setText(item.getExpertName());

            ImageLoader.displayCircle(item.getHeadImg(), holder.mExpertIv);
        }
        // Grades "1", "2" and "3" each pick one badge drawable; any other value, null included,
        // hides the badge (TextUtils.equals treats null safely).
        if (TextUtils.equals(item.getGrade(), "1")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_jh);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(), "2")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_zx);
            holder.gradeIv.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(item.getGrade(), "3")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_js);
            holder.gradeIv.setVisibility(View.VISIBLE);

        } else {
            holder.gradeIv.setVisibility(View.GONE);
        }

        holder.mHitIv.setVisibility(item.isHit() ? View.VISIBLE : View.GONE);
        // Status drives the switch further down; switching on a null String throws
        // NullPointerException, so getStatus() must not return null.
        String status = item.getStatus();
        holder.mNewIv.setVisibility(item.showNew(context) ? View.VISIBLE : View.GONE);
        if (item.isHot()) {
            holder.mHotIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayWithPlaceholder(item.getHotIcon(), holder.mHotIv, 0);
        } else {
            holder.mHotIv.setVisibility(View.GONE);
        }
        // The recommendation block is hidden only when confidence, use rate and CP text are all
        // absent. For example, confidence null, use rate "85%" and empty CP text show the block
        // with only the use-rate line visible.
        if (item.getConfidence() == null && TextUtils.isEmpty(item.getUseRate()) && TextUtils.isEmpty(item.getIsCp())
                ) {
            holder.mExpertRecommendLl.setVisibility(View.GONE);

        } else {
            holder.mExpertRecommendLl.setVisibility(View.VISIBLE);
            if (item.getConfidence() == null) {
                holder.mExpertRecommendTitleTv.setVisibility(View.GONE);
                holder.mExpertRecommendStarTv.setVisibility(View.GONE);
            } else {
                holder.mExpertRecommendTitleTv.setVisibility(View.VISIBLE);
                holder.mExpertRecommendStarTv.setVisibility(View.VISIBLE);


                TjItemConfidenceEntity confidence = item.getConfidence();

                holder.mExpertRecommendTitleTv.setText(confidence.getTitle());
                holder.mExpertRecommendStarTv.setText(confidence.getStar());
                // The star colour comes from confidence.getColor(), with Color.RED handed to
                // SpanUtil.parseColor as the default.
                int color = SpanUtil.parseColor(confidence.getColor(), Color.RED);
                holder.mExpertRecommendStarTv.setTextColor(
                        color
                );
            }

            if (TextUtils.isEmpty(item.getUseRate())) {
                holder.mUseRateTv.setVisibility(View.GONE);

            } else {
                holder.mUseRateTv.setVisibility(View.VISIBLE);
                holder.mUseRateTv.setText(item.getUseRate());
            }
            if (TextUtils.isEmpty(item.getIsCp())) {
                holder.mCpTv.setVisibility(View.GONE);

            } else {
                holder.mCpTv.setVisibility(View.VISIBLE);
                holder.mCpTv.setText(item.getIsCp());
            }
        }
        // These three views are reset on every bind so a recycled row never keeps another item's
        // prices; only status "0" shows the two price views again, and the cart icon stays hidden
        // in this method.
        holder.mCartIv.setVisibility(View.GONE);
        holder.mOriPriceTv.setVisibility(View.GONE);
        holder.mVipPriceTv.setVisibility(View.GONE);

        // Status "0" shows the price plus optional original and VIP prices, "1" shows a selected
        // "viewed" label, "2" hides the price, "3" shows "viewable", "4" shows "limited free", and
        // any other value shows just the price.
        switch (status) {
            case "0": // 销售
                holder.mPriceTv.setVisibility(View.VISIBLE);
                // Selection state picks the colour from the state list applied to mPriceTv at the
                // end of the method; only status "1" sets it to true.
                holder.mPriceTv.setSelected(false);
                // The price string is passed into the global_price_unit format; a price of "10" is
                // shown as that resource with "10" filled in.
                holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));
                //原价
                if (!TextUtils.isEmpty(item.getOriginalPrice())) {
                    holder.mOriPriceTv.setVisibility(View.VISIBLE);
                    holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getOriginalPrice()));
                }
                //vip价格
                if (!TextUtils.isEmpty(item.getVipPrice())) {
                    holder.mVipPriceTv.setVisibility(View.VISIBLE);
                    holder.mVipPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getVipPrice()));
                }
                break;
            case "1": // 已查阅
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setText("已查阅");
                break;
            case "2":
                holder.mPriceTv.setVisibility(View.GONE);
                //不显示了
                break;
            case "3" :
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText("可查阅");
                break;
            case "4"://限免4
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText("限免");
                break;
            default:
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));
                break;
        }
        // Refreshed on every bind so that onClick acts on the item now shown and on the latest
        // listeners.
        holder.item = item;
        holder.itemClickListener = itemClickListener;
        holder.imageClickListener = imageClickListener;

        int highLightColor = ContextCompat.getColor(context, R.color.main_color);
        context.getResources().getColorStateList(R.color.selector_main_color_gray);
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.selector_main_color_gray);
        // Free-expert items swap both the title highlight and the price colour list from the main
        // colour to blue.
        if (item.getStyle() == TjListItem.STYLE_FREE) {//免费专家
            highLightColor = ContextCompat.getColor(context, R.color.free_tj_blue);
            colorStateList = ContextCompat.getColorStateList(context, R.color.selector_blue_gray);
        }

        // This second title call comes after the movement method was chosen, and its text is the
        // one that stays on screen.
        holder.mTitleTv.setText(item.getTitleContent(context, highLightColor, holder.mTitleTv));
        // Applied after the switch has set the selected state, so the list resolves the price
        // colour from that state.
        holder.mPriceTv.setTextColor(colorStateList);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Rebate items, and every item while restricted mode is on, are left for other delegates;
        // the mode is checked at each call.
        return item instanceof TjListItem && !((TjListItem) item).isRebate() && !UserSession.isRestrictedMode();
    }

    /**
     * Holds the row's views plus the item and listeners from the last bind; one onClick serves the
     * row, the cart icon and the grade badge.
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

        /**
         * Null until the first bind; onClick ignores taps until then.
         */
        public TjListItem item;
        @BindView(R.id.expert_recommend_ll)
        LinearLayout mExpertRecommendLl;
        @BindView(R.id.expert_recommend_title_tv)
        TextView mExpertRecommendTitleTv;
        @BindView(R.id.expert_recommend_star_tv)
        TextView mExpertRecommendStarTv;
        @BindView(R.id.cp_tv)
        TextView mCpTv;
        private ItemClickListener itemClickListener;
        private ImageClickListener imageClickListener;

        public AnalysisHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all paint flags, so strike-through and anti-alias are the only
            // ones kept, drawing the original price struck out.
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // All three registrations use this holder, and onClick tells them apart by view id.
            itemView.setOnClickListener(this);
            mCartIv.setOnClickListener(this);
            gradeIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item == null) return;
            final int id = v.getId();
            // Cart taps stop here even with no listener set, so they never open the detail screen
            // or mark the item read.
            if (id == R.id.cart_iv) {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick2(item, (ImageView) v);
                }
                return;
            }
            if (id == R.id.grade_iv) {
                // The popup appears only when the item has grade description text.
                if (item == null || TextUtils.isEmpty(item.getGradeDesc())) return;
                GradeDescPopup.showGradeDesc(item.getGradeDesc(), v);
                return;
            }

            // Without a listener, tapping the row opens the detail activity for this item's id.
            if (itemClickListener == null) {
                v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), item.getId()));
            } else {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while adapter changes
                // are still pending layout.
                itemClickListener.onItemClick(item, getAdapterPosition());
            }


            //去除new标志
            TjAnalysisIdCache.getInstance(v.getContext()).markRead(v.getContext(), item);
            // Runs after either path above; hiding the badge here updates the row at once without
            // waiting for a rebind.
            mNewIv.setVisibility(View.GONE);
        }
    }

    /**
     * Receives a row tap with the bound item and its adapter position, in place of opening the
     * detail screen.
     */
    public interface ItemClickListener {
        void onItemClick(TjListItem item, int position);
    }

    /**
     * Receives cart-icon taps with the bound item and the tapped icon.
     */
    public interface ImageClickListener {
        void onImageClick2(TjListItem item, ImageView imageView);
    }
}
