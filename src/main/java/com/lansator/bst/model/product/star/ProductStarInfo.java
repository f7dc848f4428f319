/*
 * Holds the data for one star product page: mode, pricing, win and profit figures, purchase
 * options, promises, recommendations, product lists and the follow, remind and receive flags. Gson
 * fills the fields from the keys in SerializedName; list getters substitute immutable empty lists,
 * while string getters pass nulls through. The only setters are the three flag setters, and the
 * derived helpers are isJc from the mode, hasPrize from the prize count and getWinRateSp, which
 * builds styled text.
 */
package com.lansator.bst.model.product.star;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

public class ProductStarInfo {

    /**
     * type has no SerializedName, so Gson reads it from the key named type under its default
     * naming.
     */
    private String type;// 模式 "1"胜负彩 "2" 竞技彩

    /**
     * True only for the exact string "2"; "1", null or any other value count as not Jc.
     */
    public boolean isJc() {
        return "2".equals(type);
    }

    @SerializedName("desc")
    private String desc;
    @SerializedName("left")
    private String left;
    @SerializedName("left_desc")
    private String leftDesc;
    @SerializedName("pledge")
    private String pledge;
    @SerializedName("renew_icon")
    private String renewIcon;
    @SerializedName("now_win")
    private String nowWin;
    @SerializedName("now_win_title")
    private String nowWinTitle;
    @SerializedName("remain_day")
    private String remainDay;
    @SerializedName("remain_day_title")
    private String remainDayTitle;
    @SerializedName("prize_count")
    private String prizeCount;
    @SerializedName("last_profit")
    private String lastProfit;
    @SerializedName("win_count")
    private String winCount;
    /**
     * Holds ranking entries of the same type that ProductGoldenTopHisList lists.
     */
    @SerializedName("list")
    private List<ProductGoldenTopList> list;
    @SerializedName("offer")
    private String offer;
    @SerializedName("cur_price")
    private String curPrice;
    @SerializedName("img")
    private String img;
    @SerializedName("title")
    private String title;

    public String getDesc() {
        return desc;
    }

    @SerializedName("promise_info")
    private List<PromiseInfo> promiseInfo;

    /**
     * One promise row with a title and its text, both possibly null.
     */
    public static class PromiseInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One purchase option with count, price, original price and id, all kept as strings.
     */
    public static class BuyListEntity {
        /**
         * count: 购买次数
         * ori_price: 原价
         */
        @SerializedName("count")
        private String count;
        @SerializedName("price")
        private String price;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("id")
        private String id;

        public String getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * winTrade is a plain list of strings; getWinTrade gives an immutable empty list when the key
     * is missing.
     */
    @SerializedName("win_trade")
    private List<String> winTrade; // 近期战绩
    @SerializedName("buy_list")
    private List<BuyListEntity> buyList;
    @SerializedName("price")
    private String price;
    @SerializedName("ori_price")
    private String oriPrice;
    /**
     * has_prize is the server's own flag, read by showPrize; hasPrize checks prizeCount instead,
     * and the two are separate fields read independently.
     */
    @SerializedName("has_prize")
    private boolean hasPrize;
    @SerializedName("buy_url")
    private String buyUrl;
    @SerializedName("desc_url")
    private String descUrl;
    @SerializedName("win_rate")
    private String winRate;
    @SerializedName("this_profit")
    private String thisProfit;
    @SerializedName("tj")
    private List<TjListItem> tj;
    @SerializedName("price_str")
    private String priceStr;
    @SerializedName("id")
    private String id;
    @SerializedName("prize_url")
    private String prizeUrl;
    /**
     * The is_*_button values are strings, unlike the boolean is_* state flags below them.
     */
    @SerializedName("is_attention_button")
    private String attentionButton;// 只展示
    @SerializedName("is_remind_button")
    private String remindButton;// 只展示
    @SerializedName("is_receive_button")
    private String receiveButton;// 只展示
    /**
     * These four booleans stay false when their keys are missing, since Gson leaves unset
     * primitives at their default.
     */
    @SerializedName("is_receive")
    private boolean isReceive;
    @SerializedName("is_remind")
    private boolean isRemind;
    @SerializedName("is_buy")
    private boolean isBuy;// 购买
    @SerializedName("is_attention")
    private boolean isAttention;

    public String getAttentionButton() {
        return attentionButton;
    }

    /**
     * Returns the stored list itself when present, so edits to it change this object; a missing
     * buy_list yields an immutable empty list.
     */
    public List<BuyListEntity> getBuyList() {
        return buyList == null ? Collections.emptyList() : buyList;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLastProfit() {
        return lastProfit;
    }

    public String getLeft() {
        return left;
    }

    public String getLeftDesc() {
        return leftDesc;
    }

    public List<ProductGoldenTopList> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public String getNowWin() {
        return nowWin;
    }

    public String getNowWinTitle() {
        return nowWinTitle;
    }

    public String getOffer() {
        return offer;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getPledge() {
        return pledge;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getPrizeCount() {
        return prizeCount;
    }

    public String getPrizeUrl() {
        return prizeUrl;
    }

    public List<PromiseInfo> getPromiseInfo() {
        return promiseInfo == null ? Collections.emptyList() : promiseInfo;
    }

    public String getReceiveButton() {
        return receiveButton;
    }

    public String getRemainDay() {
        return remainDay;
    }

    public String getRemainDayTitle() {
        return remainDayTitle;
    }

    public String getRemindButton() {
        return remindButton;
    }

    public String getRenewIcon() {
        return renewIcon;
    }

    public String getThisProfit() {
        return thisProfit;
    }

    public String getTitle() {
        return title;
    }

    public List<TjListItem> getTj() {
        return tj == null ? Collections.emptyList() : tj;
    }

    public String getType() {
        return type;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getWinRate() {
        return winRate;
    }

    /**
     * Returns "" for a null or empty win rate; otherwise winRate "65" becomes "胜率：[65%]", %%
     * giving a literal percent sign, and is passed to SpanUtil.highlightBrackets with the single
     * color #333333.
     */
    public CharSequence getWinRateSp() {
        if (TextUtils.isEmpty(winRate)) {
            return "";
        }
        String s = String.format("胜率：[%s%%]", winRate);
        return SpanUtil.highlightBrackets(s, new int[]{Color.parseColor("#333333")});

    }

    public List<String> getWinTrade() {
        return winTrade == null ? Collections.emptyList() : winTrade;
    }

    /**
     * Decides from prizeCount, not from has_prize; for example "3" gives true and "0" gives false.
     */
    public boolean hasPrize() {
        return NumberUtils.parseInt(prizeCount) > 0;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public boolean isIsReceive() {
        return isReceive;
    }

    public boolean isIsRemind() {
        return isRemind;
    }

    /**
     * These setters change only the local flags; nothing here sends the change anywhere.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    /**
     * Returns the raw has_prize flag, not a check of prizeCount.
     */
    public boolean showPrize() {
        return hasPrize;
    }

    // 在售预测服务
    @SerializedName("product_list")
    private List<ProductListItem> productList;

    // 精选服务
    @SerializedName("select_product_list")
    private List<ProductListItem> selectProductList;

    @SerializedName("group")
    private List<NewBstProductDetail.GroupEntity> group;

    /**
     * The explicit type witness yields the same immutable empty list as the other list getters.
     */
    public List<NewBstProductDetail.GroupEntity> getGroup() {
        return group == null ? Collections.<NewBstProductDetail.GroupEntity>emptyList() : group;
    }

    public List<ProductListItem> getProductList() {
        return productList == null ? Collections.<ProductListItem>emptyList() : productList;
    }

    public List<ProductListItem> getSelectProductList() {
        return selectProductList == null ? Collections.<ProductListItem>emptyList() : selectProductList;
    }
}
