/*
 * Payment result model exposing a single mediaUrl under Data. getCode and getErrMsg simply return
 * the ABaseModel values.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

public class AskPayResult extends ABaseModel {
    private DataBean Data;

    public int getCode() {
        return super.getCode();
    }

    public DataBean getData() {
        return Data;
    }

    public String getErrMsg() {
        return super.getErrMsg();
    }

    public static class DataBean {
        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
