package com.lansator.sportsapp.model;

public class BstNiuManVbChange extends ABaseModel {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
