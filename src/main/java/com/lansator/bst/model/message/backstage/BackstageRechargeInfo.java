/*
 * Holds recharge options, each ListEntity with money, payId and tip strings, together with an app
 * url and a wx url.
 */
package com.lansator.bst.model.message.backstage;

import java.util.List;

public class BackstageRechargeInfo {
    private String appUrl;
    private List<ListEntity> list;
    private String wxUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public static class ListEntity {
        private String money;
        private String payId;
        private String tip;

        public String getMoney() {
            return money;
        }

        public String getPayId() {
            return payId;
        }

        public String getTip() {
            return tip;
        }

        /**
         * tip is the only field with a setter, so a caller can replace the shown tip without
         * touching money or payId.
         */
        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
