package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;

public class SetAttentionModel extends ABaseModel {
    private int code;
    private String errMsg;
    private int status;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getStatus() {
        return status;
    }
}
