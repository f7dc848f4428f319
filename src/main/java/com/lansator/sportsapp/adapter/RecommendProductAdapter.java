/*
 * RecyclerView adapter for WeekHotProduct rows. Each bind loads the product image through the
 * shared ImageLoaderHolder loader, sets the name, hides the gold badge and forwards row taps with
 * the bound product to OnProductClickListener.
 */
package com.lansator.sportsapp.adapter;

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
import com.lansator.sportsapp.model.financial.WeekHotProduct;

import java.util.List;

/**
 * 玩法推荐产品列表：产品图和名称，点击交给 OnProductClickListener
 */
public class RecommendProductAdapter extends RecyclerView.Adapter<RecommendProductAdapter.ProductHolder> {

    private final Context context;
    /**
     * The list is held by reference, so the caller's later changes show up once the caller
     * notifies the adapter.
     */
    private final List<WeekHotProduct> data;
    private OnProductClickListener listener;

    public RecommendProductAdapter(Context context, List<WeekHotProduct> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches it itself.
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.item_home_recommend_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        final WeekHotProduct product = data.get(position);
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder()
                .setTarget(holder.imageIv)
                .setUrl(product.getProductImg())
                .build());
        holder.nameTv.setText(product.getProductName());
        // The gold badge in this layout is always hidden for these rows.
        holder.goldIv.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still gets
                // clicks. With none set the tap is ignored.
                if (listener != null) {
                    listener.onProductClick(product);
                }
            }
        });
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        final ImageView imageIv;
        final TextView nameTv;
        final ImageView goldIv;

        ProductHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.home_recommend_product_img_iv);
            nameTv = (TextView) itemView.findViewById(R.id.home_recommend_product_name_tv);
            goldIv = (ImageView) itemView.findViewById(R.id.home_recommend_product_gold_iv);
        }
    }

    public interface OnProductClickListener {
        void onProductClick(WeekHotProduct product);
    }
}
