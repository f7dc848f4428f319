package com.lansator.bst.biz.homepage.vipArea.item;

import com.lansator.bst.model.advance.HomeVipIndexInfo;

/**
 * Callback for a clicked recharge option.
 */
public interface RechargeClickListener {
    /**
     * Receives the model of the clicked option, as bound to that row.
     */
    void onRechargeClick(HomeVipIndexInfo.RechargeEntity entity);
}
