/*
 * Receives the menu entry tapped in a grid cell, relayed through MenuListHolder.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import com.lansator.bst.model.strategy.everyday.EverydayStrategyInfo;

public interface MenuListener {
    void onMenuClick(EverydayStrategyInfo.Menu menu);
}
