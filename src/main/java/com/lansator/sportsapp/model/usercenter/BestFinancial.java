package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;

public class BestFinancial extends ABaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {
        public static class FinancialItem {
            private String icon;
            private String id;
            private String name;
            private String num;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
