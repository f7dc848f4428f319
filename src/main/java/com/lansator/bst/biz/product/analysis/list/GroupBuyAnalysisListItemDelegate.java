/*
 * Variant of AnalysisListItemDelegate that inflates the group-buy row layout and wraps it in its
 * own holder subtype; the view-type check comes from the parent, and the bind override only
 * forwards to it.
 */
package com.lansator.bst.biz.product.analysis.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class GroupBuyAnalysisListItemDelegate extends AnalysisListItemDelegate {

    @Override
    public AnalysisHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_buy_analysis_list, parent, false);
        // Returned as the subtype, which the parent's bind code receives as an AnalysisHolder.
        return new GroupBuyAnalysisHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull TjListItem model, @NonNull RecyclerView.Adapter adapter, @NonNull AnalysisHolder holder, int position) {
        super.onBindViewHolder(items, model, adapter, holder, position);

    }

    /**
     * Adds no members of its own; it only gives this row a distinct holder class.
     */
    static class GroupBuyAnalysisHolder extends AnalysisHolder {

        public GroupBuyAnalysisHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
