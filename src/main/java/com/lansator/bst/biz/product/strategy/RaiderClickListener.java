/*
 * Callback that receives the raiders entity of the row the user tapped.
 */
package com.lansator.bst.biz.product.strategy;

import com.lansator.bst.model.product.StrategyInfo;

/**
 * Description :栏目点击
 */
public interface RaiderClickListener {
    void onRaiderClick(StrategyInfo.RaidersEntity entity);
}
