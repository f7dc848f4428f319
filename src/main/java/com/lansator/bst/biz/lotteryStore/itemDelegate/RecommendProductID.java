/*
 * Renders one StoreRecommendProduct as a row in a delegated RecyclerView list and opens that
 * product's detail screen when the row is tapped. onCreateViewHolder inflates the row, and its
 * holder binds the views through ButterKnife. onBindViewHolder then fills in the text and chooses
 * which badges and which price, date and status views are visible from the item's fields. Last, it
 * hands the item to the holder, which is also the row's click listener. Holders are recycled, so
 * most of these choices set a visibility in both arms rather than relying on what the layout
 * starts with.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.StoreRecommendProduct;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * [企业店铺里面的推荐产品]
 */
public class RecommendProductID extends AdapterDelegate<StoreRecommendProduct, RecommendProductID.RecommendProductVH> {

    /**
     * Used only to resolve colours for the grade label. onClick takes the clicked view's own
     * context instead.
     */
    private Context context;

    public RecommendProductID(Context context) {
        this.context = context;
    }

    @Override
    public RecommendProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still lets the root's layout params be applied.
        View view = inflater.inflate(R.layout.item_store_recommend_product, parent, false);
        return new RecommendProductVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, StoreRecommendProduct item, RecyclerView.Adapter adapter, RecommendProductVH holder, int position) {
        //头像
        ImageLoader.getInstance().display(item.getHead_url(), holder.expertImgIv);
        //名字
        holder.nameTv.setText(item.getProduct_name());
        //关注人数
        holder.attentionTv.setText(item.getAttention_count() + " 关注");
        //简介
        holder.descTv.setText(item.getProduct_desc());


        // 判断是展示彩币相关  还是 展示自定义类型
        if (TextUtils.isEmpty(item.getWin_info())) {
            //彩币类专家没有胜负信息
            holder.winCountTv.setVisibility(View.GONE);
            holder.winStreakTv.setVisibility(View.GONE);
            //有自定义类型就显示
            if (TextUtils.isEmpty(item.getProduct_typename())) {
                holder.typeTv.setVisibility(View.GONE);
            } else {
                holder.typeTv.setVisibility(View.VISIBLE);
                holder.typeTv.setText(item.getProduct_typename());
                // The background is set again on every bind, so the label looks the same whatever
                // the recycled holder showed before.
                holder.typeTv.setBackgroundResource(R.drawable.red_bounced_solid);
            }
        } else {
            //显示非彩币信息
            holder.typeTv.setVisibility(View.GONE);
            //胜负信息
            if (item.getWin_info().contains("连")) {
                // Win text that contains 连, such as a value like "5连红", goes to the streak view.
                // Any other non-empty text goes to the count view. Exactly one of the two is
                // shown.
                holder.winStreakTv.setVisibility(View.VISIBLE);
                holder.winCountTv.setVisibility(View.GONE);
                holder.winStreakTv.setText(item.getWin_info());
            } else {
                holder.winCountTv.setVisibility(View.VISIBLE);
                holder.winStreakTv.setVisibility(View.GONE);
                holder.winCountTv.setText(item.getWin_info());
            }
        }

        // 显示 重心  绝杀
        if (item.getGrade() == 2) {
            // Grades 2 and 3 each get their own text, outline and colour. Any other grade,
            // including 0 or 1, hides the label.
            holder.gradeTv.setText("重心");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            // Resources.getColor(int) is the form without a theme argument. It resolves the colour
            // through the context stored at construction.
            holder.gradeTv.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else if (item.getGrade() == 3) {
            holder.gradeTv.setText("绝杀");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            holder.gradeTv.setTextColor(context.getResources().getColor(R.color.new_referral_red));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else {
            holder.gradeTv.setVisibility(View.GONE);
        }

        // Concatenating with "" turns the price into its string form, e.g. 12 becomes "12". The
        // text is set before the branches below decide whether priceTv is visible.
        holder.priceTv.setText(item.getNew_price() + "");
        //最新推荐数 大于0代表要展示
        if (item.getNew_count() > 0) {
            // A positive new_count means the product has recent recommendations. The detail button
            // then gives way to the date info plus either a read mark or the price with a count.
            holder.detailTv.setVisibility(View.GONE);
            holder.dateInfoTv.setVisibility(View.VISIBLE);

            // The product type is compared as the string "3". For that type the line starts with
            // the cp_type value, then the match, then the time; other types put the time first and
            // the match after it.
            if ("3".equals(item.getProduct_type())) {
                holder.dateInfoTv.setVisibility(View.VISIBLE);
                holder.dateInfoTv.setText(TextUtil.safeString(item.getCp_type() + "") + " " + TextUtil.safeString(item.getNew_match()) + " " + TextUtil.safeString(item.getNew_match_time()));
            } else {
                holder.dateInfoTv.setText(item.getNew_match_time() + " " + TextUtil.safeString(item.getNew_match()));
            }

            // The user counts as logged in when the session user id is anything but "0". Only a
            // logged-in user whose item reports new_read gets the read mark instead of the price.
            if (!TextUtils.equals(UserSession.getUserId(), "0") && item.isNew_read()) {
                //已登录  已购买   最新推荐
                holder.newPriceView.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.GONE);
                holder.readTv.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space of the NEW image, so neighbouring
                // views keep their position.
                holder.newIv.setVisibility(View.INVISIBLE);
                holder.newCountTv.setVisibility(View.GONE);

            } else {
                //价格
                holder.newPriceView.setVisibility(View.VISIBLE);
                // priceType is hidden, so only the number in priceTv shows inside newPriceView.
                holder.priceType.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.VISIBLE);
                //已阅
                holder.readTv.setVisibility(View.GONE);
                //NEW
                holder.newIv.setVisibility(View.VISIBLE);
                //最新推荐数
                holder.newCountTv.setVisibility(View.VISIBLE);
                // For example, a new_count of 4 shows "4".
                holder.newCountTv.setText(item.getNew_count() + "");
            }
        } else {
            //什么都不显示  只显示一个详情按钮
            holder.newPriceView.setVisibility(View.GONE);
            // A new_count of 0, or any negative count, takes this arm.
            holder.priceTv.setVisibility(View.GONE);
            holder.dateInfoTv.setVisibility(View.GONE);
            holder.readTv.setVisibility(View.GONE);
            holder.newIv.setVisibility(View.GONE);
            holder.newCountTv.setVisibility(View.GONE);
            //详情
            holder.detailTv.setVisibility(View.VISIBLE);
        }
        //满足条件 显示黄钻
        boolean gold = "1".equals(item.getNecessary());
        // Only the exact string "1" shows the gold badge. A null or any other value hides it.
        holder.goldIv.setVisibility(gold ? View.VISIBLE : View.GONE);

        // The listener is set again on every bind, and the holder reads its stored product when
        // tapped. A recycled row therefore opens the item bound to it most recently.
        holder.setProduct(item);
        holder.itemView.setOnClickListener(holder);
    }


    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        // This delegate always asks for 3 grid spans. How much of a grid row that fills depends on
        // the layout manager's span count.
        return 3;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StoreRecommendProduct;
    }

    public int getPriority() {
        return 10;
    }

    /**
     * Holds the row's views and the product bound last, and acts as the row's own click listener.
     */
    static class RecommendProductVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.recommend_expert_img_iv)
        ImageView expertImgIv;
        @BindView(R.id.recommend_name_tv)
        TextView nameTv;
        @BindView(R.id.recommend_attention_tv)
        TextView attentionTv;
        @BindView(R.id.recommend_desc_tv)
        TextView descTv;
        @BindView(R.id.recommend_win_streak_tv)
        TextView winStreakTv;
        @BindView(R.id.recommend_win_count_tv)
        TextView winCountTv;
        @BindView(R.id.recommend_expert_main_match_1_tv)
        TextView mainMatch1Tv;
        @BindView(R.id.recommend_expert_main_match_2_tv)
        TextView mainMatch2Tv;
        @BindView(R.id.recommend_expert_main_match_3_tv)
        TextView mainMatch3Tv;
        @BindView(R.id.recommend_expert_product_count_tv)
        TextView productCountTv;
        @BindView(R.id.recommend_expert_main_match_layout)
        LinearLayout mainMatchLayout;
        @BindView(R.id.recommend_expert_product_new_iv)
        GifImageView newIv;
        @BindView(R.id.recommend_expert_date_info_tv)
        TextView dateInfoTv;
        @BindView(R.id.new_price_view)
        LinearLayout newPriceView;
        @BindView(R.id.price_type)
        TextView priceType;
        @BindView(R.id.recommend_expert_price_tv)
        TextView priceTv;
        @BindView(R.id.recommend_expert_read_tv)
        TextView readTv;
        @BindView(R.id.recommend_expert_start_tv)
        TextView starTv;
        @BindView(R.id.recommend_expert_type_tv)
        TextView typeTv;
        @BindView(R.id.recommend_expert_detail_tv)
        TextView detailTv;
        @BindView(R.id.recommend_expert_gold_iv)
        ImageView goldIv;
        @BindView(R.id.recommend_expert_grade_tv)
        TextView gradeTv;
        @BindView(R.id.recommend_expert_new_count_tv)
        TextView newCountTv;

        /**
         * Null until the first bind. onClick ignores taps until a product has been set.
         */
        private StoreRecommendProduct product;

        public RecommendProductVH(View itemView) {
            super(itemView);
            // Fills every @BindView field and fails if any view is missing, so it must run before
            // any field is used.
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(StoreRecommendProduct product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            if (null == product) {
                return;
            }
            Context context = v.getContext();
            // Goes on only when checkLoginOrRedirect returns true. The cast requires the row's
            // context to be an Activity.
            if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                // The string product id is parsed as a long and narrowed to int for the intent,
                // e.g. "1024" becomes 1024.
                Intent intent = BstProductDetailActivity.createIntent(context,
                        (int) NumberUtils.parseLong(product.getProduct_id()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
