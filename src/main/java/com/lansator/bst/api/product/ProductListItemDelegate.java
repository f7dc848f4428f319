/*
 * Renders ProductListItem rows in a RecyclerView through the AdapterDelegate scheme. isForViewType
 * claims items of that type, onCreateViewHolder inflates the row layout, and onBindViewHolder
 * fills a recycled ProductHolder. Binding sets the image, the texts and the visibility of optional
 * blocks from the item. It also stores the item as the row's tag and attaches one shared click
 * handler that reads the tag back. A click opens the product detail screen for the item's id,
 * unless an ItemClickListener has been set; in that case the listener receives the item instead.
 */
package com.lansator.bst.api.product;

import android.app.Activity;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.nineoldandroids.view.ViewHelper;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.utils.WinInfoUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProductListItemDelegate extends AdapterDelegate<ProductListItem, ProductListItemDelegate.ProductHolder> {

    private boolean goldOnly;
    /**
     * Used to load images, resolve price strings and start the detail activity, so it must outlive
     * the rows bound with it.
     */
    private Activity activity;
    /**
     * Null selects the default navigation to the detail screen.
     */
    private ItemClickListener listener;

    public ProductListItemDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setGoldOnly(boolean goldOnly) {
        this.goldOnly = goldOnly;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof ProductListItem;
    }

    // Opens the product detail unless a custom listener has been set
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only rows bound by this delegate carry a ProductListItem tag; clicks on views
            // without one are ignored.
            if (v.getTag() != null && v.getTag() instanceof ProductListItem) {
                ProductListItem item = (ProductListItem) v.getTag();
                if (listener == null) {
                    Intent intent = ProductDetailActivity.createIntent(activity, item.getProductId());
                    activity.startActivity(intent);
                } else {
                    listener.onItemClick((ProductListItem) v.getTag());
                }
            }
        }
    };

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params are resolved.
        View view = inflater.inflate(R.layout.item_product_list_normal, parent, false);
        return new ProductHolder(view);
    }

    /**
     * Most optional views get an explicit visibility on each path because holders are reused
     * across rows; a view left unset would keep the previous row's state.
     */
    @Override
    public void onBindViewHolder(List<?> dataItems, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // The image is center-cropped and then rounded with radius argument 3; the gray shape
        // shows while loading and on failure.
        Glide.with(activity).load(item.getHeadUrl())
                .transform(new BitmapTransformation[]{new CenterCrop(activity), new RoundedCornerTransform(activity,3)})
                .error(R.drawable.shape_solid_gray).placeholder(R.drawable.shape_solid_gray)
                .crossFade()
                .into(holder.imgIv);
        holder.nameTv.setText(item.getProductNameSp(activity));

        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        holder.descTv.setText(item.getProductDesc());
        if(TextUtils.isEmpty(item.getGradeIcon())){
            holder.gradeIv.setVisibility(View.GONE);
        } else {
            holder.gradeIv.setVisibility(View.VISIBLE);
            com.lansator.bst.util.ImageLoader.displayAdjustWidth(item.getGradeIcon(),holder.gradeIv,0);
        }

        if (item.hasNew()) {
            holder.newIv.setVisibility(View.VISIBLE);
        } else {
            holder.newCountTv.setVisibility(View.GONE);
            holder.newIv.setVisibility(View.GONE);
        }

        String info;
        // For example, with isSMG true, match "A vs B" and time "19:30" give "A vs B 19:30";
        // otherwise the time comes first, followed by getTjType().
        if(item.isSMG()){
            info = String.format("%s %s",item.getNewMatch(),item.getNewMatchTime());
        } else {
            info = String.format("%s %s",item.getNewMatchTime(),item.getTjType());
        }
        holder.infoTv.setText(info);
        if (item.hasNew()) {
            holder.newTjLl.setVisibility(View.VISIBLE);
            // A read tip shows the read marker and hides both prices. An unread tip shows the
            // price, and the VIP price too when one is present, each formatted through
            // global_price_unit.
            if (item.isNewRead()) {
                holder.readTv.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.GONE);
                holder.vipPriceTv.setVisibility(View.GONE);
            } else {
                holder.readTv.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.VISIBLE);
                String price = activity.getString(R.string.global_price_unit, item.getNewPrice());
                holder.priceTv.setText(price);
                if(TextUtils.isEmpty(item.getVipPrice())){
                    holder.vipPriceTv.setVisibility(View.GONE);
                } else {
                    holder.vipPriceTv.setVisibility(View.VISIBLE);
                    price = activity.getString(R.string.global_price_unit, item.getVipPrice());
                    holder.vipPriceTv.setText(price);
                }
            }

        } else {
            holder.readTv.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
            holder.newTjLl.setVisibility(View.GONE);
        }

        // The extra-info block is hidden only when all three texts are empty; if any one is
        // present, all three are handed to WinInfoUtils.
        if (TextUtils.isEmpty(item.getLeftSp()) && TextUtils.isEmpty(item.getNearWinInfoSp()) && TextUtils.isEmpty(item.getRecommendReasonSp())) {
            holder.mOtherInfoLl.setVisibility(View.GONE);
        } else {
            holder.mOtherInfoLl.setVisibility(View.VISIBLE);
            WinInfoUtils.setText(holder.mFieldLeftTv,item.getLeftSp());
            WinInfoUtils.setText(holder.mNearResultTv,item.getNearWinInfoSp());
            WinInfoUtils.setText(holder.mRecommendReasonTv,item.getRecommendReasonSp());
        }

        // The label row is hidden for every item, whatever its data.
        holder.mLabelLl.setVisibility(View.GONE);

        if(TextUtils.isEmpty(item.getProductTypename())){
            holder.mProductTypeTv.setVisibility(View.GONE);
        } else {
            holder.mProductTypeTv.setVisibility(View.VISIBLE);
            holder.mProductTypeTv.setText(item.getProductTypename());
        }

        // The shared itemClickListener finds this row's item through the tag, so the tag must be
        // set on every bind for a reused row to report its new item.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.item = item;
        // Runs last so it overrides the price visibility chosen above; moving it earlier would let
        // those branches show the prices again.
        if (UserSession.shouldHidePrice()) {
            holder.priceTv.setVisibility(View.GONE);
            holder.vipPriceTv.setVisibility(View.GONE);
        }


    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        // Uses the default span size from AdapterDelegate.
        return super.getSpanSize(gridLayoutManager);
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.img_iv)
        ImageView imgIv;
        @BindView(R2.id.gold_iv)
        ImageView goldIv;
        @BindView(R2.id.name_tv)
        TextView nameTv;
        @BindView(R2.id.attention_tv)
        TextView attentionTv;
        @BindView(R2.id.start_tv)
        TextView startTv;
        @BindView(R2.id.grade_iv)
        ImageView gradeIv;
        @BindView(R2.id.desc_tv)
        TextView descTv;
        @BindView(R2.id.new_iv)
        GifImageView newIv;
        @BindView(R2.id.new_count_tv)
        TextView newCountTv;
        @BindView(R2.id.info_tv)
        TextView infoTv;
        @BindView(R2.id.price_tv)
        TextView priceTv;
        @BindView(R2.id.read_tv)
        TextView readTv;
        @BindView(R2.id.type_tv)
        TextView typeTv;
        @BindView(R2.id.win_streak_tv)
        TextView winStreakTv;
        @BindView(R2.id.win_count_tv)
        TextView winCountTv;
        @BindView(R2.id.product_type_tv)
        TextView mProductTypeTv;
        @BindView(R2.id.info_layout)
        LinearLayout infoLayout;
        @BindView(R2.id.new_tj_ll)
        LinearLayout newTjLl;
        @BindView(R2.id.vip_price_tv)
        TextView vipPriceTv;

        @BindView(R2.id.refund_tv)
        TextView refundTv;

        @BindView(R2.id.present_tv)
        TextView mPresentTv;

        @BindView(R2.id.label_iv)
        ImageView labelIv;
        @BindView(R2.id.label_ll)
        LinearLayout mLabelLl;
        @BindView(R2.id.near_result_tv)
        TextView mNearResultTv;
        @BindView(R2.id.recommend_reason_tv)
        TextView mRecommendReasonTv;
        @BindView(R2.id.field_left_tv)
        TextView mFieldLeftTv;
        @BindView(R2.id.other_info_ll)
        LinearLayout mOtherInfoLl;

        /**
         * Item last bound to this row, set in onBindViewHolder.
         */
        ProductListItem item;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after bind because winStreakTv is null until then; the 20-degree rotation is
            // set once per holder and persists across rebinds.
            ViewHelper.setRotation(winStreakTv,20.0F);
        }

        public void clear() {

        }
    }

    /**
     * Replaces the default detail-screen navigation when set through setItemClickListener.
     */
    public interface ItemClickListener {
        void onItemClick(ProductListItem model);
    }
}
