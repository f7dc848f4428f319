/*
 * Receives the activity item whose row was tapped in an activity card.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import com.lansator.bst.model.strategy.everyday.EverydayStrategyInfo;

public interface ActivityItemListener {
    void onItemClick(EverydayStrategyInfo.ActivityItem item);
}
