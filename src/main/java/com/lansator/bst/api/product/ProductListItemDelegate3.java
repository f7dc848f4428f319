/*
 * Renders ProductListItem rows in a RecyclerView through an adapter delegate that accepts any
 * ProductListItem. createHolder inflates one common row layout, and bindItem fills it from the
 * item: head image, name, gold badge, description, grade tag, the newest-message strip with its
 * price or state, and a win-info line. The row view and the price area both carry the item as
 * their tag and share one click listener. Clicking the price area opens the analysis detail for
 * the newest message. A view with the content id either hands the item to an outside
 * ItemClickListener or opens the product detail. The constructor's activity is used for images,
 * colors, strings and starting screens.
 */
package com.lansator.bst.api.product;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.BaseItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundCornerTransformation;
import com.lansator.sportsapp.util.ProductIdUtils;

import java.util.List;

public class ProductListItemDelegate3 extends BaseItemDelegate {

    /**
     * This activity serves as the Glide context, the source of colors and strings, and the
     * launcher for detail screens.
     */
    private Activity activity;
    /**
     * This listener is optional. While it is null, content clicks open the product detail screen
     * directly.
     */
    private ItemClickListener itemClickListener;
    /**
     * This flag only chooses the row background. bindItem reads it on every bind, so a change
     * shows on rows bound after it.
     */
    private boolean analysisStyle;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int itemType) {
        // Every item type gets the same layout, because createHolder ignores itemType.
        return createHolder(inflater, parent, itemType);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull Object item, @NonNull RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // These casts are unchecked. They depend on isForViewType having matched a ProductListItem
        // and on the holder coming from createHolder; anything else throws ClassCastException.
        bindItem(items, (ProductListItem) item, adapter, (ProductHolder) holder, position);
    }

    public void setAnalysisStyle(boolean analysisStyle) {
        this.analysisStyle = analysisStyle;
    }

    public ProductListItemDelegate3(Activity activity) {
        this.activity = activity;
    }

    public interface ItemClickListener {
        void onItemClick(ProductListItem productListItem);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ProductHolder createHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = inflater.inflate(R.layout.item_product_list_common, parent, false);
        return new ProductHolder(v);
    }

    public void bindItem(@NonNull List<?> items, ProductListItem item, @NonNull RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // Holders are recycled, so every view state is set again on each bind rather than only
        // when the holder is created.
        holder.itemView.setBackgroundResource(analysisStyle ? R.drawable.bg_analysis_item : R.drawable.selector_solid_white_gray);

        // load the head image
        Glide.with(activity).load(item.getHeadUrl()).transform(
                new BitmapTransformation[]{
                        new CenterCrop(activity),
                        new RoundCornerTransformation(activity, 4)})
                .error(0)
                .placeholder(0)
                .crossFade()
                .into(holder.imgIv);
        holder.nameTv.setText(item.getProductName());
        // INVISIBLE hides the badge but keeps its space, unlike the GONE used for the other
        // optional views.
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.INVISIBLE);
        // A null or empty description hides the text. Only non-empty text is trimmed, so a
        // description of only spaces shows as an empty but visible line.
        if (TextUtils.isEmpty(item.getProductDesc())) {
            holder.descTv.setVisibility(View.GONE);
        } else {
            holder.descTv.setVisibility(View.VISIBLE);
            holder.descTv.setText(item.getProductDesc().trim());
        }

        // TextUtils.equals accepts null. The core grade gets an orange outline with the main
        // color, and the last-hit grade gets a red outline. Any other grade, including null, hides
        // the tag.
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
            holder.gradeTv.setVisibility(View.GONE);
        }

        // The price background depends only on the last-hit grade. The selected state set below is
        // applied to whichever background is chosen here.
        if (TextUtils.equals(item.getGrade(), ProductListItem.GRADE_LAST_HIT)) {
            holder.priceTv.setBackgroundResource(R.drawable.selector_solid_yellow_solid_gray_r2);
        } else {
            holder.priceTv.setBackgroundResource(R.drawable.selector_solid_red_solid_gray_r2);
        }
        // Expiry is checked before read state, so an item that is both expired and read shows 过期.
        // Both of those states mark the price view selected. Only the remaining case shows a
        // price.
        if (item.hasNew()) {
            holder.newLl.setVisibility(View.VISIBLE);
            holder.matchInfoTv.setText(item.getNewMatch());
            holder.matchTimeTv.setText(item.getNewMatchTime());
            if (item.isNewExpire()) {
                holder.priceTv.setSelected(true);
                holder.priceTv.setText("过期");
            } else if (item.isNewRead()) {
                holder.priceTv.setSelected(true);
                holder.priceTv.setText("已阅");
            } else {
                holder.priceTv.setSelected(false);
                // The newest price is formatted through the global_price_unit string resource.
                holder.priceTv.setText(activity.getString(R.string.global_price_unit, item.getNewPrice()));
            }
        } else {
            holder.newLl.setVisibility(View.GONE);
        }
        // winInfo takes precedence over productTypename. For example, an empty winInfo with a
        // non-empty type name shows the type name, and the line is hidden only when both are
        // empty.
        if (TextUtils.isEmpty(item.getWinInfo())) {//如果winInfo为空
            if (TextUtils.isEmpty(item.getProductTypename())) {//而且productTypename也为空，隐藏
                holder.winInfoTv.setVisibility(View.GONE);
            } else {
                holder.winInfoTv.setVisibility(View.VISIBLE);
                holder.winInfoTv.setText(item.getProductTypename());//显示
            }
        } else {
            holder.winInfoTv.setVisibility(View.VISIBLE);
            holder.winInfoTv.setText(item.getWinInfo());//有winInfo，显示
        }
        // The tag is replaced on every bind, so after recycling a click always reads the item
        // currently shown in that row.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
        holder.priceFl.setTag(item);
        holder.priceFl.setOnClickListener(clickListener);
    }

    /**
     * This single listener instance is shared by all rows and tells the row click from the price
     * click by the clicked view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This drops clicks on views with no ProductListItem tag. A null tag also fails the
            // instanceof test.
            if (v.getTag() == null || !(v.getTag() instanceof ProductListItem)) {
                return;
            }
            ProductListItem item = (ProductListItem) v.getTag();
            int id = v.getId();
            if (id == R.id.price_fl) {
                // The newest message id is passed on even when it is null or empty.
                String messageId = item.getNewMsgId();
                v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), messageId));
            } else if (id == R.id.content_ll) {
                if (itemClickListener == null) {
                    // The raw product id goes through ProductIdUtils.parseProductId before it is
                    // used to build the detail intent.
                    Intent intent = BstProductDetailActivity.createIntent(activity, ProductIdUtils.parseProductId(item.getProductId()));
                    activity.startActivity(intent);
                } else {
                    itemClickListener.onItemClick((ProductListItem) v.getTag());
                }
            }
        }
    };

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This is the only check that lets onBindViewHolder cast items to ProductListItem.
        return item instanceof ProductListItem;
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor, through the matching
     * generated binding class.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.match_info_tv)
        TextView matchInfoTv;
        @BindView(R.id.match_time_tv)
        TextView matchTimeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.new_ll)
        LinearLayout newLl;
        @BindView(R.id.price_fl)
        FrameLayout priceFl;

        ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
