package com.lansator.sportsapp.model;

import java.util.List;

public class ExpertFmModle extends ABaseModel {
    private List<ExpertListData> data;
    private String msg;
    private int status;

    public List<ExpertListData> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
