package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

public class AskPayResult extends ABaseModel {
    private int code;
    private DataBean data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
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
