/*
 * Renders one product row in a list: an avatar, the product name, an optional recommendation block
 * and an optional buy block. The adapter picks this delegate for any ProductListItem.
 * onCreateViewHolder inflates the row, and ProductHolder looks up its child views once.
 * onBindViewHolder then fills those views from the item on every bind. A tap on the price goes to
 * the listener set through setListener, while a tap anywhere else on the row opens the product
 * detail screen.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.ProductListBuyInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.utils.WinInfoUtils;

import java.util.List;

/**
 * 专家榜某条
 */

public class HomeVipListProductItemDelegate extends AdapterDelegate<ProductListItem, HomeVipListProductItemDelegate.ProductHolder> {

    /**
     * Callback for taps on the price text; it receives the item bound to that row at tap time.
     */
    public interface OnBuyClickListener{
        void onBuyClick(ProductListItem item);
    }

    /**
     * Optional; while it is null, price taps do nothing.
     */
    private OnBuyClickListener listener;

    public void setListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the layout params from the XML apply.
        View root = inflater.inflate(R.layout.item_home_vip_list_discount_product, parent, false);
        return new ProductHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, final ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // The gray shape drawable fills the avatar slot as the placeholder.
        ImageLoader.display(item.getHeadUrl(),holder.headImage,R.drawable.shape_solid_gray);

        holder.nameText.setText(item.getProductName());

        // The block is hidden only when all three strings are empty. If, for example, only leftSp
        // has text, the block is shown and the two text views receive the other two values, which
        // are empty.
        if (TextUtils.isEmpty(item.getLeftSp())&&TextUtils.isEmpty(item.getNearWinInfoSp())&&TextUtils.isEmpty(item.getRecommendReasonSp())){
            holder.recommendLayout.setVisibility(View.GONE);
        }else{
            holder.recommendLayout.setVisibility(View.VISIBLE);
            WinInfoUtils.setText(holder.winInfoText,item.getNearWinInfoSp());
            WinInfoUtils.setText(holder.recommendReasonText,item.getRecommendReasonSp());
        }

        ProductListBuyInfo buyInfo = item.getBuyInfo();

        // With no buy info the whole buy block is hidden. Its text views keep whatever an earlier
        // bind wrote, which is harmless while the block stays gone.
        if (buyInfo==null){
            holder.buyLayout.setVisibility(View.GONE);
        }else{
            holder.buyLayout.setVisibility(View.VISIBLE);
            holder.presentText.setText(buyInfo.getInfo());
            holder.priceText.setText(buyInfo.getPriceStr());
            holder.oriPriceText.setText(buyInfo.getOriPriceStr());
        }

        // A new listener is set on each bind and captures the final item. A recycled holder
        // therefore reports the row's current item, not the one it showed before.
        holder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onBuyClick(item);
                }
            }
        });

        // The detail screen is opened by product id only, using the context of the tapped view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                context.startActivity(ProductDetailActivity.createIntent(context,item.getProductId()));
            }
        });
    }

    /**
     * Caches the row's child views so each bind avoids repeated findViewById lookups.
     */
    public static class ProductHolder extends RecyclerView.ViewHolder {

        /**
         * 头像
         */
        private ImageView headImage;
        /**
         * 名称
         */
        private TextView nameText;
        /**
         * 推荐layout
         */
        private LinearLayout recommendLayout;
        /**
         * 赢盘信息
         */
        private TextView winInfoText;
        /**
         * 推荐理由
         */
        private TextView recommendReasonText;
        /**
         * 购买layout
         */
        private LinearLayout buyLayout;
        /**
         * 购买送信息
         */
        private TextView presentText;
        /**
         * 购买价格
         */
        private TextView priceText;
        /**
         * 原价
         */
        private TextView oriPriceText;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
            // setFlags replaces every paint flag, so anti-aliasing is added back together with
            // strike-through. It is done once here because the flag stays on the paint across
            // rebinds.
            oriPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * Each id must exist in item_home_vip_list_discount_product; a missing one leaves its
         * field null.
         */
        private void bindViews(View root) {
            headImage = (ImageView) root.findViewById(R.id.head_iv);
            nameText = (TextView) root.findViewById(R.id.name_tv);
            recommendLayout = (LinearLayout) root.findViewById(R.id.recommend_ll);
            winInfoText = (TextView) root.findViewById(R.id.win_info_tv);
            recommendReasonText = (TextView) root.findViewById(R.id.recommend_reason_tv);
            buyLayout = (LinearLayout) root.findViewById(R.id.buy_ll);
            presentText = (TextView) root.findViewById(R.id.present_tv);
            priceText = (TextView) root.findViewById(R.id.price_tv);
            oriPriceText = (TextView) root.findViewById(R.id.ori_price_tv);
        }
    }
}
