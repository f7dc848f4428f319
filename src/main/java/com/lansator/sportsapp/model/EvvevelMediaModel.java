package com.lansator.sportsapp.model;

public class EvvevelMediaModel extends ABaseModel {
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
