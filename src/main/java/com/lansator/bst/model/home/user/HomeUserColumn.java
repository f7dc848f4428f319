/*
 * Holds the data for the "mine" section of the home screen as parsed by Gson. It has a flat icon
 * column list, an entry list, VIP product and followed lists, and several show flags each paired
 * with an icon and a name string. It also carries links for recharge, coin details, refunds and
 * ranking, plus nested recharge, partner, message and member-level objects. List getters replace a
 * missing list with an immutable empty list, and object and string getters return null when the
 * key was absent. Fields without @SerializedName are matched by their own names.
 */
package com.lansator.bst.model.home.user;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

/**
 * 首页我的Column对象
 */

public class HomeUserColumn {
    /**
     * 首页图标部分
     */
    private List<UserColumn> column;
    /**
     * 查看字段分组标题
     */
    @SerializedName("field_title")
    private String fieldTitle;
    /**
     * 首页列表对象
     */
    private List<UserColumn> list;
    /**
     * VIP列表
     */
    private List<ProductListItem> product;
    /**
     * 是否为VIP
     */
    boolean is_vip;

    /**
     * VIP关注列表
     */
    private List<ProductListItem> attention;
    /**
     * 显示金豆
     */
    @SerializedName("show_gold")
    private boolean showGold;
    /**
     * 红豆图标地址
     */
    @SerializedName("bolo_icon")
    private String boloIcon;
    /**
     * 金豆类型名称
     */
    @SerializedName("bolo_name")
    private String boloName;
    /**
     * 显示VB
     */
    @SerializedName("show_vb")
    private boolean showVb;
    /**
     * vb图标地址
     */
    @SerializedName("v_icon")
    private String vIcon;
    /**
     * vb类型名称
     */
    @SerializedName("v_name")
    private String vName;
    /**
     * 显示Account字段
     */
    @SerializedName("show_account")
    private boolean showAccount;
    /**
     * 专家号推广
     */
    private PartnerEntity partner;
    /**
     * 显示优惠券
     */
    @SerializedName("show_coupon")
    private boolean showCoupon;
    /**
     * 优惠券图标
     */
    @SerializedName("coupon_icon")
    private String couponIcon;
    /**
     * 优惠券类型名称
     */
    @SerializedName("coupon_name")
    private String couponName;
    /**
     * 显示红包
     */
    @SerializedName("show_red")
    private boolean showRed;
    /**
     * 红包图标
     */
    @SerializedName("redbag_icon")
    private String redbagIcon;
    /**
     * 红包图标名称
     */
    @SerializedName("redbag_name")
    private String redbagName;

    /**
     * 充值
     */
    private RechargeEntity recharge;

    /**
     * 红豆明细链接
     */
    @SerializedName("coin_url")
    private String coinUrl;

    /**
     * 退款查询标题
     */
    @SerializedName("refund_title")
    private String refundTitle;

    public String getRefundTitle() {
        return refundTitle;
    }

    /**
     * refundUrl is declared below this getter; field visibility spans the whole class body, so the
     * order does not matter.
     */
    public String getRefundUrl() {
        return refundUrl;
    }

    /**
     * 退款查询链接
     */
    @SerializedName("refund_url")
    private String refundUrl;

    /**
     * Read from "coin_url"; null when absent.
     */
    public String getCoinUrl() {
        return coinUrl;
    }

    /**
     * Null when "recharge" is absent; there is no empty fallback, so callers must check.
     */
    public RechargeEntity getRecharge() {
        return recharge;
    }

    public String getRedbagIcon() {
        return redbagIcon;
    }

    public String getRedbagName() {
        return redbagName;
    }

    /**
     * Primitive boolean, so an absent "show_red" key leaves it at false.
     */
    public boolean isShowRed() {
        return showRed;
    }

    public String getCouponIcon() {
        return couponIcon;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * Defaults to false when "show_coupon" is absent.
     */
    public boolean isShowCoupon() {
        return showCoupon;
    }

    /**
     * is_vip is package-private with no annotation, so Gson reads the key "is_vip" as is, and the
     * getter name mirrors the underscored field.
     */
    public boolean isIs_vip() {
        return is_vip;
    }

    /**
     * An absent "show_gold" key reads as false.
     */
    public boolean isShowGold() {
        return showGold;
    }

    public String getBoloIcon() {
        return boloIcon;
    }

    public String getBoloName() {
        return boloName;
    }

    /**
     * An absent "show_vb" key reads as false.
     */
    public boolean isShowVb() {
        return showVb;
    }

    /**
     * Read from "v_icon"; may be null regardless of showVb, since nothing here links them.
     */
    public String getVIcon() {
        return vIcon;
    }

    public String getVName() {
        return vName;
    }

    /**
     * An absent "show_account" key reads as false.
     */
    public boolean isShowAccount() {
        return showAccount;
    }

    /**
     * 大彩专家排行地址
     */
    @SerializedName("yc_rank")
    private String ycRank;

    /**
     * Null when "partner" is absent.
     */
    public PartnerEntity getPartner() {
        return partner;
    }

    /**
     * The fallback is the shared immutable empty list, so adding to the returned list throws
     * UnsupportedOperationException.
     */
    public List<ProductListItem> getAttention() {
        return attention==null?Collections.emptyList():attention;
    }

    /**
     * Unlike HomeMineIndexInfo, whose column holds nested rows, this is a single flat list; a null
     * field becomes an empty list.
     */
    public List<UserColumn> getColumn() {
        return column==null?Collections.emptyList():column;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    /**
     * A null entry list becomes an immutable empty list.
     */
    public List<UserColumn> getList() {
        return list==null?Collections.emptyList():list;
    }

    /**
     * A null product list becomes an immutable empty list.
     */
    public List<ProductListItem> getProduct() {
        return product==null?Collections.emptyList():product;
    }

    /**
     * Read from "yc_rank"; where the field sits in the class does not affect parsing.
     */
    public String getYcRank() {
        return ycRank;
    }

    /**
     * 送充值汇总
     */
    private MsgEntity msg;
    /**
     * 背包
     */
    private BagEntity bag;
    /**
     * 会员
     */
    private MemberEntity member;

    /**
     * msg, bag and member are matched by field name; each getter returns null when its key is
     * absent.
     */
    public MsgEntity getMsg() {
        return msg;
    }

    public BagEntity getBag() {
        return bag;
    }

    public MemberEntity getMember() {
        return member;
    }

    /**
     * name and url have no annotation, so the JSON keys "name" and "url" map directly.
     */
    public static class RechargeEntity {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * ad and url are matched by field name and may be null.
     */
    public static class PartnerEntity {
        /**
         * 广告语
         */
        private String ad;
        /**
         * 链接
         */
        private String url;

        public String getAd() {
            return ad;
        }


        public String getUrl() {
            return url;
        }

    }

    /**
     * content and url are matched by field name and may be null.
     */
    public static class MsgEntity {
        /**
         * 送充值汇总
         */
        private String content;
        /**
         * 链接
         */
        private String url;

        public String getContent() {
            return content;
        }


        public String getUrl() {
            return url;
        }

    }


    /**
     * 会员模块
     */
    public static class MemberEntity {
        /**
         * 会员签到积分规则链接
         */
        @SerializedName("rule_url")
        private String ruleUrl;
        /**
         * 会员当前级别
         */
        private String grade;
        /**
         * 会员当前升级进度
         */
        private String lottery;
        /**
         * VB抽奖次数
         */
        private String vb;
        /**
         * VB抽奖图标
         */
        @SerializedName("vb_icon")
        private String vbIcon;
        /**
         * VB抽奖名称
         */
        @SerializedName("vb_name")
        private String vbName;
        /**
         * 积分
         */
        private String score;
        /**
         * 券数量
         */
        @SerializedName("coupon")
        private String coupon;
        /**
         * 优惠券图标
         */
        @SerializedName("coupon_icon")
        private String couponIcon;
        /**
         * 优惠券名称
         */
        @SerializedName("coupon_name")
        private String couponName;
        /**
         * 升级标识
         */
        private String upgrade;
        /**
         * 礼品数量
         */
        private String gift;
        /**
         * 礼品图标
         */
        @SerializedName("gift_icon")
        private String giftIcon;
        /**
         * 礼品名称
         */
        @SerializedName("gift_name")
        private String giftName;
        /**
         * 礼品地址
         */
        @SerializedName("gift_url")
        private String giftUrl;
        /**
         * 背景地址
         */
        private String bg;
        /**
         * 当前级别的最小值
         */
        @SerializedName("grade_min")
        private String gradeMin;
        /**
         * 当前级别的最大值
         */
        @SerializedName("grade_max")
        private String gradeMax;
        /**
         * 当前积分值
         */
        @SerializedName("grade_cur")
        private String gradeCur;
        /**
         * 当前级别名称
         */
        @SerializedName("grade_name")
        private String gradeName;
        /**
         * 当前级别描述
         */
        @SerializedName("grade_desc")
        private String gradeDesc;
        /**
         * 当前等级标识
         */
        @SerializedName("now_lv")
        private String nowLv;
        /**
         * 当前等级图标
         */
        @SerializedName("now_lv_ico")
        private String nowLvIco;
        /**
         * 当前等级名称
         */
        @SerializedName("now_lv_name")
        private String nowLvName;
        /**
         * 当前等级描述
         */
        @SerializedName("now_desc")
        private String nowDesc;
        /**
         * 下一个等级标识
         */
        @SerializedName("next_lv")
        private String nextLv;
        /**
         * 下一个等级图标
         */
        @SerializedName("next_lv_ico")
        private String nextLvIco;
        /**
         * 下一个等级名称
         */
        @SerializedName("next_lv_name")
        private String nextLvName;
        /**
         * 下一个等级描述
         */
        @SerializedName("next_desc")
        private String nextDesc;
        /**
         * 每抽奖几次就升级一次的阈值
         */
        @SerializedName("lv_rate")
        private String lvRate;

        public String getRuleUrl() {
            return ruleUrl;
        }

        /**
         * grade, lottery, vb, score, upgrade, gift and bg are matched by field name; the other
         * member fields use their annotated keys.
         */
        public String getGrade() {
            return grade;
        }

        public String getLottery() {
            return lottery;
        }

        public String getVb() {
            return vb;
        }

        public String getVbIcon() {
            return vbIcon;
        }

        public String getVbName() {
            return vbName;
        }

        public String getScore() {
            return score;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCouponIcon() {
            return couponIcon;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getUpgrade() {
            return upgrade;
        }

        public String getGift() {
            return gift;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public String getBg() {
            return bg;
        }

        /**
         * Level bounds and the current value are kept as strings; callers that compare them must
         * parse them and cope with null or non-numeric text.
         */
        public String getGradeMin() {
            return gradeMin;
        }

        public String getGradeMax() {
            return gradeMax;
        }

        public String getGradeCur() {
            return gradeCur;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getGradeDesc() {
            return gradeDesc;
        }

        public String getNowLv() {
            return nowLv;
        }

        public String getNowLvIco() {
            return nowLvIco;
        }

        public String getNowLvName() {
            return nowLvName;
        }

        public String getNowDesc() {
            return nowDesc;
        }

        public String getNextLv() {
            return nextLv;
        }

        public String getNextLvIco() {
            return nextLvIco;
        }

        public String getNextLvName() {
            return nextLvName;
        }

        public String getNextDesc() {
            return nextDesc;
        }

        /**
         * lv_rate is a string too; parsing and handling of a missing or zero value are left to the
         * caller.
         */
        public String getLvRate() {
            return lvRate;
        }

        /**
         * valid is declared after this getter with no annotation, so Gson reads the key "valid".
         */
        public String getValid() {
            return valid;
        }

        private String valid;
    }
}
