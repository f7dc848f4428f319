package com.lansator.sportsapp.model;

public class JsonResult extends ABaseModel {
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
