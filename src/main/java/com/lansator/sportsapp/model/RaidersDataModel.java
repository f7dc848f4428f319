package com.lansator.sportsapp.model;

import java.util.List;

/**
 * Holds one data object with three parts: a list of products, a single tactics summary and a list
 * of tactics detail rows. It does not extend ABaseModel, so it has no inherited code or message.
 * Each part has its own getter and may be null on its own. A caller that uses the summary must
 * check raidersTactics even when both lists are present.
 */
public class RaidersDataModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private List<DataEntity.RaidersProductListEntity> raidersProductList;
        private DataEntity.RaidersTacticsEntity raidersTactics;
        private List<DataEntity.RaidersTacticsDetailListEntity> raidersTacticsDetailList;

        public List<DataEntity.RaidersProductListEntity> getRaidersProductList() {
            return raidersProductList;
        }

        public DataEntity.RaidersTacticsEntity getRaidersTactics() {
            return raidersTactics;
        }

        public List<DataEntity.RaidersTacticsDetailListEntity> getRaidersTacticsDetailList() {
            return raidersTacticsDetailList;
        }

        /**
         * score is an int in this product entry but a String in RaidersTacticsEntity, so showing
         * or comparing the two takes a conversion such as String.valueOf(score).
         */
        public static class RaidersProductListEntity {
            private String buyCount;
            private String gradeName;
            private String productDesc;
            private String productId;
            private String productImg;
            private String productName;
            private int score;
            private String winDesc;

            public String getBuyCount() {
                return buyCount;
            }

            public String getGradeName() {
                return gradeName;
            }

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

            public int getScore() {
                return score;
            }

            public String getWinDesc() {
                return winDesc;
            }
        }

        /**
         * Each detail row holds a productName plus count, pay, saving and upgradePay as strings;
         * no code here checks that the rows agree with the figures in RaidersTacticsEntity.
         */
        public static class RaidersTacticsDetailListEntity {
            private String count;
            private String pay;
            private String productName;
            private String saving;
            private String upgradePay;

            public String getCount() {
                return count;
            }

            public String getPay() {
                return pay;
            }

            public String getProductName() {
                return productName;
            }

            public String getSaving() {
                return saving;
            }

            public String getUpgradePay() {
                return upgradePay;
            }
        }

        /**
         * A single summary object rather than a list. consume, saving, score and total are
         * strings, so a caller parses them before arithmetic; Integer.parseInt turns "100" into
         * 100 but throws NumberFormatException on "1.5".
         */
        public static class RaidersTacticsEntity {
            private String consume;
            private String grade;
            private String saving;
            private String score;
            private String total;

            public String getConsume() {
                return consume;
            }

            public String getGrade() {
                return grade;
            }

            public String getSaving() {
                return saving;
            }

            public String getScore() {
                return score;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
