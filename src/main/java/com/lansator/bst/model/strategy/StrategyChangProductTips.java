/*
 * Carries a tips text and a canChange flag read from the can_change key; because there are no
 * setters, the fields are filled only by reflection, such as Gson's.
 */
package com.lansator.bst.model.strategy;

import com.google.gson.annotations.SerializedName;

public class StrategyChangProductTips {

    private String tips;
    @SerializedName("can_change")
    private boolean canChange;

    public String getTips() {
        return tips;
    }

    public boolean isCanChange() {
        return canChange;
    }
}
