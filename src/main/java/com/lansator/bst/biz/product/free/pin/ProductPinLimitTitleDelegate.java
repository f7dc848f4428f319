/*
 * Shows the header above the limited-time rows. The presenter adds a LimitTitleItem with the
 * header text, isForViewType accepts only that class, and binding puts the text into the title_tv
 * view of item_product_pin_title.
 */
package com.lansator.bst.biz.product.free.pin;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Describe:限时秒杀title代理
 */

public class ProductPinLimitTitleDelegate extends AdapterDelegate<ProductPinLimitTitleDelegate.LimitTitleItem, ProductPinLimitTitleDelegate.LimitTitleHolder> {
    @Override
    public LimitTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_product_pin_title, parent, false);
        return new LimitTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, LimitTitleItem model, RecyclerView.Adapter adapter, LimitTitleHolder holder, int position) {
        // A null title leaves the TextView empty, since TextView.setText accepts null.
        holder.titleView.setText(model.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LimitTitleItem;
    }

    /**
     * A text-only marker row. Keeping it a separate class from CutTitleItem keeps the two headers
     * on their own layouts.
     */
    static class LimitTitleItem {
        String title;

        public LimitTitleItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    static class LimitTitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public LimitTitleHolder(View itemView) {
            super(itemView);
            // The view is looked up once when the holder is created, so each bind only sets text.
            titleView = itemView.findViewById(R.id.title_tv);
        }
    }
}
