/*
 * Renders a coloured section heading row in a delegate-driven RecyclerView list. The adapter picks
 * this delegate for any ProductTitleItem, inflates the title layout once per holder, and on each
 * bind paints the item's colour onto both the text and the indicator strip.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductTitleDelegate extends AdapterDelegate<ProductTitleDelegate.ProductTitleItem, ProductTitleDelegate.ProductTitleHolder> {
    @Override
    public ProductTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int value) {
        View v = inflater.inflate(R.layout.item_expert_detail_product_title, parent, false);
        return new ProductTitleHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductTitleItem model, RecyclerView.Adapter adapter, ProductTitleHolder holder, int value) {
        holder.titleView.setTextColor(model.color);
        holder.titleView.setText(model.title);
        holder.indicatorView.setBackgroundColor(model.color);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof ProductTitleItem;
    }


    /**
     * Holds a colour as a packed int, passed straight to setTextColor and setBackgroundColor, plus
     * the heading text.
     */
    public static class ProductTitleItem {
        int color;
        String title;

        public ProductTitleItem(int color, String title) {
            this.color = color;
            this.title = title;
        }
    }

    static class ProductTitleHolder extends RecyclerView.ViewHolder {
        View indicatorView;
        TextView titleView;

        public ProductTitleHolder(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.indicator_view);
            titleView = itemView.findViewById(R.id.title_tv);
        }
    }
}
