/*
 * Callback that product taps go through; true means the tap was handled.
 */
package com.lansator.bst.biz.strategy.combo;

import com.lansator.bst.model.strategy.combo.StrategySelectProductItem;

public interface ProductSelectListener {
    boolean onItemSelected(StrategySelectProductItem item);
}
