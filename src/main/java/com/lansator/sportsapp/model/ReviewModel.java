package com.lansator.sportsapp.model;

import java.util.List;

public class ReviewModel extends ABaseModel {
    private List<DataEntity> Data;
    private int status;

    public List<DataEntity> getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataEntity {
    }
}
