/*
 * Holds a reward payload split into four lists: coupons, strategy entries, recommendations and
 * gift packs, with nested types for the gift and strategy rows. Each list getter swaps a missing
 * list for an immutable empty one, so callers can loop without null checks but must not add to a
 * result that may be that empty list. The string type codes give one key per category plus one for
 * all of them.
 */
package com.lansator.bst.model.product.golden;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class GoldenRewardInfo {

    /**
     * The codes are strings, not ints, and their values do not follow declaration order: coupon is
     * "1", strategy "2", recommendation "3" and gift "4".
     */
    public static final String TYPE_COUPON = "1";// 优惠券
    public static final String TYPE_TJ = "3";// 推荐
    public static final String TYPE_RAIDER = "2";// 攻略
    public static final String TYPE_GIFT = "4";// 大礼包
    public static final String TYPE_ALL = "0";// 全部

    private List<CouponListItem> coupons;
    private List<RaiderEntity> raiders;// 攻略
    private List<TjListItem> tjs;// 推荐
    private List<GiftEntity> gift;// 大礼包

    /**
     * Returns the stored list itself when present, so edits to it change this object; a null field
     * yields Collections.emptyList(), which throws on add or remove.
     */
    public List<CouponListItem> getCoupons() {
        return coupons == null ? Collections.emptyList() : coupons;
    }

    public List<GiftEntity> getGift() {
        return gift == null ? Collections.emptyList() : gift;
    }

    public List<RaiderEntity> getRaiders() {
        return raiders == null ? Collections.emptyList() : raiders;
    }

    public List<TjListItem> getTjs() {
        return tjs == null ? Collections.emptyList() : tjs;
    }

    /**
     * title: 标题
     * img: 图片
     * valid: 有效日期
     * contact: 核对方式
     */
    public static class GiftEntity {
        @SerializedName("title")
        private String title;
        @SerializedName("img")
        private String img;
        @SerializedName("valid")
        private String valid;
        @SerializedName("contact")
        private String contact;
        /**
         * Unlike the other fields here, url has no SerializedName, so Gson matches it by its own
         * field name under its default naming.
         */
        private String url;

        public String getContact() {
            return contact;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getValid() {
            return valid;
        }
    }

    /**
     * product_id": "",//产品id
     * product_name": "",//产品标题
     * head_url": "",//头部地址
     * price": "",//现价
     * num": "",//浏览数
     * fid": "",//方案id
     * product_desc": "",//产品描述
     * original_price": "" //原价
     */
    public static class RaiderEntity {
        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("head_url")
        private String headUrl;
        @SerializedName("price")
        private String price;
        @SerializedName("num")
        private String num;
        @SerializedName("product_desc")
        private String productDesc;
        @SerializedName("original_price")
        private String originalPrice;

        public String getFid() {
            return fid;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNum() {
            return num;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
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

        /**
         * fid is declared after the getters and has no SerializedName, so Gson reads it from the
         * key with its own name; getFid returns null when that key is absent.
         */
        private String fid;
    }
}
