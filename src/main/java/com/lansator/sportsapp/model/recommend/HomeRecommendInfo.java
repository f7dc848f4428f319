/*
 * Holds a home-page recommendation response with two top-level parts. Data nests a
 * ComplexTjEntity, which holds a description plus ComplexTjProductEntity products, and a
 * FastProfitEntity, which holds a url plus GroupListEntity groups. newTjList sits beside Data. All
 * entity classes are static nested types at the same level, so the nesting exists only through
 * field types. Values are read-only and arrive through reflection or deserialisation.
 */
package com.lansator.sportsapp.model.recommend;

import java.util.List;

public class HomeRecommendInfo {
    private DataEntity Data;
    /**
     * newTjList sits next to Data at the root, so it is read from the outer object, not through
     * getData().
     */
    private List<NewTjListEntity> newTjList;

    public DataEntity getData() {
        return Data;
    }

    public List<NewTjListEntity> getNewTjList() {
        return newTjList;
    }

    public static class ComplexTjEntity {
        private List<ComplexTjProductEntity> complexTjProduct;
        private String desc;

        public List<ComplexTjProductEntity> getComplexTjProduct() {
            return complexTjProduct;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class ComplexTjProductEntity {
        /**
         * gold reads false when the key is absent.
         */
        private boolean gold;
        private String img;
        /**
         * productId is an int here, while RecommendSteward's productId is a String, so matching
         * products across the two needs a conversion.
         */
        private int productId;
        private String productName;

        public boolean isGold() {
            return gold;
        }

        public String getImg() {
            return img;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }
    }

    public static class DataEntity {
        private ComplexTjEntity complexTj;
        private FastProfitEntity fastProfit;

        public ComplexTjEntity getComplexTj() {
            return complexTj;
        }

        public FastProfitEntity getFastProfit() {
            return fastProfit;
        }
    }

    public static class FastProfitEntity {
        private List<GroupListEntity> groupList;
        private String url;

        public List<GroupListEntity> getGroupList() {
            return groupList;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class GroupListEntity {
        private String groupId;
        private String icon;
        /**
         * newCount and newCountStr are separate fields and nothing here derives one from the
         * other, so they can disagree.
         */
        private int newCount;
        private String newCountStr;
        private String summary;
        private String title;

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNewCountStr() {
            return newCountStr;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class NewTjListEntity {
        private String color;
        private String msg;
        private int productId;
        private String url;
        private String winInfo;

        public String getColor() {
            return color;
        }

        public String getMsg() {
            return msg;
        }

        public int getProductId() {
            return productId;
        }

        public String getUrl() {
            return url;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }
}
