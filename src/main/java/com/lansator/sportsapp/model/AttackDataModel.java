/*
 * Response model with two lists of purchase records, recent and today. Both entry classes carry
 * the same five fields (date, time, product id, image and name) but differ in the type of
 * productId.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class AttackDataModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private List<DataEntity.RecentListEntity> recentList;
        private List<DataEntity.TodayListEntity> todayList;

        public List<DataEntity.RecentListEntity> getRecentList() {
            return recentList;
        }

        public List<DataEntity.TodayListEntity> getTodayList() {
            return todayList;
        }

        public static class RecentListEntity {
            private String buyDate;
            private String buyTime;
            /**
             * An int here, while TodayListEntity holds productId as a String, so code comparing
             * ids across the two lists must convert one side.
             */
            private int productId;
            private String productImg;
            private String productName;

            public String getBuyDate() {
                return buyDate;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductName() {
                return productName;
            }
        }

        /**
         * Entry of todayList; it has the same fields as RecentListEntity except for productId's
         * type.
         */
        public static class TodayListEntity {
            private String buyDate;
            private String buyTime;
            /**
             * A String here, unlike the int in RecentListEntity.
             */
            private String productId;
            private String productImg;
            private String productName;

            public String getBuyDate() {
                return buyDate;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
