/*
 * Shows a list of RecommendStrategyInfo.ExpertTjEntity items as RecyclerView rows, each with an
 * image loaded through ImageLoaderHolder, a name, a gold badge and a new-count badge.
 * onBindViewHolder stores the bound entity as the row view's tag and attaches one shared click
 * listener. That listener reads the tag back and passes the entity to the ProductClickListener
 * given to setOnItemClickListener, if one was set. The constructor keeps the caller's list itself,
 * not a copy, so the caller must notify the adapter after changing it.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;

import java.util.List;

/**
 * Function:推荐方案产品列表适配器
 */

public class RecommendStrategyProductAdapter extends RecyclerView.Adapter<RecommendStrategyProductAdapter.ProductHolder> {

    private Context context;
    /**
     * Must be non-null: getItemCount and onBindViewHolder read it directly, with no null check.
     */
    private List<RecommendStrategyInfo.ExpertTjEntity> products;

    public RecommendStrategyProductAdapter(Context context, List<RecommendStrategyInfo.ExpertTjEntity> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Callback that receives the entity of the tapped row; install it with setOnItemClickListener.
     */
    public interface ProductClickListener {
        void onProductClick(RecommendStrategyInfo.ExpertTjEntity product);
    }

    /**
     * Stays null until setOnItemClickListener is called; until then, taps on rows do nothing.
     */
    private ProductClickListener itemClickListener;

    /**
     * Can be replaced at any time, because the shared clickListener reads this field only when a
     * tap happens.
     */
    public void setOnItemClickListener(ProductClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_product, parent, false);

        return new ProductHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        RecommendStrategyInfo.ExpertTjEntity product = products.get(position);

        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder()
                .setTarget(holder.productImgIv)
                .setUrl(product.getImg())
                .build());

        holder.productNameTv.setText(product.getProductName());
        // GONE removes the gold icon from the layout, while the new badge below uses INVISIBLE and
        // so keeps its space when hidden.
        holder.goldIv.setVisibility(product.isGold() ? View.VISIBLE : View.GONE);

        // The tag is how the shared clickListener finds the tapped entity; it is reset on every
        // bind because a recycled row may now show a different position.
        holder.itemView.setTag(product);

        // 有新内容时显示新数量
        if (product.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(product.getNewCount());
        }
        else {
            holder.newLayout.setVisibility(View.INVISIBLE);
        }

        // The same listener object serves every row, so setting it again on each bind creates
        // nothing new.
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * One instance for all rows; it resolves the entity from the clicked view's tag rather than
     * from a captured position.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views with no tag, or with a tag of another type, are ignored.
            if (v.getTag() != null && v.getTag() instanceof RecommendStrategyInfo.ExpertTjEntity) {
                RecommendStrategyInfo.ExpertTjEntity product = (RecommendStrategyInfo.ExpertTjEntity) v.getTag();
                if(itemClickListener != null) itemClickListener.onProductClick(product);
            }
        }
    };

    /**
     * Looks up its five views by id once per inflated row, so later binds only set their contents.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {

        ImageView productImgIv;
        TextView productNameTv;
        ImageView goldIv;

        LinearLayout newLayout;
        TextView newTv;

        ProductHolder(View itemView) {
            super(itemView);
            productImgIv = itemView.findViewById(R.id.home_recommend_product_img_iv);
            productNameTv = itemView.findViewById(R.id.home_recommend_product_name_tv);
            goldIv = itemView.findViewById(R.id.home_recommend_product_gold_iv);

            newLayout = itemView.findViewById(R.id.strategy_product_new_layout);
            newTv = itemView.findViewById(R.id.strategy_product_new_tv);
        }
    }
}
