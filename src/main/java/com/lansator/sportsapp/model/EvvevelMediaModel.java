/*
 * Holds a response whose data part carries only an id, and returns the inherited message through
 * getMsg.
 */
package com.lansator.sportsapp.model;

public class EvvevelMediaModel extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public String getMsg() {
        return getLMsg();
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
