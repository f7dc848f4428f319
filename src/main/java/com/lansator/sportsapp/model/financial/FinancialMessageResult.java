package com.lansator.sportsapp.model.financial;

import com.lansator.sportsapp.model.ABaseModel;

public class FinancialMessageResult extends ABaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataEntity {
        private String content;
        private String sendTime;
        private String sendUser;
        private String title;

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getSendUser() {
            return sendUser;
        }

        public String getTitle() {
            return title;
        }
    }
}
