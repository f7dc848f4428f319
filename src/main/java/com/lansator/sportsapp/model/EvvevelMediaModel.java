package com.lansator.sportsapp.model;

public class EvvevelMediaModel extends ABaseModel {
    private DataBean Data;
    private String msg;

    public DataBean getData() {
        return Data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
