/*
 * Holds one DataBean with a list of FinancialItem entries made only of Strings; no field has a
 * setter.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class BestFinancial extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<FinancialItem> items;

        public List<FinancialItem> getItems() {
            return items;
        }

        public static class FinancialItem {
            private String icon;
            private String id;
            private String name;
            /**
             * num is a String, and unlike SideBar's matching ItemsBean there is no setNum, so a
             * count cannot be updated on the item after it is filled.
             */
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
