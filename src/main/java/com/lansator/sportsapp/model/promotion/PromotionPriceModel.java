/*
 * Holds a promotion price response whose Data carries one DiscountInfo block plus two option
 * lists, discountList and priceList. DiscountListEntity and PriceListEntity have identical fields
 * yet are separate types, so a list of one cannot be passed where the other is expected. All
 * values are read-only once reflection fills them.
 */
package com.lansator.sportsapp.model.promotion;

import java.util.List;

public class PromotionPriceModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private DataEntity.DiscountInfo discountInfo;
        private List<DataEntity.DiscountListEntity> discountList;
        private List<DataEntity.PriceListEntity> priceList;

        public DataEntity.DiscountInfo getDiscountInfo() {
            return discountInfo;
        }

        public List<DataEntity.DiscountListEntity> getDiscountList() {
            return discountList;
        }

        public List<DataEntity.PriceListEntity> getPriceList() {
            return priceList;
        }

        public static class DiscountInfo {
            /**
             * All five DiscountInfo values are Strings, including commission and discount, so
             * arithmetic on them requires parsing first.
             */
            private String commission;
            private String discount;
            private String info;
            private String level;
            private String next;

            public String getCommission() {
                return commission;
            }

            public String getDiscount() {
                return discount;
            }

            public String getInfo() {
                return info;
            }

            public String getLevel() {
                return level;
            }

            public String getNext() {
                return next;
            }
        }

        public static class DiscountListEntity {
            /**
             * id is a primitive int, so a missing id reads as 0, not null.
             */
            private int id;
            private String val;
            /**
             * valid defaults to false when the key is absent, so an entry with no valid flag reads
             * as not valid.
             */
            private boolean valid;

            public int getId() {
                return id;
            }

            public String getVal() {
                return val;
            }

            public boolean isValid() {
                return valid;
            }
        }

        public static class PriceListEntity {
            private int id;
            private String val;
            private boolean valid;

            public int getId() {
                return id;
            }

            public String getVal() {
                return val;
            }

            public boolean isValid() {
                return valid;
            }
        }
    }
}
