/*
 * Shows recommended products in a RecyclerView and reports the tapped product to a listener. The
 * caller's list is kept as given, and its size is the item count, so it must not be null. Each row
 * gets its image through the shared image loader, the product name, and a gold marker shown only
 * for gold products. The entry is stored as the row's tag, and one shared click listener reads it
 * back on a tap.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;

import java.util.List;

/**
 * Package: com.lansator.sportsapp.biz.homepage.adapter
 * ClassName: RecommendProductAdapter
 * Description: 首页推荐的产品适配器
 */

public class RecommendProductAdapter extends RecyclerView.Adapter<RecommendProductAdapter.ProductHolder> {
    /**
     * The list passed to the constructor, held without copying, so changes to it show only after
     * the caller notifies the adapter.
     */
    private List<HomeRecommendInfo.ComplexTjProductEntity> data;
    private Context context;
    private OnProductClickListener listener;

    public RecommendProductAdapter(Context context, List<HomeRecommendInfo.ComplexTjProductEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecommendProductAdapter.ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_product, parent, false);
        return new RecommendProductAdapter.ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendProductAdapter.ProductHolder holder, int position) {
        HomeRecommendInfo.ComplexTjProductEntity entity = data.get(position);
        // A new request is built on every bind, with this row's image view as target, so a
        // recycled row is pointed at the new entry's image.
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder()
                .setTarget(holder.imageIv)
                .setUrl(entity.getImg())
                .build());
        holder.nameTv.setText(entity.getProductName());
        // Set on every bind in both directions, so a recycled row never keeps the gold marker of
        // an earlier product.
        holder.goldIv.setVisibility(entity.isGold() ? View.VISIBLE : View.GONE);
        // Stores the entry for itemClickListener to read back from the row view.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps on a row whose tag is missing or of another type; taps before a
            // listener is set are dropped below.
            if (v.getTag() == null || !(v.getTag() instanceof HomeRecommendInfo.ComplexTjProductEntity)) return;
            HomeRecommendInfo.ComplexTjProductEntity entity = (HomeRecommendInfo.ComplexTjProductEntity) v.getTag();
            if (listener != null) {
                listener.onProductClick(entity);
            }
        }
    };

    /**
     * Views are found by id once per holder, so binding does no lookups.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView nameTv;
        ImageView goldIv;

        ProductHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.home_recommend_product_img_iv);
            nameTv = itemView.findViewById(R.id.home_recommend_product_name_tv);
            goldIv = itemView.findViewById(R.id.home_recommend_product_gold_iv);
        }
    }

    /**
     * 智推方案点击回掉
     */
    public interface OnProductClickListener {
        void onProductClick(HomeRecommendInfo.ComplexTjProductEntity product);
    }
}
