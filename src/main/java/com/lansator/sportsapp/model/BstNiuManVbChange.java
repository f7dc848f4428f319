/*
 * Response model whose getMsg only forwards ABaseModel's getLMsg.
 */
package com.lansator.sportsapp.model;

public class BstNiuManVbChange extends ABaseModel {

    public String getMsg() {
        return getLMsg();
    }
}
