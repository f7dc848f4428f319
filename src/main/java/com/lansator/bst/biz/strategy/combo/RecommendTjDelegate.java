/*
 * Reuses the binding and click handling of AnalysisListItemDelegate for recommended analyses and
 * only inflates a different row layout, which must contain the views AnalysisHolder looks up.
 */
package com.lansator.bst.biz.strategy.combo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;

/**
 * Description:
 * <p>
 *     组合定制推荐列表
 */

public class RecommendTjDelegate extends AnalysisListItemDelegate {
    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_strategy_combo_recommend_tj, parent, false);
        return new AnalysisHolder(root);
    }
}
