/*
 * Shows the analysis items that are flagged as group buy, using the everyday strategy layout but
 * the base delegate's holder and binding.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

public class GroupBuyAnalysisDelegate extends AnalysisListItemDelegate {
    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_everyday_strategy_tj, parent, false);
        return new AnalysisHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The base check runs first, so the cast only runs on items it accepted.
        // NormalAnalysisDelegate claims the remaining ones.
        return super.isForViewType(item) && ((TjListItem) item).isGroupBuy();
    }
}
