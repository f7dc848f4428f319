/*
 * Binds one ProductListItem into a product card. The card shows a rounded image, rebate badge,
 * gold marker, grade tag, price, match line and result line. Every view whose content is optional
 * has its visibility set on each bind, so recycled holders do not keep a previous item's state.
 * Clicks go through one shared listener, which reads the item from the row's tag and opens the
 * product detail screen only when the login check passes.
 */
package com.lansator.bst.biz.home.user;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class MemberProductListItemDelegate extends AdapterDelegate<ProductListItem,MemberProductListItemDelegate.ProductHolder> {

    Activity activity;

    public MemberProductListItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_member_product_list, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // CenterCrop runs before the rounded-corner transform, so the corners are cut from the
        // already cropped image.
        Glide.with(activity).load(item.getHeadUrl())
                .transform(new CenterCrop(activity), new RoundedCornerTransform(activity, 4))
                .error(0).placeholder(0).crossFade().into(holder.imgIv);
        //大于0格式为：返+rebate+元
        //等于0不显示该view
        holder.save_price_tv.setText("返" + item.getRebate() + "元");
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift between
        // items with and without a rebate.
        holder.save_price_tv.setVisibility(item.getRebate() == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.nameTv.setText(item.getProductName());
        // Also INVISIBLE, so the name and image positions stay the same whether or not the item is
        // gold.
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.INVISIBLE);
        holder.descTv.setText(item.getProductDesc().trim());

        // 2:重心  3:绝杀
        if (TextUtils.equals(item.getGrade(), ProductListItem.GRADE_CORE)) {
            holder.gradeTv.setText("重心");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            holder.gradeTv.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(), ProductListItem.GRADE_LAST_HIT)) {
            holder.gradeTv.setText("绝杀");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            holder.gradeTv.setTextColor(ContextCompat.getColor(activity, R.color.new_referral_red));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else {
            // Any grade other than the two constants removes the tag with GONE.
            holder.gradeTv.setVisibility(View.GONE);
        }

        holder.discount_price_tv.setText("¥" + item.getNewPrice());

        String tjInfo;
        // The order of the two parts depends on the flag. SMG items show the match name and then
        // the time; others show the time and then the type, joined by one space.
        if (item.isSMG()) {
            tjInfo = String.format("%s %s", item.getNewMatch(), item.getNewMatchTime());
        } else {
            tjInfo = String.format("%s %s", item.getNewMatchTime(), item.getTjType());
        }
        holder.tjInfoTv.setText(tjInfo);

        // The text above is set even when the line ends up hidden.
        if (item.hasNew()) {
            holder.tjInfoTv.setVisibility(View.VISIBLE);
        } else {
            holder.tjInfoTv.setVisibility(View.GONE);
        }

        // Win info has priority and the product type name is the fallback. When both are empty the
        // line is removed.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            if (TextUtils.isEmpty(item.getProductTypename())){
                holder.winInfoTv.setVisibility(View.GONE);
            } else {
                holder.winInfoTv.setVisibility(View.VISIBLE);
                holder.winInfoTv.setText(item.getProductTypename());
            }
        } else {
            // This branch sets the view back to VISIBLE, since a recycled holder may have hidden it
            // earlier.
            holder.winInfoTv.setVisibility(View.VISIBLE);
            holder.winInfoTv.setText(item.getWinInfo());
        }

        // The tag carries the item to the shared itemClickListener, since that single instance
        // serves every row.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof ProductListItem;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, which uses
     * MemberProductListItemDelegate$ProductHolder_ViewBinding.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.save_price_tv)
        TextView save_price_tv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.start_tv)
        TextView startTv;
        @BindView(R.id.grade_tv)
        TextView gradeTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.discount_price_tv)
        TextView discount_price_tv;

        ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One listener shared by all rows. Views without a ProductListItem tag are ignored, and
     * checkLoginOrRedirect decides whether the detail screen opens.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof ProductListItem)) {
                return;
            }
            ProductListItem item = (ProductListItem) v.getTag();
            if (AppHelper.checkLoginOrRedirect(activity)) {
                // The string product id is converted with NumberUtils.toInt before the detail
                // intent is built.
                Intent intent = BstProductDetailActivity.createIntent(activity, NumberUtils.toInt(item.getProductId()));
                activity.startActivity(intent);
            }
        }
    };

}
