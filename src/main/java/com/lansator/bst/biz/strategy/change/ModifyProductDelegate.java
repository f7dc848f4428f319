/*
 * Renders each ProductListItem as a row with image, name and description, and routes its taps. A
 * bind copies the item and the delegate's listener into the holder. The holder's click handler
 * then sends a tap on the chose view to ProductChoseListener.onChose, and a tap anywhere else on
 * the row opens ProductDetailActivity for that product's id. setListener must be called before
 * rows are bound, because each holder keeps the listener it was given at bind time.
 */
package com.lansator.bst.biz.strategy.change;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description : 修改产品
 */

public class ModifyProductDelegate extends AdapterDelegate<ProductListItem, ModifyProductDelegate.ModifyProductViewHolder> {
    /**
     * Shared by every holder bound after it is set; null means taps on the chose view are ignored.
     */
    private ProductChoseListener listener;

    public void setListener(ProductChoseListener listener) {
        this.listener = listener;
    }

    @Override
    public ModifyProductViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_strategy_modify_product, parent, false);
        return new ModifyProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ModifyProductViewHolder holder, int position) {
        // Uses the gray shape drawable as the image argument while the head URL is displayed.
        ImageLoader.display(item.getHeadUrl(), holder.headIv, R.drawable.shape_solid_gray);
        holder.nameTv.setText(item.getProductName());
        holder.descTv.setText(item.getProductDesc());
        // Listener and item are stored on the holder instead of creating new click listeners per
        // bind, since the click listeners were attached once in the holder's constructor.
        holder.listener = listener;
        holder.product = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof ProductListItem;
    }

    static class ModifyProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProductListItem product;
        ProductChoseListener listener;
        ImageView headIv;
        TextView nameTv;
        TextView descTv;
        TextView choseTv;

        public ModifyProductViewHolder(@NonNull View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.head_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            choseTv = itemView.findViewById(R.id.chose_tv);
            // The whole row and the chose view share one handler, which tells them apart by view
            // id in onClick.
            itemView.setOnClickListener(this);
            choseTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Guards taps that arrive before the holder has ever been bound.
            if (product == null) {
                return;
            }
            if (v.getId() == R.id.chose_tv) {
                if (listener != null) {
                    listener.onChose(product);
                }
            } else {
                v.getContext().startActivity(ProductDetailActivity.createIntent(v.getContext(),product.getProductId()));
            }
        }
    }

    public interface ProductChoseListener {
        void onChose(ProductListItem product);
    }
}
