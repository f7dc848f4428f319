package com.lansator.sportsapp.model;

import java.util.List;

public class ReviewModel extends ABaseModel {
    private List<DataEntity> data;
    private int status;

    public List<DataEntity> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataEntity {
    }
}
