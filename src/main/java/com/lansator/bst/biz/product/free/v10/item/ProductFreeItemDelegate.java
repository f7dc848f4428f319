/*
 * Keeps everything from AnalysisListItemDelegate except the row layout, which onCreateViewHolder
 * swaps for item_product_free_tj inside the same AnalysisHolder type.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;

public class ProductFreeItemDelegate extends AnalysisListItemDelegate {

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout params resolve.
        View v = inflater.inflate(R.layout.item_product_free_tj, parent, false);
        return new AnalysisHolder(v);
    }
}
