package com.lansator.sportsapp.model;

public class VoteModel extends ABaseModel {
    private int code;
    private String errMsg;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getMsg() {
        return msg;
    }
}
