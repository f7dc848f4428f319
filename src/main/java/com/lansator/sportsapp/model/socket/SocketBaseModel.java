package com.lansator.sportsapp.model.socket;

import com.lansator.sportsapp.model.ABaseModel;

public class SocketBaseModel extends ABaseModel {
    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }
}
