/*
 * Shows each RecommendProductBean as a fixed-width tile with the product image, name, a gold badge
 * and a red dot for new content. Binding sizes the tile, fills the views and stores the product in
 * the holder. The holder's click handler then opens the product detail screen and records which
 * tile was tapped.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;
import java.util.Locale;

public class BottomNewProductItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean, BottomNewProductItemDelegate.BottomNewProductVH> {
    private int itemWidth;
    private Context context;

    public BottomNewProductItemDelegate(Context mContext) {
        this.context = mContext;
        // Four tiles span the app screen width, so a 1080 px screen gives 270 px per tile.
        itemWidth = Math.round(ViewSizeUtil.getAppScreenWidth(mContext) / 4f);
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        return t instanceof HomePageBean.RecommendProductBean;
    }

    @Override
    public BottomNewProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_home_page_bottom_new_product, parent, false);
        return new BottomNewProductVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.RecommendProductBean product, RecyclerView.Adapter adapter, BottomNewProductVH holder, int position) {
        // The width is forced on every bind, overriding whatever the layout file sets.
        holder.itemView.getLayoutParams().width = itemWidth;
        holder.nameTv.setText(product.getProductName());
        holder.goldIv.setVisibility(product.isGold() ? View.VISIBLE : View.GONE);
        holder.redDotView.setVisibility(NumberUtils.toDouble(product.getNewCount()) > 0 ? View.VISIBLE : View.GONE);//显示红点
        Glide.with(context).load(product.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.imageView);
        // The product is kept for onClick, which runs after binding, and the holder itself is the
        // item's click listener.
        holder.setProduct(product);

        holder.itemView.setOnClickListener(holder);

    }

    static class BottomNewProductVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.red_dot_view)
        View redDotView;
        private HomePageBean.RecommendProductBean product;

        public BottomNewProductVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            // A tile clicked before any product was bound does nothing.
            if (this.product == null) return;

            // productId is parsed as a double and cast to int, which drops any fraction: "1234"
            // gives 1234.
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), (int) NumberUtils.toDouble(product.getProductId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            // The key is "4", then "00", then the position right-aligned in two characters with
            // space padding: position 3 gives "400 3", and position 12 gives "40012".
            String key = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            String desc = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), key, desc);
        }
    }
}
