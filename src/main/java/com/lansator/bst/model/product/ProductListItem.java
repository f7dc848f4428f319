/*
 * A parcelable model for one entry in a product list. Gson fills its fields from JSON keys, and
 * its getters expose them, with a few boolean helpers that interpret string codes such as "1".
 * Three getters build styled CharSequences the first time they are called and keep them in the
 * UI-only fields: a grey prefix, a star-level icon and so on. The UI-only fields and the two
 * selection flags are never written to a Parcel. After an item crosses a Parcel, the cached text
 * is rebuilt on demand and both flags start as false.
 */
package com.lansator.bst.model.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.DrawableCenterSpan;
import com.lansator.bst.model.product.item.ProductListRecommendInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.utils.DensityUtil;

import java.util.Collections;
import java.util.List;

/**
 * 产品列表Item
 */
public class ProductListItem implements Parcelable {

    /**
     * Compared with productType by isSMG(). These codes are strings because every JSON-mapped code
     * field in this class is stored as a String.
     */
    public static final String PRODUCT_TYPE_SMG = "3";
    public static final String GRADE_SECOND = "1";
    public static final String GRADE_CORE = "2";
    public static final String GRADE_LAST_HIT = "3";

    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_desc")
    private String productDesc;
    /**
     * 是否核心
     * 0是普通  1是核心
     */
    @SerializedName("necessary")
    private String necessary;
    @SerializedName("product_type")
    private String productType;
    @SerializedName("product_typename")
    private String productTypename;

    // 真赢率
    @SerializedName("win_info")
    private String winInfo;
    // 等级，GRADE_SECOND-精选，GRADE_CORE-核心，GRADE_LAST_HIT-上期中
    @SerializedName("grade")
    private String grade;
    @SerializedName("grade_name")
    private String gradeName;
    // 等级图标
    @SerializedName("grade_icon")
    private String gradeIcon;

    @SerializedName("product_rank")
    private String productRank;
    // 上月方案及胜率标题
    @SerializedName("win_month_title")
    private String winMonthTitle;
    // 两周方案及胜率标题
    @SerializedName("win_twoweek_title")
    private String winTwoweekTitle;
    // 一周方案及胜率标题
    @SerializedName("win_week_title")
    private String winWeekTitle;

    // 本周胜率
    @SerializedName("win_week")
    private String winWeek;
    // 两周胜率
    @SerializedName("win_twoweek")
    private String winTwoweek;
    // 上月胜率
    @SerializedName("win_month")
    private String winMonth;
    // 盈利指数
    @SerializedName("profit_score")
    private String profitScore;

    @SerializedName("platinum_price")
    private String platinumPrice;
    @SerializedName("vip_price")
    private String vipPrice;
    @SerializedName("member_price")
    private String memberPrice;
    @SerializedName("test_price")
    private String testPrice;
    @SerializedName("offer_price")
    private String offerPrice;
    @SerializedName("newuser_price")
    private String newuserPrice;
    @SerializedName("tag")
    private String tag;
    @SerializedName("head_url")
    private String headUrl;

    @SerializedName("source_type")
    private String sourceType;
    // 关注数
    @SerializedName("attention_count")
    private String attentionCount;
    @SerializedName("week_total")
    private String weekTotal;
    // 本周盈利
    @SerializedName("thisweek_profit")
    private String thisweekProfit;
    //    上周盈利
    @SerializedName("oneweek_profit")
    private String oneweekProfit;
    @SerializedName("lastweek_profit")
    private String lastweekProfit;
    @SerializedName("cp_type")
    private String cpType;

    /**
     * A count kept as text. hasNew() parses it and treats any value above zero as having new
     * content.
     */
    @SerializedName("new_count")
    private String newCount;

    @SerializedName("new_match")
    private String newMatch;

    @SerializedName("new_match_time")
    private String newMatchTime;

    @SerializedName("new_content")
    private String newContent;

    @SerializedName("new_price")
    private String newPrice;

    /**
     * Parcelled as a single byte (1 or 0) alongside the neighbouring strings, both in
     * writeToParcel and in the Parcel constructor.
     */
    @SerializedName("new_read")
    private boolean newRead;

    @SerializedName("new_msg_id")
    private String newMsgId;

    @SerializedName("new_match_id")
    private String newMatchId;

    @SerializedName("tj_type")
    private String tjType;
    /**
     * This is null when the JSON omits the key. getWinTrend() hides that with an empty list, but
     * the Parcel code writes and reads the raw field, so null survives a round trip as null.
     */
    @SerializedName("win_trend")
    private java.util.List<String> winTrend;

    private String expert_icon;
    private String bg;
    @SerializedName("share_img")
    private String shareImg;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_desc")
    private String shareDesc;
    // 新方案到期
    @SerializedName("new_expire")
    private boolean newExpire;
    // 星级
    @SerializedName("level")
    private String level;
    // 用户评分
    @SerializedName("user_rate")
    private String userRate;
    // 擅长赛事
    @SerializedName("good_at")
    private String goodAt;
    // 退款
    private String refund;

    // 是否免费
    private String isFree;

    // 是否有礼
    private boolean present;

    // 标签
    private String label;

    // 剩余场次
    private String left;
    @SerializedName("desc_url")
    private String descUrl;
    @SerializedName("is_receive")
    private boolean isReceive;
    @SerializedName("is_remind")
    private boolean isRemind;
    @SerializedName("is_attention")
    private boolean isAttention;
    // 近期战绩
    @SerializedName("near_win_info")
    private ProductListRecommendInfo nearWinInfo;
    // 推荐理由
    @SerializedName("recommend_reason")
    private ProductListRecommendInfo recommendReason;

    @SerializedName("buy_info")
    private ProductListBuyInfo buyInfo;

    /**
     * Has no JSON annotation, so Gson uses the field name. It is parcelled last, as a double,
     * after the three nested parcelables.
     */
    private double rebate;

    // 以下属性UI使用
    private CharSequence recommendReasonSp;
    private CharSequence nearWinInfoSp;
    private CharSequence titleSp;
    private CharSequence leftSp;
    /**
     * Can be preset from JSON through is_select, but neither it nor selectMode is written to a
     * Parcel. Both come back false after a round trip.
     */
    @SerializedName("is_select")
    private boolean isSelected = false;
    private boolean selectMode = false;

    /**
     * The no-argument constructor lets Gson create instances with the field initializers applied,
     * so isSelected and selectMode start as false.
     */
    public ProductListItem() {
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public String getBg() {
        return bg;
    }

    public ProductListBuyInfo getBuyInfo() {
        return buyInfo;
    }

    public String getCpType() {
        return cpType;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public String getExpert_icon() {
        return expert_icon;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeIcon() {
        return gradeIcon;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getLastweekProfit() {
        return lastweekProfit;
    }

    /**
     * Caches even the empty result "", so later calls never re-test left. For example, left = "3"
     * gives "剩余场次：3", with only the five prefix characters coloured grey (0xFF666666).
     */
    public CharSequence getLeftSp() {
        if (leftSp == null) {
            if (TextUtils.isEmpty(left)) {
                leftSp = "";
            } else {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                String prefix = "剩余场次：";
                sb.append(prefix);
                // The span covers exactly the prefix. SPAN_EXCLUSIVE_EXCLUSIVE keeps the grey
                // colour from spreading onto the text appended after it.
                sb.setSpan(new ForegroundColorSpan(0xFF666666), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(left);

                leftSp = sb;
            }
        }

        return leftSp;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public ProductListRecommendInfo getNearWinInfo() {
        return nearWinInfo;
    }

    /**
     * Unlike getLeftSp(), the empty case returns "" without caching it, so each call re-checks
     * nearWinInfo. When the text is non-empty, the title must be non-null because its length()
     * sets the grey span.
     */
    public CharSequence getNearWinInfoSp() {
        if (nearWinInfoSp == null) {
            if (nearWinInfo == null || TextUtils.isEmpty(nearWinInfo.getText())) {
                return "";
            } else {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                String prefix = nearWinInfo.getTitle();
                sb.append(prefix);
                sb.setSpan(new ForegroundColorSpan(0xFF666666), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(nearWinInfo.getText());

                nearWinInfoSp = sb;
            }
        }

        return nearWinInfoSp;
    }

    public String getNecessary() {
        return necessary;
    }

    public String getNewContent() {
        return newContent;
    }

    public String getNewCount() {
        return newCount;
    }

    public String getNewMatch() {
        return newMatch;
    }

    public String getNewMatchId() {
        return newMatchId;
    }

    public String getNewMatchTime() {
        return newMatchTime;
    }

    public String getNewMsgId() {
        return newMsgId;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getNewuserPrice() {
        return newuserPrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getOneweekProfit() {
        return oneweekProfit;
    }

    public String getPlatinumPrice() {
        return platinumPrice;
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
     * Builds the name once and caches it; the Context is only used on that first call. If level is
     * empty or "0", the result is the plain name. Otherwise " [level]" is appended, and those
     * bracket characters are drawn as a 20dp icon. For example, level "2" gives name + " [2]",
     * with the no2 icon covering the last three characters.
     */
    public CharSequence getProductNameSp(Context context) {

        if (titleSp == null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(productName);
            if (!TextUtils.isEmpty(level) && !TextUtils.equals(level, "0")) {
                sb.append(" ");
                // 设置星级
                int drawable = "1".equals(level) ? R.drawable.icon_analysis_item_no1 : "2".equals(level) ? R.drawable.icon_analysis_item_no2
                        : "3".equals(level) ? R.drawable.icon_analysis_item_no3 : R.drawable.icon_analysis_item_no0;
                // These placeholder characters are what the image span replaces. Their length is
                // used below to find where the span starts.
                String text = String.format("[%s]", level);
                sb.append(text);
                Drawable dr = context.getResources().getDrawable(drawable);
                // Converts 20dp to pixels for the current display and gives the drawable a square
                // box of that size. The span then draws the icon at that size.
                int size = DensityUtil.dip2px(context, 20);
                dr.setBounds(0, 0, size, size);
                DrawableCenterSpan span = new DrawableCenterSpan(dr);
                sb.setSpan(span, sb.length() - text.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            titleSp = sb;
        }

        return titleSp;
    }

    public String getProductRank() {
        return productRank;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTypename() {
        return productTypename;
    }

    public String getProfitScore() {
        return profitScore;
    }

    public double getRebate() {
        return rebate;
    }

    public ProductListRecommendInfo getRecommendReason() {
        return recommendReason;
    }

    /**
     * Follows the same pattern as getNearWinInfoSp(), but it reads getShortText() instead of
     * getText(). The empty result is not cached, and the title must be non-null when the short
     * text is present.
     */
    public CharSequence getRecommendReasonSp() {
        if (recommendReasonSp == null) {
            if (recommendReason == null || TextUtils.isEmpty(recommendReason.getShortText())) {
                return "";
            } else {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                String prefix = recommendReason.getTitle();
                sb.append(prefix);
                sb.setSpan(new ForegroundColorSpan(0xFF666666), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(recommendReason.getShortText());

                recommendReasonSp = sb;
            }
        }

        return recommendReasonSp;
    }

    public String getRefund() {
        return refund;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTag() {
        return tag;
    }

    public String getTestPrice() {
        return testPrice;
    }

    public String getThisweekProfit() {
        return thisweekProfit;
    }

    public String getTjType() {
        return tjType;
    }

    public String getUserRate() {
        return userRate;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getWeekTotal() {
        return weekTotal;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public String getWinMonth() {
        return winMonth;
    }

    public String getWinMonthTitle() {
        return winMonthTitle;
    }

    /**
     * Returns the stored list itself when present, so callers that change it change this item. The
     * empty fallback is the shared immutable list, so adding to it throws.
     */
    public List<String> getWinTrend() {
        return winTrend == null ? Collections.<String>emptyList() : winTrend;
    }

    public String getWinTwoweek() {
        return winTwoweek;
    }

    public String getWinTwoweekTitle() {
        return winTwoweekTitle;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

    /**
     * Parses the text count on every call. For example, "2" gives true and "0" gives false.
     */
    public boolean hasNew() {
        return NumberUtils.parseInt(newCount) > 0;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isFree() {
        return "1".equals(isFree);
    }

    /**
     * The field comment says "1" marks a core product, and that is the only value reported as
     * gold.
     */
    public boolean isGold() {
        return "1".equals(necessary);
    }

    /**
     * True for cpType "1" or "2". Null and every other code give false.
     */
    public boolean isJc() {
        return "1".equals(cpType) || "2".equals(cpType);
    }

    public boolean isNewExpire() {
        return newExpire;
    }

    public boolean isNewRead() {
        return newRead;
    }

    public boolean isPresent() {
        return present;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public boolean isRemind() {
        return isRemind;
    }

    /**
     * Compares constant-first, so a null productType simply gives false.
     */
    public boolean isSMG() {
        return PRODUCT_TYPE_SMG.equals(productType);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns 0 because the parcel holds only strings, primitives and nested parcelables, with no
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor below. Adding, removing or
     * reordering a field in one place without the other shifts every later read. Booleans go out
     * as bytes, and the UI caches and selection flags are skipped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productDesc);
        dest.writeString(this.necessary);
        dest.writeString(this.productType);
        dest.writeString(this.productTypename);
        dest.writeString(this.winInfo);
        dest.writeString(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.gradeIcon);
        dest.writeString(this.productRank);
        dest.writeString(this.winMonthTitle);
        dest.writeString(this.winTwoweekTitle);
        dest.writeString(this.winWeekTitle);
        dest.writeString(this.winWeek);
        dest.writeString(this.winTwoweek);
        dest.writeString(this.winMonth);
        dest.writeString(this.profitScore);
        dest.writeString(this.platinumPrice);
        dest.writeString(this.vipPrice);
        dest.writeString(this.memberPrice);
        dest.writeString(this.testPrice);
        dest.writeString(this.offerPrice);
        dest.writeString(this.newuserPrice);
        dest.writeString(this.tag);
        dest.writeString(this.headUrl);
        dest.writeString(this.sourceType);
        dest.writeString(this.attentionCount);
        dest.writeString(this.weekTotal);
        dest.writeString(this.thisweekProfit);
        dest.writeString(this.oneweekProfit);
        dest.writeString(this.lastweekProfit);
        dest.writeString(this.cpType);
        dest.writeString(this.newCount);
        dest.writeString(this.newMatch);
        dest.writeString(this.newMatchTime);
        dest.writeString(this.newContent);
        dest.writeString(this.newPrice);
        dest.writeByte(this.newRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.newMsgId);
        dest.writeString(this.newMatchId);
        dest.writeString(this.tjType);
        // writeStringList also accepts a null list, and createStringArrayList in the constructor
        // reads it back to the same null or contents.
        dest.writeStringList(this.winTrend);
        dest.writeString(this.expert_icon);
        dest.writeString(this.bg);
        dest.writeString(this.shareImg);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareDesc);
        dest.writeByte(this.newExpire ? (byte) 1 : (byte) 0);
        dest.writeString(this.level);
        dest.writeString(this.userRate);
        dest.writeString(this.goodAt);
        dest.writeString(this.refund);
        dest.writeString(this.isFree);
        dest.writeByte(this.present ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.left);
        dest.writeString(this.descUrl);
        dest.writeByte(this.isReceive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRemind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAttention ? (byte) 1 : (byte) 0);
        // Each nested object is written with its class name, so the constructor can rebuild it
        // with readParcelable and the matching class loader.
        dest.writeParcelable(this.nearWinInfo, flags);
        dest.writeParcelable(this.recommendReason, flags);
        dest.writeParcelable(this.buyInfo, flags);
        dest.writeDouble(this.rebate);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, turning each byte back into
     * a boolean by testing for non-zero.
     */
    protected ProductListItem(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.productDesc = in.readString();
        this.necessary = in.readString();
        this.productType = in.readString();
        this.productTypename = in.readString();
        this.winInfo = in.readString();
        this.grade = in.readString();
        this.gradeName = in.readString();
        this.gradeIcon = in.readString();
        this.productRank = in.readString();
        this.winMonthTitle = in.readString();
        this.winTwoweekTitle = in.readString();
        this.winWeekTitle = in.readString();
        this.winWeek = in.readString();
        this.winTwoweek = in.readString();
        this.winMonth = in.readString();
        this.profitScore = in.readString();
        this.platinumPrice = in.readString();
        this.vipPrice = in.readString();
        this.memberPrice = in.readString();
        this.testPrice = in.readString();
        this.offerPrice = in.readString();
        this.newuserPrice = in.readString();
        this.tag = in.readString();
        this.headUrl = in.readString();
        this.sourceType = in.readString();
        this.attentionCount = in.readString();
        this.weekTotal = in.readString();
        this.thisweekProfit = in.readString();
        this.oneweekProfit = in.readString();
        this.lastweekProfit = in.readString();
        this.cpType = in.readString();
        this.newCount = in.readString();
        this.newMatch = in.readString();
        this.newMatchTime = in.readString();
        this.newContent = in.readString();
        this.newPrice = in.readString();
        this.newRead = in.readByte() != 0;
        this.newMsgId = in.readString();
        this.newMatchId = in.readString();
        this.tjType = in.readString();
        this.winTrend = in.createStringArrayList();
        this.expert_icon = in.readString();
        this.bg = in.readString();
        this.shareImg = in.readString();
        this.shareTitle = in.readString();
        this.shareUrl = in.readString();
        this.shareDesc = in.readString();
        this.newExpire = in.readByte() != 0;
        this.level = in.readString();
        this.userRate = in.readString();
        this.goodAt = in.readString();
        this.refund = in.readString();
        this.isFree = in.readString();
        this.present = in.readByte() != 0;
        this.label = in.readString();
        this.left = in.readString();
        this.descUrl = in.readString();
        this.isReceive = in.readByte() != 0;
        this.isRemind = in.readByte() != 0;
        this.isAttention = in.readByte() != 0;
        // Passes the class loader of the nested type so readParcelable can find that type's
        // CREATOR.
        this.nearWinInfo = in.readParcelable(ProductListRecommendInfo.class.getClassLoader());
        this.recommendReason = in.readParcelable(ProductListRecommendInfo.class.getClassLoader());
        this.buyInfo = in.readParcelable(ProductListBuyInfo.class.getClassLoader());
        this.rebate = in.readDouble();
    }

    /**
     * The Android Parcel machinery looks up this static field by the name CREATOR to rebuild items
     * and to size arrays of them.
     */
    public static final Parcelable.Creator<ProductListItem> CREATOR = new Parcelable.Creator<ProductListItem>() {
        @Override
        public ProductListItem createFromParcel(Parcel source) {
            return new ProductListItem(source);
        }

        @Override
        public ProductListItem[] newArray(int size) {
            return new ProductListItem[size];
        }
    };
}
