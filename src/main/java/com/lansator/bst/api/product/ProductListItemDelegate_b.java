/*
 * Turns each ProductListItem into a list row. onCreateViewHolder inflates the row and binds its
 * views into ProductHolder, then onBindViewHolder fills them from the item. All rows share the
 * activity, used for images, strings and navigation, the highlighted flag that picks the row
 * background, and one click listener. A click reads the item back from the row's tag. It is handed
 * to the registered OnProductClickListener, or opens the product detail screen if none is set. For
 * VIP sessions the price views are hidden after all other binding.
 */
package com.lansator.bst.api.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.core.UserSession;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProductListItemDelegate_b extends AdapterDelegate<ProductListItem, ProductListItemDelegate_b.ProductHolder> {
    private Activity activity;

    /**
     * Read on every bind, so a change applies only to rows bound afterwards and not to rows
     * already on screen.
     */
    private boolean highlighted;

    public ProductListItemDelegate_b(Activity activity) {
        this.activity = activity;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * A non-null listener replaces the default navigation to the detail screen; passing null
     * brings that default back.
     */
    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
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
        // 是否是新的推荐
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
         * The item from the most recent onBindViewHolder call, or null before the first bind;
         * updateNewTjStyle reads it for the label image.
         */
        ProductListItem item;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once per holder, not per bind, so the 20 degree tilt stays on the view when the
            // holder is recycled.
            com.nineoldandroids.view.ViewHelper.setRotation(winStreakTv, 20.0F);
        }

        /**
         * 更新新的推荐样式
         */
        public void updateNewTjStyle() {
            // onBindViewHolder never calls this. Called after a bind, it hides refundTv and
            // mPresentTv even where that bind showed them. Called before a bind, its visibility
            // changes are overwritten by the bind.
            int orangeColor = Color.parseColor("#d2ab5b");
            newTjLl.setBackgroundResource(R.drawable.shape_solid_very_light_orange_r2);
            infoTv.setTextColor(Color.parseColor("#666666"));
            priceTv.setTextColor(orangeColor);
            vipPriceTv.setTextColor(orangeColor);
            vipPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tj_item_vip_world_vip, 0);
            // The label shows only when a bind has set item and that item has a non-empty label;
            // otherwise it is removed from layout.
            if(item != null && !TextUtils.isEmpty(item.getLabel())) {
                labelIv.setVisibility(View.VISIBLE);
                ImageLoader.display2(item.getLabel(), labelIv);
            } else {
                labelIv.setVisibility(View.GONE);
            }
            refundTv.setVisibility(View.GONE);
            mPresentTv.setVisibility(View.GONE);
        }
    }

    private OnProductClickListener listener;

    public interface OnProductClickListener {
        void onItemClick(ProductListItem item);
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating with true
        // would add it to parent twice.
        View convertView = inflater.inflate(R.layout.item_product_list_normal1, parent, false);
        return new ProductHolder(convertView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ProductListItem whatever its fields, so the adapter routes all such items
        // to this delegate.
        return item instanceof ProductListItem;
    }

    @Override
    public int getSpanSize(GridLayoutManager manager) {
        return super.getSpanSize(manager);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductListItem t, final RecyclerView.Adapter adapter, ProductHolder holder, int position) {

        // Set on every bind, not at creation, so a recycled holder takes the current highlighted
        // value.
        holder.itemView.setBackgroundResource(highlighted ? R.drawable.bg_analysis_item : R.drawable.selector_solid_white_gray);

        // Loads the head image with a center crop and then rounded corners of 3, showing the gray
        // shape while loading and when loading fails.
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(activity).load(t.getHeadUrl());
        drawableRequestBuilder
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(activity), new RoundedCornerTransform(activity, 3))
                .error(R.drawable.shape_solid_gray)
                .placeholder(R.drawable.shape_solid_gray)
                .crossFade()
                .into(holder.imgIv);

        holder.nameTv.setText(t.getProductNameSp(activity));
        // Visibility is set in both branches for each data-driven view, because a recycled row
        // would otherwise keep the previous item's state.
        holder.goldIv.setVisibility(t.isGold() ? View.VISIBLE : View.GONE);
        holder.descTv.setText(t.getProductDesc());

        if (TextUtils.isEmpty(t.getGradeIcon())) {
            holder.gradeIv.setVisibility(View.GONE);
        } else {
            holder.gradeIv.setVisibility(View.VISIBLE);
            ImageLoader.display(t.getGradeIcon(), holder.gradeIv, 0);
        }

        boolean hasNew = t.hasNew();
        if (hasNew) {
            holder.newCountTv.setVisibility(View.VISIBLE);
            holder.newIv.setVisibility(View.VISIBLE);
            holder.newCountTv.setText(t.getNewCount());
        } else {
            holder.newCountTv.setVisibility(View.GONE);
            holder.newIv.setVisibility(View.GONE);
        }

        String newInfo;
        // Order differs by kind: an SMG item shows match then time, others show time then type,
        // for example "20:00" and "Pick" give "20:00 Pick". A null field prints as the text null
        // via String.format.
        if (t.isSMG()) {
            newInfo = String.format("%s %s", t.getNewMatch(), t.getNewMatchTime());
        } else {
            newInfo = String.format("%s %s", t.getNewMatchTime(), t.getTjType());
        }

        holder.infoTv.setText(newInfo);

        // Only items with new content show the recommendation block. A read item shows readTv in
        // place of prices; an unread one shows the price formatted through global_price_unit.
        if (hasNew) {
            holder.detailTv.setVisibility(View.GONE);
            holder.newTjLl.setVisibility(View.VISIBLE);
            if (t.isNewRead()) {
                holder.readTv.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.GONE);
                holder.vipPriceTv.setVisibility(View.GONE);
            } else {
                holder.readTv.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.VISIBLE);
                holder.priceTv.setText(activity.getString(R.string.global_price_unit, t.getNewPrice()));
                // The VIP price view appears only when the VIP price string is non-empty.
                boolean existVipPrice = !TextUtils.isEmpty(t.getVipPrice());
                if (!existVipPrice) {
                    holder.vipPriceTv.setVisibility(View.GONE);
                } else {
                    holder.vipPriceTv.setVisibility(View.VISIBLE);
                    holder.vipPriceTv.setText(activity.getString(R.string.global_price_unit, t.getVipPrice()));
                }
            }
        } else {
            holder.detailTv.setVisibility(View.GONE);
            holder.readTv.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
            holder.newTjLl.setVisibility(View.GONE);
        }

        // Picks winCountTv text by priority: winInfo if present, otherwise the product type name,
        // and with neither the view is hidden.
        if (TextUtils.isEmpty(t.getWinInfo())) {
            // 没有 winInfo 时显示产品类型
            if (TextUtils.isEmpty(t.getProductTypename())) {
                holder.winCountTv.setVisibility(View.GONE);
            } else {
                holder.winCountTv.setVisibility(View.VISIBLE);
                holder.winCountTv.setText(t.getProductTypename());
            }
        } else {
            holder.winCountTv.setVisibility(View.VISIBLE);
            holder.winCountTv.setText(t.getWinInfo());
        }

		if (TextUtils.isEmpty(t.getRefund())) {
			holder.refundTv.setVisibility(View.GONE);
		} else {
			holder.refundTv.setVisibility(View.VISIBLE);
			holder.refundTv.setText(t.getRefund());
		}

        holder.mPresentTv.setVisibility(t.isPresent() ? View.VISIBLE : View.GONE);

        // The tag carries the item to the shared click listener, which has no other way to know
        // which row was tapped.
        holder.itemView.setTag(t);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.item = t;

        // Runs after all price logic above, so for VIP users it overrides any price visibility set
        // earlier in this bind.
        if (UserSession.isVip()) {
            holder.priceTv.setVisibility(View.GONE);
            holder.vipPriceTv.setVisibility(View.GONE);
        }
    }

    /**
     * A single instance serves every row; it depends on the tag set during binding rather than on
     * the holder.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores clicks on views whose tag is missing or is not a ProductListItem.
            if (v.getTag() == null || !(v.getTag() instanceof ProductListItem))
                return;

            ProductListItem item = (ProductListItem) v.getTag();

            // With no listener, builds the detail intent from the product id and starts it from
            // the shared activity.
            if (listener == null) {
                Intent intent = ProductDetailActivity.createIntent(activity, item.getProductId());
                activity.startActivity(intent);
            } else {
                listener.onItemClick((ProductListItem) v.getTag());
            }

        }
    };
}
