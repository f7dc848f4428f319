/*
 * Renders one ProductStarInfo.PromiseInfo as a list row in an adapter-delegate RecyclerView.
 * isForViewType claims items of that type, and onCreateViewHolder inflates the promise row layout
 * and keeps its two text views in a holder. onBindViewHolder then copies the item's title and text
 * into those views. The holder finds its views once, so binding does no view lookups.
 */
package com.lansator.bst.biz.product.goldenWeek.promise;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class PromiseItemDelegate extends AdapterDelegate<ProductStarInfo.PromiseInfo, PromiseItemDelegate
        .PromiseViewHolder> {
    @Override
    public PromiseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; the
        // parent is passed only so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.item_product_golden_week_header_promise, parent, false);
        return new PromiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductStarInfo.PromiseInfo promiseInfo, RecyclerView.Adapter adapter,
                                 PromiseViewHolder holder, int position) {
        holder.titleView.setText(promiseInfo.getTitle());
        holder.valueView.setText(promiseInfo.getText());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductStarInfo.PromiseInfo;
    }

    static class PromiseViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView valueView;

        public PromiseViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            valueView = itemView.findViewById(R.id.value_tv);
        }
    }
}
