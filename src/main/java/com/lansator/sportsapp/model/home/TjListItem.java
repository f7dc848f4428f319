/*
 * Holds one recommendation entry from a list feed. Gson fills it from JSON through the
 * SerializedName keys, and Android components pass it between each other as a Parcelable. Besides
 * plain getters and a few setters, it derives hit, hot, old-price, star-description and new-badge
 * flags from raw string fields. Three builders turn the star, grade, win, label, name, title and
 * live fields into styled SpannableStringBuilder titles for a TextView. Each builder caches its
 * result in a transient field, so the first call fixes the text for later calls. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order.
 */
package com.lansator.sportsapp.model.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.google.gson.annotations.SerializedName;
import com.lansator.bst.biz.product.analysis.list.ItemDescPopup;
import com.lansator.bst.common.cache.TjAnalysisIdCache;
import com.lansator.bst.common.span.DrawableCenterSpan;
import com.lansator.bst.common.span.RadiusBorderSpan;
import com.lansator.bst.common.span.RoundRectBackgroundSpan;
import com.lansator.bst.common.image.GlideSizeImageGetter;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.tjInfo.TjItemConfidenceEntity;
import com.lansator.sportsapp.model.home.tjInfo.TjItemGroupTipEntity;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.DensityUtil;

import java.util.Collections;
import java.util.List;

public class TjListItem implements Parcelable {
    /**
     * Default for the transient style field, which setStyle may switch to STYLE_FREE; it is
     * neither read from JSON nor parcelled, so a restored item always starts with this value.
     */
    public static final int STYLE_DEFAULT = -1;//展示样式-默认
    /**
     * Status codes are kept as strings and compared with TextUtils.equals against status;
     * getStatus maps a null status to STATUS_UNREAD, while showNew only treats an exact "0" as
     * unread.
     */
    public static final String STATUS_UNREAD = "0";//未阅读
    public static final String STATUS_READ = "1";//已读
    public static final String STATUS_EXPIRE = "2";//过期
    public static final String STATUS_CAN_READ = "3";//可以阅读
    public static final String STATUS_LIMIT_FREE = "4";//限免
    /**
     * Codes for bargainStatus, kept as strings to match the raw JSON value returned by
     * getBargainStatus.
     */
    public static final String BARGAIN_STATUS_NOT_START = "0";//砍价-未开始
    public static final String BARGAIN_STATUS_CUTING = "1";//砍价中
    public static final String BARGAIN_STATUS_FINISH = "2";//砍价-已完成
    public static final int STYLE_FREE = 1;//展示样式-免费
    private String id;
    private String title;
    private String expertId;
    private String expertName;
    private String headImg;
    private String price;
    /**
     * Being transient, Gson skips it and writeToParcel leaves it out, so it is set only through
     * setIsFree and reads false after a parcel round trip.
     */
    private transient boolean _isFree;//是否免费
    private String otherInfo;
    private String status;
    /**
     * isHit compares this with "1", so any other value, including null or an empty string, counts
     * as not hit.
     */
    @SerializedName("Result")
    private String result;// 推荐结果，1：中
    private String rebate;
    private String name;
    /**
     * Set through setRebate and separate from the string rebate field; it is parcelled as a single
     * byte, 1 for true and 0 for false.
     */
    private boolean isRebate;
    @SerializedName("original_price")
    private String originalPrice;
    /**
     * Parcelled, but isHot() does not read it and decides from hotIcon instead.
     */
    private boolean isHot;
    private String hotIcon;//高手推荐图标
    private String huiIcon;//回馈图标
    private String refundIcon;//退款图标
    private String rank;//排名
    @SerializedName("world_cup")
    private String worldCup;//世界杯标志
    @SerializedName("win_week")
    private String winWeek;//最近几周
    @SerializedName("win_week_title")
    private String winWeekTitle;//最近几周动态-左边标题
    @SerializedName("win_info")
    private String winInfo;//最近大赛动态
    private String label;
    /**
     * getFilter returns this list as it is, possibly null, unlike the icons, merge, tjType and
     * labels getters, which substitute an empty list.
     */
    private List<String> filter;
    @SerializedName("vip_price")
    private String vipPrice;
    private String refund;
    private boolean present;
    @SerializedName("product_type")
    private String productType;//商品类型
    @SerializedName("product_id")
    private String productId;//商品id
    private String grade;
    @SerializedName("grade_desc")
    private String gradeDesc;
    private String isCp;
    @SerializedName("bargain_status")
    private String bargainStatus;
    @SerializedName("use_rate")
    private String useRate;
    private String star;
    /**
     * Written with writeParcelable and restored with TjItemConfidenceEntity's own class loader, so
     * that type must itself be Parcelable.
     */
    private TjItemConfidenceEntity confidence;
    private String live;
    @SerializedName("match_against")
    private String matchAgainst;
    @SerializedName("act_type")
    private String actType;
    @SerializedName("act_desc")
    private String actDesc;

    private String income;
    /**
     * activityRegion, activityRegionTitle, league, left and leftStr come only from JSON;
     * writeToParcel skips them, so an item rebuilt from a Parcel holds null for each.
     */
    @SerializedName("activity_region")
    private String activityRegion;
    @SerializedName("activity_region_title")
    private String activityRegionTitle;
    private String league;
    private String left;
    @SerializedName("left_str")
    private String leftStr;//配图中的球队名称string
    @SerializedName("star_logo")
    private String starLogo;//星级logo
    @SerializedName("new_year")
    private String newYear;//top文本
    @SerializedName("match_time")
    private String matchTime;
    private String analysis;//top右边文本
    private String date;
    private String against;
    private String tj;
    private String profit;
    /**
     * Kept as text; getProfitScoreVal parses it with NumberUtils.parseDouble when a number is
     * needed.
     */
    @SerializedName("profit_score")
    private String profitScore;//获利指数
    private List<TjMergeInfo> merge;
    private List<String> icons;//专家历史成绩
    private String duration;
    private String cover;
    @SerializedName("tj_type")
    private List<String> tjType;//推荐类型
    @SerializedName("show_review")
    private boolean showReview;//是否显示复盘
    /**
     * specialTitle, special and showReviewText are read from JSON but not parcelled, so they come
     * back null after a round trip.
     */
    @SerializedName("special_title")
    private String specialTitle;//红单角标
    private String special;//红单笔数
    @SerializedName("grade_icon")
    private String gradeIcon;//等级图标
    /**
     * 星级说明
     */
    @SerializedName("group_tip")
    private TjItemGroupTipEntity groupTip;
    //分享
    private TjShareEntity share;
    @SerializedName("show_review_text")
    private String showReviewText;
    //推荐标签
    private List<TjLabelItem> labels;
    /**
     * 退款理由
     */
    private String reason;
    /**
     * 推荐状态描述
     */
    @SerializedName("ResultDesc")
    private String resultDesc;

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected
     * constructor, which reads fields in exactly the order writeToParcel writes them.
     */
    public static final Creator<TjListItem> CREATOR = new Creator<TjListItem>() {
        @Override
        public TjListItem createFromParcel(Parcel source) {
            return new TjListItem(source);
        }

        @Override
        public TjListItem[] newArray(int size) {
            return new TjListItem[size];
        }
    };
    /**
     * Cached spannables for getSenTitle and getSTitleSp. They are transient, so neither Gson nor
     * the Parcel carries them, and a restored item rebuilds them on first use. Setters such as
     * setTitle, setStar or setStarLogo do not reset them, so text built earlier keeps its old
     * content.
     */
    private transient CharSequence senTitleSp;
    private transient CharSequence sTitleSp;
    private transient int style = STYLE_DEFAULT;
    /**
     * Transient like _isFree: set only through setIsGroupBuy and false again after parcelling.
     */
    private transient boolean _isGroupBuy;//是否满单优惠


    /**
     * Gson can use this no-argument constructor when it builds items from JSON; every field then
     * starts at its default until the JSON values are applied.
     */
    public TjListItem() {
    }

    public String getActDesc() {
        return actDesc;
    }

    public String getActType() {
        return actType;
    }

    public String getActivityRegion() {
        return activityRegion;
    }

    public String getActivityRegionTitle() {
        return activityRegionTitle;
    }

    public String getAgainst() {
        return against;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getBargainStatus() {
        return bargainStatus;
    }

    public TjItemConfidenceEntity getConfidence() {
        return confidence;
    }

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public List<String> getFilter() {
        return filter;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public String getGradeIcon() {
        return gradeIcon;
    }

    public TjItemGroupTipEntity getGroupTip() {
        return groupTip;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getHuiIcon() {
        return huiIcon;
    }

    /**
     * Returns an empty list instead of null, so callers can iterate without a null check;
     * getMerge, getLabels and getTjType follow the same rule.
     */
    public List<String> getIcons() {
        return icons == null ? Collections.<String>emptyList() : icons;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getIsCp() {
        return isCp;
    }

    public String getLabel() {
        return label;
    }

    public List<TjLabelItem> getLabels() {
        return labels == null ? Collections.<TjLabelItem>emptyList() : labels;
    }

    public String getLeague() {
        return league;
    }

    public String getLeft() {
        return left;
    }

    public String getLeftStr() {
        return leftStr;
    }

    public String getLive() {
        return live;
    }

    public String getMatchAgainst() {
        return matchAgainst;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public List<TjMergeInfo> getMerge() {
        return merge == null ? Collections.<TjMergeInfo>emptyList() : merge;
    }

    public String getName() {
        return name;
    }

    public String getNewYear() {
        return newYear;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProfit() {
        return profit;
    }

    /**
     * Parses the stored text through NumberUtils.parseDouble on every call; the parsed value is
     * not cached.
     */
    public double getProfitScoreVal() {
        return NumberUtils.parseDouble(profitScore);
    }

    public String getRank() {
        return rank;
    }

    public String getReason() {
        return reason;
    }

    public String getRebate() {
        return rebate;
    }

    public String getRefund() {
        return refund;
    }

    public String getRefundIcon() {
        return refundIcon;
    }

    public String getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Builds the star logo image, a space, and then the title. The result is stored in sTitleSp on
     * the first call, and later calls return it without looking at the context or view passed in.
     * The logo span runs from 0 to starLogo.length() because the logo is always the first text
     * appended.
     */
    public CharSequence getSTitleSp(Context context, TextView view) {
        if (sTitleSp == null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(starLogo)) {
                sb.append(starLogo);
                DensityUtil.dip2px(context, 50);
                int h = DensityUtil.dip2px(context, 17);
                GlideSizeImageGetter getter = new GlideSizeImageGetter(context, view, 0, h, 0);
                sb.setSpan(new DrawableCenterSpan(getter.getDrawable(starLogo)), 0, starLogo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // When isShowStarDesc holds, a click span is laid over the same range as the logo
                // image, so the image can be tapped.
                if (isShowStarDesc()) {
                    sb.setSpan(new ImageClickSpan("http", new ImageClickSpan.SpanImageClickListener() {
                        @Override
                        public void onImageClick(String url, View v) {

                        }
                    }), 0, starLogo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The space keeps the image span from touching the title text that follows.
                sb.append(" ");
            }
            if (!TextUtils.isEmpty(title)) {
                sb.append(title);
            }
            sTitleSp = sb;
        }
        return sTitleSp;
    }

    /**
     * Builds an optional star badge followed by the title and caches the result in senTitleSp, so
     * later calls return the first result even with a different context.
     */
    public CharSequence getSenTitle(Context context) {
        if (senTitleSp == null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // A null, empty or "0" star adds no badge, and the result is then just the title.
            if (!TextUtils.isEmpty(star) && !TextUtils.equals(star, "0")) {
                int id = 0;
                //小星星
                switch (star) {
                    case "1":
                        id = R.drawable.icon_analysis_item_no1;
                        break;
                    case "2":
                        id = R.drawable.icon_analysis_item_no2;
                        break;
                    case "3":
                        id = R.drawable.icon_analysis_item_no3;
                        break;
                    default:
                        id = R.drawable.icon_analysis_item_no0;
                        break;
                }
                if (id != 0) {
                    // Example: star "2" appends "[2]", three characters, and a DrawableCenterSpan
                    // over 0..3 draws the icon in their place as a square of 20dp converted to
                    // pixels.
                    String temp = String.format("[%s]", star);
                    sb.append(temp);
                    Drawable drawable = context.getResources().getDrawable(id);
                    int w = AbViewUtil.dip2px(context, 20);
                    drawable.setBounds(0, 0, w, w);
                    sb.setSpan(new DrawableCenterSpan(drawable), 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(" ");
                }
            }
            // As in the other builders, title is only appended when it is not empty.
            if (!TextUtils.isEmpty(title)) {
                sb.append(title);
            }
            // From here on the cached builder is returned; reset senTitleSp to null to force a
            // rebuild.
            senTitleSp = sb;
        }

        return senTitleSp;
    }

    public TjShareEntity getShare() {
        return share;
    }

    public String getShowReviewText() {
        return showReviewText;
    }

    public String getSpecial() {
        return special;
    }

    public String getSpecialTitle() {
        return specialTitle;
    }

    public String getStar() {
        return star;
    }

    public String getStarLogo() {
        return starLogo;
    }

    /**
     * 状态为空时视为未读
     */
    public String getStatus() {
        return status == null ? STATUS_UNREAD : status;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 获取_title前的内容
     *
     * @param color 名称的颜色
     */
    public CharSequence getTitleContent(Context context, @ColorInt int color, TextView textView) {
        // Delegates with a null listener and shares the titleSp cache with the four-argument
        // overload, so whichever call runs first decides the content and name color.
        return getTitleContent(context, color, textView, null);
    }

    public String getTj() {
        return tj;
    }

    /**
     * 推荐类型，为空时返回空列表
     */
    public List<String> getTjType() {
        return tjType == null ? Collections.<String>emptyList() : tjType;
    }

    public String getUseRate() {
        return useRate;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

    public String getWorldCup() {
        return worldCup;
    }

    /**
     * 是否有过去价格
     */
    public boolean hasOldPrice() {
        // Example: originalPrice "88" with price "68" gives true; originalPrice "68" with price
        // "68", or a null or empty originalPrice, gives false.
        return !TextUtils.isEmpty(originalPrice) && !TextUtils.equals(originalPrice, price);
    }

    public boolean isFree() {
        return _isFree;
    }

    public boolean isGroupBuy() {
        return _isGroupBuy;
    }

    /**
     * 是否命中
     */
    public boolean isHit() {
        return "1".equals(result);
    }

    /**
     * 是否显示热门
     */
    public boolean isHot() {
        // Decided only by whether hotIcon is non-empty, not by the parcelled isHot field.
        return !TextUtils.isEmpty(hotIcon);
    }

    public boolean isPresent() {
        return present;
    }

    public boolean isRebate() {
        return isRebate;
    }

    public boolean isShowReview() {
        return showReview;
    }

    /**
     * 是否显示星级说明
     */
    public boolean isShowStarDesc() {
        // Both conditions are needed: star must parse to a number above zero, and groupTip must be
        // present, because the click popup reads its title and description.
        return NumberUtils.parseInt(star) > 0 && groupTip != null;
    }

    public boolean isWorldCup() {
        // True only for the exact string "1"; a null worldCup gives false.
        return "1".equals(worldCup);
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The only way to set _isFree, because the field is excluded from JSON and from the parcel.
     */
    public void setIsFree(boolean free) {
        _isFree = free;
    }

    public void setIsGroupBuy(boolean groupBuy) {
        _isGroupBuy = groupBuy;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRebate(boolean rebate) {
        isRebate = rebate;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setStarLogo(String starLogo) {
        this.starLogo = starLogo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * style is transient, so a value set here is lost when the item is parcelled or parsed again.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setWinInfo(String winInfo) {
        this.winInfo = winInfo;
    }

    public boolean showNew(Context context) {
        // Needs the raw status to equal "0" exactly, so a null status gives false here even though
        // getStatus reports it as unread. It also needs TjAnalysisIdCache not to have recorded
        // this item as read, and the whole item is passed to that lookup.
        return TextUtils.equals(status, STATUS_UNREAD) && !TjAnalysisIdCache.getInstance(context).isRead(this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format; adding, removing or reordering a field
        // requires the same change in the Parcel constructor, or every later field is read into
        // the wrong place.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.expertId);
        dest.writeString(this.expertName);
        dest.writeString(this.headImg);
        dest.writeString(this.price);
        dest.writeString(this.otherInfo);
        dest.writeString(this.status);
        dest.writeString(this.result);
        dest.writeString(this.rebate);
        dest.writeString(this.name);
        // Booleans go out as one byte, 1 or 0, and are read back with readByte() != 0.
        dest.writeByte(this.isRebate ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalPrice);
        dest.writeByte(this.isHot ? (byte) 1 : (byte) 0);
        dest.writeString(this.hotIcon);
        dest.writeString(this.huiIcon);
        dest.writeString(this.refundIcon);
        dest.writeString(this.rank);
        dest.writeString(this.worldCup);
        dest.writeString(this.winWeek);
        dest.writeString(this.winWeekTitle);
        dest.writeString(this.winInfo);
        dest.writeString(this.label);
        // Lists are written with their length, so a null list comes back null from
        // createStringArrayList, not as an empty list.
        dest.writeStringList(this.filter);
        dest.writeString(this.vipPrice);
        dest.writeString(this.refund);
        dest.writeByte(this.present ? (byte) 1 : (byte) 0);
        dest.writeString(this.productType);
        dest.writeString(this.productId);
        dest.writeString(this.grade);
        dest.writeString(this.gradeDesc);
        dest.writeString(this.isCp);
        dest.writeString(this.bargainStatus);
        dest.writeString(this.useRate);
        dest.writeString(this.star);
        dest.writeParcelable(this.confidence, flags);
        dest.writeString(this.live);
        dest.writeString(this.matchAgainst);
        dest.writeString(this.actType);
        dest.writeString(this.actDesc);
        dest.writeString(this.newYear);
        dest.writeString(this.matchTime);
        dest.writeString(this.analysis);
        dest.writeString(this.date);
        dest.writeString(this.against);
        dest.writeString(this.tj);
        dest.writeString(this.profit);
        dest.writeString(this.profitScore);
        // Typed lists need the element type's CREATOR on the reading side, here
        // TjMergeInfo.CREATOR, and TjLabelItem.CREATOR for labels.
        dest.writeTypedList(this.merge);
        dest.writeStringList(this.icons);
        dest.writeString(this.income);
        dest.writeString(this.starLogo);
        dest.writeString(this.duration);
        dest.writeString(this.cover);
        dest.writeStringList(this.tjType);
        dest.writeByte(this.showReview ? (byte) 1 : (byte) 0);
        dest.writeString(this.gradeIcon);
        // Nested Parcelable objects are written with the same flags and read back with their own
        // class loaders.
        dest.writeParcelable(this.groupTip, flags);
        dest.writeString(this.reason);
        dest.writeString(this.resultDesc);
        dest.writeParcelable(this.share, flags);
        dest.writeTypedList(this.labels);
    }

    /**
     * Cache for getTitleContent; the star-logo click handler sets it back to null so the next call
     * rebuilds the title.
     */
    private transient CharSequence titleSp;

    /**
     * Appends segments in a fixed order: star logo, grade icon, win badge, labels, colored name
     * with " : ", title, and live icon. Each segment is skipped when its source is empty. Span
     * ranges after the first segment are computed as sb.length() - str.length() to sb.length()
     * right after appending, because their start depends on which earlier segments were present.
     * The result is cached in titleSp.
     */
    public CharSequence getTitleContent(Context context, @ColorInt int color, TextView textView, final ImageClickSpan.SpanImageClickListener listener) {
        if (titleSp == null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(starLogo)) {
                sb.append(starLogo);
                DensityUtil.dip2px(context, 50);
                int h = DensityUtil.dip2px(context, 17);
                GlideSizeImageGetter getter = new GlideSizeImageGetter(context, textView, 0, h, 0);
                sb.setSpan(new DrawableCenterSpan(getter.getDrawable(starLogo)), 0, starLogo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Only when the star description applies does the logo become clickable.
                if (isShowStarDesc()) {
                    sb.setSpan(new ImageClickSpan("http", new ImageClickSpan.SpanImageClickListener() {
                        @Override
                        public void onImageClick(String url, View v) {
                            // On click, the popup shows groupTip's title and description anchored
                            // at the tapped view. titleSp is then cleared so the next call
                            // rebuilds the title, and the caller's listener, if any, is told last.
                            if (groupTip != null) {
                                ItemDescPopup.showItemDescAt(v.getContext(), groupTip.getTitle(), groupTip.getDesc(), v);
                                titleSp = null;
                                if (listener != null) {
                                    listener.onImageClick(url, v);
                                }
                            }
                        }
                    }), 0, starLogo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                sb.append(" ");
            }
            // The grade icon range is counted from the end for the same reason: it starts at 0
            // only when no star logo came before it.
            if (!TextUtils.isEmpty(gradeIcon)) {
                sb.append(gradeIcon);
                int h = DensityUtil.dip2px(context, 16);
                GlideSizeImageGetter getter = new GlideSizeImageGetter(context, textView, 0, h, 0);
                sb.setSpan(new DrawableCenterSpan(getter.getDrawable(gradeIcon)), sb.length() - gradeIcon.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(" ");
            }
            // Example: winInfo "5/6" becomes " 5/6 ", so the red rounded background has one space
            // of padding on each side. A 2dp corner radius and an 11sp text size go to
            // RoundRectBackgroundSpan.
            if (!TextUtils.isEmpty(winInfo)) {
                @ColorInt int bgColor = Color.parseColor("#dc3232");
                String str = String.format(" %s ", winInfo);
                sb.append(str);
                float textSize = ViewSizeUtil.spToPx(context, 11);
                sb.setSpan(new RoundRectBackgroundSpan(bgColor, AbViewUtil.dip2px(context, 2), textSize, 0), sb
                        .length() - str.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(" ");
            }
            //标签
            @ColorInt int defaultColor = ContextCompat.getColor(context, R.color.recommend_win_red);
            // Each label takes its color from item.getColor() through SpanUtil.parseColor, and
            // recommend_win_red is the fallback.
            if (!getLabels().isEmpty()) {
                for (TjLabelItem item : getLabels()) {
                    @ColorInt int labelColor = SpanUtil.parseColor(item.getColor(), defaultColor);
                    String str = String.format("%s", item.getName());
                    // Style "2" draws the name inside a colored, rounded border; any other style,
                    // including null, draws it as colored text.
                    if (TextUtils.equals(item.getStyle(), "2")) {
                        str = String.format(" %s ", str);
                        sb.append(str);
                        //圆角
                        int cordPx = DensityUtil.dip2px(context, 5);
                        int fontSize = DensityUtil.sp2px(context, 11);
                        if (!TextUtils.isEmpty(item.getSize())) {
                            // Example: size "12" is turned into 12sp in pixels, applied through
                            // AbsoluteSizeSpan and also passed to RadiusBorderSpan. Without a
                            // size, only the border span receives the default 11sp, and the text
                            // keeps the view's size.
                            fontSize = (int) ViewSizeUtil.spToPx(context, NumberUtils.parseInt(item.getSize()));
                            //设置字号
                            sb.setSpan(new AbsoluteSizeSpan(fontSize), sb.length() - str.length(), sb.length(), Spanned
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Corner sizes for the border span: three entries get 5dp, and the third
                        // entry gets 0.
                        int[] position = new int[]{cordPx, cordPx, 0, cordPx};
                        sb.setSpan(new RadiusBorderSpan(0, labelColor, labelColor, position, fontSize), sb.length()
                                -
                                str.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The bordered style ends with a space after each pill.
                        sb.append(" ");
                    } else {
                        //文字
                        sb.append(str);
                        //颜色
                        sb.setSpan(new ForegroundColorSpan(labelColor), sb.length() - str.length(), sb.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //字号
                        if (!TextUtils.isEmpty(item.getSize())) {
                            // Plain-text labels follow the same size rule but get no border, and
                            // unlike the bordered style no space is appended after them.
                            int textSize = (int) ViewSizeUtil.spToPx(context, NumberUtils.parseInt(item.getSize()));
                            sb.setSpan(new AbsoluteSizeSpan(textSize), sb.length() - str.length(), sb.length(), Spanned
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            //名称
            if (!TextUtils.isEmpty(name)) {
                // The name is colored with the caller's color argument and followed by " : ",
                // which separates it from the title.
                sb.append(name);
                //高亮
                sb.setSpan(new ForegroundColorSpan(color), sb.length() - name.length(), sb.length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(" : ");
            }
            //推荐标题
            if (!TextUtils.isEmpty(title)) {
                sb.append(title);
            }
            //直播
            if (!TextUtils.isEmpty(live) && !TextUtils.equals(live, "0")) {
                // The live icon is skipped for a null, empty or "0" live value. Example: live "1"
                // appends " [1]", and the "[1]" part is drawn as the live drawable 41dp wide and
                // 15dp tall.
                sb.append(" ");
                int id = R.drawable.icon_analysis_live_tj;
                String str = String.format("[%s]", live);
                sb.append(str);
                Drawable drawable = context.getResources().getDrawable(id);
                drawable.setBounds(0, 0, DensityUtil.dip2px(context, 41), DensityUtil.dip2px(context, 15));
                sb.setSpan(new DrawableCenterSpan(drawable), sb.length() - str.length(), sb.length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Because of this cache, a later call with another color or listener returns this same
            // builder until titleSp is cleared.
            titleSp = sb;
        }
        return titleSp;
    }

    /**
     * Mirrors writeToParcel field for field. Transient fields keep their defaults after a read:
     * style is STYLE_DEFAULT, _isFree and _isGroupBuy are false, and the cached titles are null.
     */
    protected TjListItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.expertId = in.readString();
        this.expertName = in.readString();
        this.headImg = in.readString();
        this.price = in.readString();
        this.otherInfo = in.readString();
        this.status = in.readString();
        this.result = in.readString();
        this.rebate = in.readString();
        this.name = in.readString();
        this.isRebate = in.readByte() != 0;
        this.originalPrice = in.readString();
        this.isHot = in.readByte() != 0;
        this.hotIcon = in.readString();
        this.huiIcon = in.readString();
        this.refundIcon = in.readString();
        this.rank = in.readString();
        this.worldCup = in.readString();
        this.winWeek = in.readString();
        this.winWeekTitle = in.readString();
        this.winInfo = in.readString();
        this.label = in.readString();
        this.filter = in.createStringArrayList();
        this.vipPrice = in.readString();
        this.refund = in.readString();
        this.present = in.readByte() != 0;
        this.productType = in.readString();
        this.productId = in.readString();
        this.grade = in.readString();
        this.gradeDesc = in.readString();
        this.isCp = in.readString();
        this.bargainStatus = in.readString();
        this.useRate = in.readString();
        this.star = in.readString();
        this.confidence = in.readParcelable(TjItemConfidenceEntity.class.getClassLoader());
        this.live = in.readString();
        this.matchAgainst = in.readString();
        this.actType = in.readString();
        this.actDesc = in.readString();
        this.newYear = in.readString();
        this.matchTime = in.readString();
        this.analysis = in.readString();
        this.date = in.readString();
        this.against = in.readString();
        this.tj = in.readString();
        this.profit = in.readString();
        this.profitScore = in.readString();
        // createTypedArrayList rebuilds each element through the given CREATOR and matches the
        // writeTypedList call in writeToParcel.
        this.merge = in.createTypedArrayList(TjMergeInfo.CREATOR);
        this.icons = in.createStringArrayList();
        this.income = in.readString();
        this.starLogo = in.readString();
        this.duration = in.readString();
        this.cover = in.readString();
        this.tjType = in.createStringArrayList();
        this.showReview = in.readByte() != 0;
        this.gradeIcon = in.readString();
        this.groupTip = in.readParcelable(TjItemGroupTipEntity.class.getClassLoader());
        this.reason = in.readString();
        this.resultDesc = in.readString();
        this.share = in.readParcelable(TjShareEntity.class.getClassLoader());
        this.labels = in.createTypedArrayList(TjLabelItem.CREATOR);
    }

}
