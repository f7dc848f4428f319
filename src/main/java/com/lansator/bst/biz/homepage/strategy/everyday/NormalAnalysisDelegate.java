/*
 * Claims the analysis items not flagged as group buy, keeping the base delegate's layout and
 * binding. GroupBuyAnalysisDelegate takes the others.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.support.annotation.NonNull;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.sportsapp.model.home.TjListItem;

public class NormalAnalysisDelegate extends AnalysisListItemDelegate {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return super.isForViewType(item) && !((TjListItem)item).isGroupBuy();
    }
}
