/*
 * Reward result model with actualMsg; getCode returns the ABaseModel value unchanged.
 */
package com.lansator.sportsapp.model.bookask;

import com.lansator.sportsapp.model.ABaseModel;

public class RewardAnswerResult extends ABaseModel {
    private String actualMsg;

    public String getActualMsg() {
        return actualMsg;
    }

    public int getCode() {
        return super.getCode();
    }
}
