/*
 * Subclasses ABaseModel and overrides getErrMsg to return the inherited value unchanged.
 */
package com.lansator.sportsapp.model.socket;

import com.lansator.sportsapp.model.ABaseModel;

public class SocketBaseModel extends ABaseModel {

    public String getErrMsg() {
        return super.getErrMsg();
    }
}
