/*
 * Result model whose two getters return the ABaseModel values unchanged.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

public class TipsResultModel extends ABaseModel {

    public int getCode() {
        return super.getCode();
    }

    public String getErrMsg() {
        return super.getErrMsg();
    }
}
