/*
 * Holds the data for a side menu. Data mixes many URL, title and icon Strings for fixed entries
 * with a list of ItemsBean entries. ItemsBean's num is the one value that can change after
 * filling; everything else is read-only. Absent keys leave Strings null and showAccount false.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class SideBar extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String consumeUrl;
        /**
         * items may be null as well as empty, so iterate it only after a null check.
         */
        private List<DataBean.ItemsBean> items;
        private String messageCenterUrl;
        /**
         * messageCount and redBagsAmount are Strings, so showing them is direct but comparing or
         * adding them needs parsing first.
         */
        private String messageCount;
        private String onlineService;
        private String partnersUrl;
        private String payDesc;
        private String payIcon;
        private String payLotteryIcon;
        private String payLotteryTitle;
        private String payLotteryUrl;
        private String payTitle;
        private String payUrl;
        private String redBagsAmount;
        private String redBagsUrl;
        /**
         * showAccount reads false when the key is missing, so a missing flag and an explicit false
         * cannot be told apart.
         */
        private boolean showAccount;

        public String getConsumeUrl() {
            return consumeUrl;
        }

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public String getMessageCenterUrl() {
            return messageCenterUrl;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public String getOnlineService() {
            return onlineService;
        }

        public String getPartnersUrl() {
            return partnersUrl;
        }

        public String getPayDesc() {
            return payDesc;
        }

        public String getPayIcon() {
            return payIcon;
        }

        public String getPayLotteryIcon() {
            return payLotteryIcon;
        }

        public String getPayLotteryTitle() {
            return payLotteryTitle;
        }

        public String getPayLotteryUrl() {
            return payLotteryUrl;
        }

        public String getPayTitle() {
            return payTitle;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getRedBagsAmount() {
            return redBagsAmount;
        }

        public String getRedBagsUrl() {
            return redBagsUrl;
        }

        public boolean isShowAccount() {
            return showAccount;
        }

        public static class ItemsBean {
            private String icon;
            private String id;
            private String name;
            private String num;
            private String summary;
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

            /**
             * Mutates this ItemsBean in place, so any list or view holding the same reference sees
             * the new num at once.
             */
            public void setNum(String num) {
                this.num = num;
            }

            public String getSummary() {
                return summary;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
