package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

public class TipsResultModel extends ABaseModel {
    private int code;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
