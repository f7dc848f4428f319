package com.lansator.sportsapp.model;

import java.util.List;

public class ExpertFmModle extends ABaseModel {
    private List<ExpertListData> Data;
    private String msg;
    private int status;

    public List<ExpertListData> getData() {
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
