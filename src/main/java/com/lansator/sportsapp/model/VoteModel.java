/*
 * Response model whose getters only pass through to ABaseModel; getMsg returns getLMsg.
 */
package com.lansator.sportsapp.model;

public class VoteModel extends ABaseModel {

    public int getCode() {
        return super.getCode();
    }

    public String getErrMsg() {
        return super.getErrMsg();
    }

    public String getMsg() {
        return getLMsg();
    }
}
