/*
 * Holds one DataBean whose tjList holds entries with a title, price, profit, an int persons, an
 * int status and several other string fields. It does not extend ABaseModel, so it carries none of
 * the base fields.
 */
package com.lansator.sportsapp.model.product;

import java.util.List;

public class LinkRaidersModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<DataBean.TjListBean> tjList;

        public List<DataBean.TjListBean> getTjList() {
            return tjList;
        }

        /**
         * Each entry mixes types. persons and status are ints, while price and profit are strings
         * and need parsing before any arithmetic. tjIds is a single string, not a list.
         */
        public static class TjListBean {
            private String dxq;
            private int persons;
            private String price;
            private String profit;
            private String sbc;
            private String sfp;
            private int status;
            private String title;
            private String tjIds;

            public String getDxq() {
                return dxq;
            }

            public int getPersons() {
                return persons;
            }

            public String getPrice() {
                return price;
            }

            public String getProfit() {
                return profit;
            }

            public String getSbc() {
                return sbc;
            }

            public String getSfp() {
                return sfp;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getTjIds() {
                return tjIds;
            }
        }
    }
}
