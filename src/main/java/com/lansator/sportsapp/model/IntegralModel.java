package com.lansator.sportsapp.model;

public class IntegralModel extends ABaseModel {
    private int code;
    private String errMsg;
    private String msg;
    private int status;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
