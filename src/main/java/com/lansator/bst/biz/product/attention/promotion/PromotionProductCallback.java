/*
 * Callback that reports one load's success flag, message and expert list model.
 */
package com.lansator.bst.biz.product.attention.promotion;

import com.lansator.sportsapp.model.ExpertListModle;

public interface PromotionProductCallback {
    void onResult(boolean success, String msg, ExpertListModle model);
}
