package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

public class AskPayResult extends ABaseModel {
    private int code;
    private DataBean Data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static class DataBean {
        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
