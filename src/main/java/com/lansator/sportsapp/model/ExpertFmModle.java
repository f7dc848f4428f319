package com.lansator.sportsapp.model;

import java.util.List;

public class ExpertFmModle extends ABaseModel {
    private List<ExpertListData> Data;
    private int status;

    public List<ExpertListData> getData() {
        return Data;
    }

    public String getMsg() {
        return getLMsg();
    }

    public int getStatus() {
        return status;
    }
}
