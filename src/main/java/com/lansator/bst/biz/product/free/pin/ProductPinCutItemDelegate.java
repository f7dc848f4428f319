/*
 * Renders one bargain product row in the pin list and opens its product detail page when tapped.
 * onBindViewHolder copies the image, name, price, description, necessary badge, winner text and
 * status button from a ProductPinCutItem into a CutHolder, then stores the item in the holder. The
 * holder's click handler reads that stored item, so taps only work once a bind has finished.
 * isForViewType makes the adapter send only ProductPinCutItem objects here.
 */
package com.lansator.bst.biz.product.free.pin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.pin.ProductPinCutItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Describe:砍价item代理
 */

public class ProductPinCutItemDelegate extends AdapterDelegate<ProductPinCutItem, ProductPinCutItemDelegate.CutHolder> {

    @Override
    public CutHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_product_pin_cut, parent, false);
        return new CutHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductPinCutItem item, RecyclerView.Adapter adapter, CutHolder holder, int position) {
        ImageLoader.display2(item.getHeadUrl(), holder.mImgIv);
        holder.mNameTv.setText(item.getProductName());
        // The price is placed between fixed words, so a getPrice of "30" gives "价值30V".
        holder.mPriceTv.setText(String.format("价值%sV", item.getPrice()));
        holder.mDescTv.setText(item.getDesc());

        holder.mNecessaryTv.setVisibility(item.isNecessary() ? View.VISIBLE : View.GONE);
        // The winner line is hidden both for null and for empty text, so a row recycled from a
        // winner entry does not keep the old line visible.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinInfo());
        }

        // Only the codes "0", "1" and "2" are handled. Any other code leaves the text and
        // background from whatever item this recycled holder showed before, and a null status
        // is treated the same way.
        String status = item.getStatus();
        // Mapping null to the empty string stops the String switch from throwing, because
        // switching on a null String raises NullPointerException.
        switch (status == null ? "" : status) {
            case "0":
                holder.mStatusTv.setText("点击免费领取");
                holder.mStatusTv.setBackgroundResource(R.drawable.selector_solid_blue_r2);
                break;
            case "1":
                // For code "1" the derate amount is formatted like the price, so a getDerate of
                // "5" becomes "减免5V".
                holder.mStatusTv.setText(String.format("减免%sV", item.getDerate()));
                holder.mStatusTv.setBackgroundResource(R.drawable.selector_solid_green_r2);
                break;
            case "2":
                holder.mStatusTv.setText("已完成");
                holder.mStatusTv.setBackgroundResource(R.drawable.selector_solid_green_r2);
                break;
        }

        // The item is stored last so that clicks on this holder act on the item just bound, not on
        // the one it showed before it was recycled.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductPinCutItem;
    }

    static
    class CutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.necessary_tv)
        TextView mNecessaryTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;

        /**
         * This is null until the first bind, and onClick ignores taps while it is null.
         */
        ProductPinCutItem item;

        CutHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.status_tv, R.id.item_ll})
        public void onClick(View v) {
            if (item == null) return;

            Context context = v.getContext();
            int id = v.getId();
            // Both clickable views lead to the same product detail screen, keyed by the product
            // id.
            if (id == R.id.status_tv || id == R.id.item_ll) {
                context.startActivity(ProductDetailActivity.createIntent(context, item.getProductId()));
            }
        }

    }

}
