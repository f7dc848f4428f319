/*
 * Holds a group member's exclusive plan content: recommended and reduced product lists, plus a
 * report with a message and titled entries. Every list getter falls back to an immutable empty
 * list when the JSON lacks the key, while getReport can return null. The receive flag on each
 * product is the only field callers can change after parsing.
 */
package com.lansator.bst.model.product.vip;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 群成员专属方案内容
 */
public class VipWorldUserReportInfo {
    private List<ProductEntity> recommend;
    private List<ProductEntity> reduce;
    private ReportEntity report;

    public List<ProductEntity> getRecommend() {
        return recommend == null ? Collections.<ProductEntity>emptyList() : recommend;
    }

    public List<ProductEntity> getReduce() {
        return reduce == null ? Collections.<ProductEntity>emptyList() : reduce;
    }

    /**
     * No fallback here, so check for null before calling getList or getMsg.
     */
    public ReportEntity getReport() {
        return report;
    }

    public static class ReportEntity {
        private String msg;
        private List<ReportListEntity> list;

        public List<ReportListEntity> getList() {
            return list == null ? Collections.<ReportListEntity>emptyList() : list;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class ReportListEntity {
        private String title;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ProductEntity {

        @SerializedName("head_url")
        private String headUrl;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_desc")
        private String productDesc;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("win_info")
        private String winInfo;

        /**
         * true 已领取;false去领取
         */
        private boolean receive;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public boolean isReceive() {
            return receive;
        }

        /**
         * Changes the flag on this instance only. getRecommend and getReduce return the parsed
         * list holding this same object, so they show the new value afterwards.
         */
        public void setReceive(boolean receive) {
            this.receive = receive;
        }
    }
}
