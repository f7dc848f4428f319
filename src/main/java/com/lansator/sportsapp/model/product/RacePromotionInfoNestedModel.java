/*
 * Wraps a single boolean state flag that can be set at construction and changed later through the
 * setter.
 */
package com.lansator.sportsapp.model.product;

/**
 * Des：大赛推广员获奖嵌套值
 */
public class RacePromotionInfoNestedModel {
    boolean nestedState;

    public RacePromotionInfoNestedModel(boolean nestedState) {
        this.nestedState = nestedState;
    }

    public boolean isNestedState() {
        return nestedState;
    }

    public void setNestedState(boolean nestedState) {
        this.nestedState = nestedState;
    }
}
