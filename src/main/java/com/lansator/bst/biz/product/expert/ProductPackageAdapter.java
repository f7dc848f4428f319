/*
 * Declares a RecyclerView adapter that always reports zero items. With no items, RecyclerView has
 * nothing to bind, so neither onCreateViewHolder nor onBindViewHolder is called during normal
 * layout.
 */
package com.lansator.bst.biz.product.expert;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ProductPackageAdapter extends RecyclerView.Adapter<ProductPackageAdapter.PlaceholderHolder> {
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(PlaceholderHolder holder, int position) {

    }

    @Override
    public PlaceholderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    static class PlaceholderHolder extends RecyclerView.ViewHolder {

        public PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }
}
