/*
 * Row delegate for prediction items in a list. It reuses the parent analysis delegate's holder and
 * binding but inflates its own row layout, and it leaves group-buy items for other delegates.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

/**
 * 预测列表
 */
public class AnalysisTjDelegate extends AnalysisListItemDelegate {

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_his_tj, parent, false);
        return new AnalysisHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // The `&&` short-circuits, so the cast to TjListItem runs only after the parent accepts
        // the object. Group-buy items are then rejected here.
        return super.isForViewType(data) && !((TjListItem) data).isGroupBuy();
    }
}
