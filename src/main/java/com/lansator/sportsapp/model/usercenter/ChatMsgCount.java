/*
 * Holds a single news String inside Data, so any count in it must be parsed from text.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;

public class ChatMsgCount extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String news;

        public String getNews() {
            return news;
        }
    }
}
