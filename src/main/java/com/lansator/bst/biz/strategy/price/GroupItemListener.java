/*
 * A pair of callbacks for a strategy group item: one fires when it is selected, the other when it
 * is bought.
 */
package com.lansator.bst.biz.strategy.price;

import com.lansator.bst.model.strategy.group.StrategyGroupItem;

public interface GroupItemListener {
    void onGroupItemSelected(StrategyGroupItem item);

    void onGroupItemBuy(StrategyGroupItem item);
}
