/*
 * Keeps all of the cheap-analysis delegate's binding and only swaps in the free-area cheap row
 * layout when a holder is created.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.biz.product.analysis.list.AnalysisCheapItemDelegate;
import com.lansator.bstapplib.R;

public class ProductFreeCheapItemDelegate extends AnalysisCheapItemDelegate {
    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewTypeId) {
        View view = inflater.inflate(R.layout.item_product_free_cheap_tj, parent, false);
        return new AnalysisHolder(view);
    }
}
