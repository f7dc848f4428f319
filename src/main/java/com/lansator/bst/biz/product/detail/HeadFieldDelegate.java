/*
 * Renders the field-package items in the product detail header as "count/price" labels and reports
 * taps to an optional listener. onBindViewHolder formats the label with the global price string
 * resource and attaches a click handler that captures the bound item. The listener is read at
 * click time, so it can be set before or after items are bound.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.ProductFieldListItem;

import java.util.List;

/**
 * 产品详情头部包场套餐的条目代理
 */

public class HeadFieldDelegate extends AdapterDelegate<ProductFieldListItem, HeadFieldDelegate.HeadFieldViewHolder>{
    private OnFieldClickListener listener;

    public void setListener(OnFieldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HeadFieldViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_product_detail_head_field, parent, false);
        return new HeadFieldViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, final ProductFieldListItem item, RecyclerView.Adapter adapter, HeadFieldViewHolder holder, int position) {
        // The price is formatted through the global_price_unit resource, and the result follows
        // getNumStr() after a slash, giving "<numStr>/<formatted price>".
        String priceStr = holder.itemView.getContext().getString(R.string.global_price_unit, item.getPrice());

        String desc = String.format("%s/%s", item.getNumStr(), priceStr);
        holder.fieldTv.setText(desc);
        // A new handler is set on every bind, so a recycled row reports the item it shows now
        // rather than the one it first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if(listener != null){
                    listener.onFieldSelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof ProductFieldListItem;
    }

    static class HeadFieldViewHolder extends RecyclerView.ViewHolder {
        private TextView fieldTv;
        public HeadFieldViewHolder(View itemView) {
            super(itemView);
            fieldTv = itemView.findViewById(R.id.field_tv);
        }
    }

    public interface OnFieldClickListener {
        void onFieldSelected(ProductFieldListItem item);
    }
}
