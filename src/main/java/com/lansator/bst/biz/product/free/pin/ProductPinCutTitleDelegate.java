/*
 * Shows the section header above the bargain rows. The presenter adds a CutTitleItem carrying the
 * header text, isForViewType accepts only that class, and binding writes the text into the
 * title_tv view of item_product_cut_title.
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
 * Describe:砍价title代理
 */

public class ProductPinCutTitleDelegate extends AdapterDelegate<ProductPinCutTitleDelegate.CutTitleItem, ProductPinCutTitleDelegate.CutTitleHolder> {
    @Override
    public CutTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_product_cut_title, parent, false);
        return new CutTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, CutTitleItem model, RecyclerView.Adapter adapter, CutTitleHolder holder, int position) {
        // A null title leaves the TextView empty, since TextView.setText accepts null.
        holder.titleView.setText(model.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CutTitleItem;
    }

    /**
     * A plain holder for the header text. Its class, not its content, is what sends it to this
     * delegate.
     */
    static class CutTitleItem {
        String title;

        public CutTitleItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    static class CutTitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public CutTitleHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so each bind only sets text.
            titleView = itemView.findViewById(R.id.title_tv);
        }
    }
}
