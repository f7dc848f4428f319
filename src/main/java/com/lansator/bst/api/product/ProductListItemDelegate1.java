/*
 * Shows ProductListItem entries as RecyclerView rows through an AdapterDelegate.
 * onCreateViewHolder inflates the row layout into a ProductHolder whose views are bound by id, and
 * onBindViewHolder fills those views from the item. Binding stores the item both as the row's view
 * tag and in the holder. The shared click listener reads the tag back to either pass the item to
 * an ItemClickListener or open the product detail screen. applyStyle gives an alternative look
 * that depends on the item last bound.
 */
package com.lansator.bst.api.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.util.NumberUtils;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 推荐贴适配器
 */

public class ProductListItemDelegate1 extends AdapterDelegate<ProductListItem, ProductListItemDelegate1.ProductHolder>{
    /**
     * Used as the context for image loading, string and color lookup, and for starting the detail
     * screen.
     */
    private Activity activity;
    /**
     * Only chooses the row background, and it is read at bind time, so a change affects rows bound
     * afterwards.
     */
    private boolean analysisMode;
    /**
     * When null, a row click opens the detail screen instead of calling a listener.
     */
    private ItemClickListener itemClickListener;

    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
    }

    public ProductListItemDelegate1(Activity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getSpanSize(GridLayoutManager manager) {
        return super.getSpanSize(manager);
    }

    @Override
    public boolean isForViewType(@NonNull Object obj) {
        return obj instanceof ProductListItem;
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates without attaching to parent because the RecyclerView adds the row view itself.
        View view=inflater.inflate(R.layout.item_product_list_normal1,parent,false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // Holders are reused across items, so most views below are set explicitly on each branch
        // to avoid showing values left from a previous item.
        holder.itemView.setBackgroundResource(analysisMode?R.drawable.bg_analysis_item:R.drawable.selector_solid_white_gray);

        // Loads the head image center-cropped and then rounded, and shows the gray shape while
        // loading and on failure.
        Glide.with(activity).load(item.getHeadUrl()).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(activity), new RoundedCornerTransform(activity, 3)}).error(R.drawable.shape_solid_gray).placeholder(R.drawable.shape_solid_gray).crossFade().into(holder.imgIv);

        holder.nameTv.setText(item.getProductNameSp(activity));

        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);

        holder.descTv.setText(item.getProductDesc());

        // TextUtils.equals treats a null grade as unequal to each constant, so a missing or
        // unknown grade hides the badge.
        if (TextUtils.equals(item.getGrade(),ProductListItem.GRADE_CORE)){
            holder.gradeTv.setText("重心");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            holder.gradeTv.setTextColor(ContextCompat.getColor(activity,R.color.main_color));
            holder.gradeTv.setVisibility(View.VISIBLE);
        }
        else if (TextUtils.equals(item.getGrade(),ProductListItem.GRADE_LAST_HIT)){
            holder.gradeTv.setText("绝杀");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            holder.gradeTv.setTextColor(ContextCompat.getColor(activity,R.color.new_referral_red));
            holder.gradeTv.setVisibility(View.VISIBLE);
        }
        else {
            holder.gradeTv.setVisibility(View.GONE);
        }

        // The new-count text and its animated icon are shown or hidden together.
        if (item.hasNew()){
            holder.newCountTv.setVisibility(View.VISIBLE);
            holder.newIv.setVisibility(View.VISIBLE);
            holder.newCountTv.setText(item.getNewCount());
        }
        else {
            holder.newCountTv.setVisibility(View.GONE);
            holder.newIv.setVisibility(View.GONE);
        }

        // When isSMG is true the text is getNewMatch then getNewMatchTime, otherwise
        // getNewMatchTime then getTjType, joined by one space. String.format prints a null part as
        // the text null.
        String info =item.isSMG() ? String.format("%s %s", item.getNewMatch(), item.getNewMatchTime()) : String.format("%s %s", item.getNewMatchTime(), item.getTjType());
        holder.infoTv.setText(info);

        // detailTv is hidden on both paths; newTjLl appears only when the item has something new.
        if (item.hasNew()){
            holder.detailTv.setVisibility(View.GONE);
            holder.newTjLl.setVisibility(View.VISIBLE);

            // An already-read item shows the read marker instead of any price.
            if (item.isNewRead()){
                holder.readTv.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.GONE);
                holder.vipPriceTv.setVisibility(View.GONE);
            }
            else {
                holder.readTv.setVisibility(View.GONE);

                holder.priceTv.setVisibility(View.VISIBLE);
                // The price is inserted into the global_price_unit string resource. The VIP price
                // below uses the same format and appears only when non-empty.
                holder.priceTv.setText(activity.getString(R.string.global_price_unit,item.getNewPrice()));

                if (TextUtils.isEmpty(item.getVipPrice())){
                    holder.vipPriceTv.setVisibility(View.GONE);
                }
                else {
                    holder.vipPriceTv.setVisibility(View.VISIBLE);
                    holder.vipPriceTv.setText(activity.getString(R.string.global_price_unit,item.getVipPrice()));
                }
            }
        }
        else {
            holder.detailTv.setVisibility(View.GONE);
            holder.readTv.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
            holder.newTjLl.setVisibility(View.GONE);
        }

        // Win info takes precedence. When it is empty the product type name is used, and when both
        // are empty the view is hidden.
        if (TextUtils.isEmpty(item.getWinInfo())){
            if (TextUtils.isEmpty(item.getProductTypename())){
                holder.winCountTv.setVisibility(View.GONE);
            }
            else {
                holder.winCountTv.setVisibility(View.VISIBLE);
                holder.winCountTv.setText(item.getProductTypename());
            }
        }
        else {
            holder.winCountTv.setVisibility(View.VISIBLE);
            holder.winCountTv.setText(item.getWinInfo());
        }

        if (TextUtils.isEmpty(item.getRefund())) {
            holder.refundTv.setVisibility(View.GONE);
        }else{
            holder.refundTv.setVisibility(View.VISIBLE);
            holder.refundTv.setText(item.getRefund());
        }

        holder.mPresentTv.setVisibility(item.isPresent() ? View.VISIBLE : View.GONE);

        // The tag carries the item to rowClickListener, which reads it back on click; holder.item
        // keeps it for applyStyle.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(rowClickListener);
        holder.item = item;

        // Runs last so it overrides whatever price visibility the branches above chose.
        if (UserSession.shouldHidePrice()) {
            holder.priceTv.setVisibility(View.GONE);
            holder.vipPriceTv.setVisibility(View.GONE);
        }
    }

    /**
     * One listener instance serves every row and identifies the row only through the view's tag.
     */
    private View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof ProductListItem) {
                ProductListItem item = (ProductListItem) v.getTag();
                if (itemClickListener == null) {
                    // Without a listener, the product id is converted with NumberUtils.toInt and
                    // passed to the detail screen's intent factory.
                    Intent intent = BstProductDetailActivity.createIntent(activity, NumberUtils.toInt(item.getProductId()));
                    activity.startActivity(intent);
                } else {
                    itemClickListener.onItemClick((ProductListItem) v.getTag());
                }
            }
        }
    };

    /**
     * Lets the screen using this delegate handle a row click itself instead of the default detail
     * navigation.
     */
    public interface ItemClickListener {
        void onItemClick(ProductListItem item);
    }

    public static class ProductHolder extends RecyclerView.ViewHolder{
        /**
         * Item last bound into this holder; it is null until onBindViewHolder runs and is read by
         * applyStyle.
         */
        ProductListItem item;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.attention_tv)
        TextView attentionTv;
        @BindView(R.id.start_tv)
        TextView startTv;
        @BindView(R.id.grade_tv)
        TextView gradeTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_count_tv)
        TextView newCountTv;
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.win_streak_tv)
        TextView winStreakTv;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.info_layout)
        LinearLayout infoLayout;
        @BindView(R.id.new_tj_ll)
        LinearLayout newTjLl;
        @BindView(R.id.vip_price_tv)
        TextView vipPriceTv;
        @BindView(R.id.refund_tv)
        TextView refundTv;
        @BindView(R.id.present_tv)
        TextView mPresentTv;
        @BindView(R.id.label_iv)
        ImageView labelIv;

        /**
         * ButterKnife.bind must run before the rotation because it fills winStreakTv. The
         * 20-degree rotation is applied once per holder, not on each bind.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ViewHelper.setRotation(winStreakTv,20.0F);
        }

        /**
         * Restyles the row with fixed colors and backgrounds and shows the label image of the
         * bound item. It hides refundTv and mPresentTv, which onBindViewHolder may show, so
         * calling it after binding keeps them hidden until the next bind.
         */
        public void applyStyle() {
            int goldPriceColor = Color.parseColor("#d2ab5b");

            newTjLl.setBackgroundResource(R.drawable.shape_solid_very_light_orange_r2);
            infoTv.setTextColor(Color.parseColor("#666666"));
            priceTv.setTextColor(goldPriceColor);
            vipPriceTv.setTextColor(goldPriceColor);
            vipPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tj_item_vip_world_vip, 0);

            // Without a bound item, or when the label is empty, the label image stays hidden.
            if (item != null && !TextUtils.isEmpty(item.getLabel())) {
                labelIv.setVisibility(View.VISIBLE);
                com.lansator.bst.util.ImageLoader.display2(item.getLabel(), labelIv);
            } else {
                labelIv.setVisibility(View.GONE);
            }

            refundTv.setVisibility(View.GONE);
            mPresentTv.setVisibility(View.GONE);
        }
    }
}
