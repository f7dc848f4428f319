/*
 * Holds a Gson-mapped response made of two flags, a link, an image and several lists of nested
 * entity types, and derives two product lists from it. Each parsed list getter hands back the list
 * itself, or an immutable empty list when the key was absent, so callers can iterate without null
 * checks but must not add to the result. classifyProducts reads getProducts and fills two private
 * lists by product type. getAsiaProducts and getLotteryProducts only return those lists, so they
 * stay empty until classifyProducts has run after parsing.
 */
package com.lansator.bst.model.product;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipAreaInfo {

    /**
     * Gson fills this from the underscored key named in the annotation. Fields below without an
     * annotation are matched by their own field name under Gson's default naming.
     */
    @SerializedName("asia_receive")
    private boolean asiaReceive;
    @SerializedName("lottery_receive")
    private boolean lotteryReceive;
    /**
     * Unannotated, so the JSON key must be spelled expertTj exactly. Items use the recommend
     * product type from the home model.
     */
    private List<HomePageBean.RecommendProductBean> expertTj;
    private List<VipsEntity> vips;
    private List<SpecialsEntity> specials;
    private List<GroupsEntity> groups;
    private List<LotterysEntity> lotterys;
    /**
     * Parsed into LotterysEntity items, the same type as lotterys, so these items also offer
     * getReturnStr and hasNew.
     */
    private List<LotterysEntity> asias;
    private String url;
    private String img;
    /**
     * Raw product list. classifyProducts splits it, and the results are held in mAsiaProducts and
     * mLotteryProducts, not here.
     */
    private List<ProductListItem> products;

    public List<ProductListItem> getProducts() {
        // Returns the field itself rather than a copy, so classifyProducts sees any change made
        // through it. A missing key gives an immutable empty list.
        return products == null ? Collections.<ProductListItem>emptyList() : products;
    }

    public boolean isAsiaReceive() {
        return asiaReceive;
    }

    public boolean isLotteryReceive() {
        return lotteryReceive;
    }

    public List<HomePageBean.RecommendProductBean> getExpertTj() {
        return expertTj == null ? Collections.<HomePageBean.RecommendProductBean>emptyList() : expertTj;
    }


    public List<VipsEntity> getVips() {
        return vips == null ? Collections.<VipsEntity>emptyList() : vips;
    }

    public List<SpecialsEntity> getSpecials() {
        return specials == null ? Collections.<SpecialsEntity>emptyList() : specials;
    }

    public List<GroupsEntity> getGroups() {
        return groups == null ? Collections.<GroupsEntity>emptyList() : groups;
    }

    public List<LotterysEntity> getLotterys() {
        return lotterys == null ? Collections.<LotterysEntity>emptyList() : lotterys;
    }

    /**
     * url and img have no fallback and stay null when the response lacks them.
     */
    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public List<LotterysEntity> getAsias() {
        return asias == null ? Collections.<LotterysEntity>emptyList() : asias;
    }

    /**
     * Plain holder with setters as well as getters, so unlike the other entity types its fields
     * can be filled or changed in code after parsing.
     */
    public static class ExpertTjEntity {
        private String img;
        private boolean isGold;
        private String newCount;
        private String productId;
        private String productName;
        private String typeName;
        private String winInfo;

        public String getImg() {
            return img;
        }

        public boolean isIsGold() {
            return isGold;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsGold(boolean isGold) {
            this.isGold = isGold;
        }

        public void setNewCount(String newCount) {
            this.newCount = newCount;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }
    }

    /**
     * Read-only entity. Besides plain getters it offers hasNew, which turns the string newCount
     * into a yes/no test.
     */
    public static class VipsEntity {
        private String img;
        private boolean isGold;
        private String newCount;
        private String productId;
        private String productName;
        private String summary;
        private String winInfo;
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public String getImg() {
            return img;
        }

        public boolean isGold() {
            return isGold;
        }

        public String getNewCount() {
            return newCount;
        }

        /**
         * True only when NumberUtils.toInt gives a value above zero for newCount, so a count of
         * zero reads as nothing new. How null or non-numeric text is treated rests on NumberUtils.
         */
        public boolean hasNew() {
            return NumberUtils.toInt(newCount) > 0;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSummary() {
            return summary;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }

    /**
     * Same read-only pattern as VipsEntity, with group id, type, desc and icon in place of the
     * product fields. hasNew applies the same positive-count rule.
     */
    public static class SpecialsEntity {
        private String newCount;
        private String summary;
        private String title;
        private String groupId;
        private String type;
        private String desc;
        private String icon;

        public String getDesc() {
            return desc;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public boolean hasNew() {
            return NumberUtils.toInt(newCount) > 0;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Read-only entity. ori_price keeps the JSON's underscored name, so its getter is
     * getOri_price, and tags is its only list, guarded against null.
     */
    public static class GroupsEntity {
        private String desc;
        private String title;
        private String type;
        private String url;
        private String price;
        private String profit;
        private String ori_price;
        private String groupId;
        private String icon;
        private List<String> tags;
        private String summary;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getPrice() {
            return price;
        }

        public String getProfit() {
            return profit;
        }

        public String getOri_price() {
            return ori_price;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public List<String> getTags() {
            return tags == null ? Collections.<String>emptyList() : tags;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * Entity used for both the lotterys and asias lists. showType is its only field with a setter,
     * so it can be assigned after parsing, and getReturnStr builds a colored label from returns.
     */
    public static class LotterysEntity {
        private String desc;
        private String title;
        private String type;
        private String groupId;
        private String icon;
        private String summary;
        private String newCount;
        private String returns;
        /**
         * Plain int, so it reads 0 when the JSON omits it and it is never set.
         */
        private int showType;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        /**
         * Builds the fixed seven-character label followed by returns, and colors only the appended
         * part with the red_bounced resource. For returns of 12.5% the span runs from index 7 to
         * 12, leaving the label in the default color. A new builder is made on every call.
         */
        public CharSequence getReturnStr(Context context){
            SpannableStringBuilder sb = new SpannableStringBuilder("累计回报率: ");
            sb.append(returns);
            // highlight the value that follows the 7-character prefix
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.red_bounced)),7,7+returns.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return  sb;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public String getNewCount() {
            return newCount;
        }

        public boolean hasNew() {
            return NumberUtils.toInt(newCount) > 0;
        }

        public String getReturns() {
            return returns;
        }
    }

    /**
     * Read-only holder with title, type, group id, icon, summary and new count. Unlike the other
     * entities, it has no hasNew helper.
     */
    public static class AsiasEntity {
        private String title;
        private String type;
        private String groupId;
        private String icon;
        private String summary;
        private String newCount;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public String getNewCount() {
            return newCount;
        }
    }

    private List<ProductListItem> mAsiaProducts;
    private List<ProductListItem> mLotteryProducts;
    public static final int LOTTERY_SHOW_TYPE_ONE = 17;
    public static final int LOTTERY_SHOW_TYPE_TWO = 34;
    /**
     * Rebuilds both lists from scratch on every call, so calling it again replaces rather than
     * appends. Each product lands in exactly one list, keeping its original order, and a missing
     * products key leaves both lists empty. Example: three products where the first and third
     * match PRODUCT_TYPE_SMG give two lottery items and one asia item.
     */
    public void classifyProducts(){
        mLotteryProducts = new ArrayList<>();
        mAsiaProducts = new ArrayList<>();
        // product type "3" goes to the lottery list, everything else to the asia list
        for (ProductListItem mProduct : getProducts()) {
            // Calling equals on the constant keeps a null product type from throwing. Such a
            // product falls to the asia list.
            if (ProductListItem.PRODUCT_TYPE_SMG.equals(mProduct.getProductType())) {
                mLotteryProducts.add(mProduct);
            }else {
                mAsiaProducts.add(mProduct);
            }
        }

    }
    /**
     * Returns the live list built by classifyProducts, or an immutable empty list if it has not
     * run yet.
     */
    public List<ProductListItem> getAsiaProducts() {
        return mAsiaProducts==null?Collections.<ProductListItem>emptyList() : mAsiaProducts;
    }

    public List<ProductListItem> getLotteryProducts() {
        return mLotteryProducts==null?Collections.<ProductListItem>emptyList() : mLotteryProducts;
    }
}
