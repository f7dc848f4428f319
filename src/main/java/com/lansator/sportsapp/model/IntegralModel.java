/*
 * Holds only a status int; getMsg returns the inherited message by calling getLMsg.
 */
package com.lansator.sportsapp.model;

public class IntegralModel extends ABaseModel {
    private int status;

    public String getMsg() {
        return getLMsg();
    }

    public int getStatus() {
        return status;
    }
}
