/*
 * Holds two product lists, goodList and poorList, inside one data object that does not extend
 * ABaseModel. The two entry types look alike but differ. GoodListEntity keeps productId as a
 * String and adds productTypeName, while PoorListEntity keeps productId as an int and has no type
 * name. Code that handles both lists must therefore treat the two types separately rather than use
 * one in place of the other.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class FinanceProductsTopModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    /**
     * Each getter returns the stored list itself, not a copy, so a caller's changes to it show up
     * in later calls; a list that was never set comes back null.
     */
    public static class DataEntity {
        private List<DataEntity.GoodListEntity> goodList;
        private List<DataEntity.PoorListEntity> poorList;

        public List<DataEntity.GoodListEntity> getGoodList() {
            return goodList;
        }

        public List<DataEntity.PoorListEntity> getPoorList() {
            return poorList;
        }

        public static class GoodListEntity {
            private String productDesc;
            /**
             * productId is a String here, so comparing it with a PoorListEntity id, such as "12"
             * against 12, first needs Integer.parseInt or String.valueOf.
             */
            private String productId;
            private String productImg;
            private String productName;
            /**
             * productRank, score and publishCount are strings, so sorting them as text puts "10"
             * before "9"; parse them first to sort by value.
             */
            private String productRank;
            private String productTypeName;
            private String publishCount;
            private String score;
            private String winDesc;

            public String getProductDesc() {
                return productDesc;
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

            public String getProductRank() {
                return productRank;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public String getPublishCount() {
                return publishCount;
            }

            public String getScore() {
                return score;
            }

            public String getWinDesc() {
                return winDesc;
            }
        }

        public static class PoorListEntity {
            private String productDesc;
            private int productId;
            private String productImg;
            private String productName;
            private String productRank;
            private String publishCount;
            private String score;
            private String winDesc;

            public String getProductDesc() {
                return productDesc;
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

            public String getProductRank() {
                return productRank;
            }

            public String getPublishCount() {
                return publishCount;
            }

            public String getScore() {
                return score;
            }

            public String getWinDesc() {
                return winDesc;
            }
        }
    }
}
