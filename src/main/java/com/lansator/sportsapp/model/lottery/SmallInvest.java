/*
 * Extends ABaseModel with a single string payload that getData returns.
 */
package com.lansator.sportsapp.model.lottery;

import com.lansator.sportsapp.model.ABaseModel;

public class SmallInvest extends ABaseModel {
    private String Data;

    public String getData() {
        return Data;
    }
}
