/*
 * Carries only a status int besides ABaseModel's code and message. getCode and getErrMsg simply
 * delegate to the base class.
 */
package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;

public class SetAttentionModel extends ABaseModel {
    private int status;

    public int getCode() {
        return super.getCode();
    }

    public String getErrMsg() {
        return super.getErrMsg();
    }

    public int getStatus() {
        return status;
    }
}
