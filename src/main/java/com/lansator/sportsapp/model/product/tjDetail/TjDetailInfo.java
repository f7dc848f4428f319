/*
 * Holds the detail payload for one tip, either an expert or a recommendation, as Gson fills it
 * from JSON using the keys named in @SerializedName or, where there is no annotation, the field
 * name itself. Nested static classes mirror the nested JSON objects: header, expert, tip body,
 * purchase info, account, score, share and match data. Most getters return the raw field, but
 * several list getters return an empty immutable list in place of null. Two methods turn the title
 * into styled text with spans and need a Context. TjEntity can also be passed between Android
 * components as a Parcelable.
 */
package com.lansator.sportsapp.model.product.tjDetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.DrawableCenterSpan;
import com.lansator.bst.common.span.RoundRectBorderSpan;
import com.lansator.bst.common.image.GlideSizeImageGetter;
import com.lansator.bst.model.product.BargainEntity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gson builds this through the no-arg constructor and sets fields by reflection. After that, the
 * only outer fields that change are receive, attention and remind, through their three setters, so
 * a screen can flip those flags in place without parsing again.
 */
public class TjDetailInfo {
    public static final String TYPE_EXPERT = "1";           // 专家类型
    public static final String TYPE_PRODUCT = "2";          // 推荐类型

    /**
     * Has no annotation, so it maps to the JSON key "product"; it stays null when the key is
     * absent.
     */
    private ProductListItem product;

    /**
     * type : 1-专家，2-推介
     * receive : 是否领取
     * attention : 是否关注
     * remind : 是否提醒
     * remindButton : 提醒按钮名称
     */

    private String type;
    /**
     * These three are primitives, so a missing JSON key leaves them false rather than null.
     */
    private boolean receive;
    private boolean attention;
    private boolean remind;
    /**
     * The label strings for the receive, attention and remind buttons come from the server next to
     * their flags; nothing here derives a label from a flag.
     */
    @SerializedName("receive_button")
    private String receiveButton;
    @SerializedName("attention_button")
    private String attentionButton;
    @SerializedName("remind_button")
    private String remindButton;

    /**
     * Each nested object below stays null when its key is missing, and the getters do not guard
     * against that, so callers must check before they dereference.
     */
    private TopEntity top;
    private ExpertEntity expert;
    private TjEntity tj;
    private AccountEntity account;
    private ScoreEntity score;
    private String audioUrl;

    /**
     * Price, purchase state and labels for buying this tip; see BuyInfoEntity.
     */
    private BuyInfoEntity buyInfo;
    @SerializedName("field_title")
    private String fieldTitle;
    @SerializedName("field_desc")
    private String fieldDesc;
    @SerializedName("field_left")
    private String fieldLeft;
    /**
     * May be null after parsing; read it through getField, which turns null into an empty list.
     */
    private List<ProductFieldListItem> field;
    @SerializedName("days_title")
    private String dayTitle;
    @SerializedName("days_left")
    private String dayLeft;
    /**
     * Same null rule as field: getDays returns an empty list when the key is absent.
     */
    private List<ProductFieldListItem> days;
    @SerializedName("group_desc")
    private String groupDesc;
    /**
     * Read through getRelationTj, which never returns null.
     */
    private List<TjListItem> relationTj;

    private String title;
    /**
     * Serves both as the placeholder characters and as the image source in getTitleSp.
     */
    @SerializedName("star_logo")
    private String starLogo;
    private String star;
    private String time;
    /**
     * Unlike field and days, getMatch returns this list as is, so it can be null.
     */
    private List<MatchEntity> match;
    private String video;
    @SerializedName("video_cover")
    private String videoCover;

    /**
     * Has no annotation, so Gson reads it from the key "isShowKefu" with the prefix included.
     */
    private boolean isShowKefu;
    /**
     * Kept as a string; isNeedMobile reduces it to a boolean by matching "1".
     */
    @SerializedName("need_mobile")
    private String needMobile;
    @SerializedName("show_tel")
    private boolean showTel;
    @SerializedName("show_curve")
    private boolean showCurve;
    private ShareEntity share;
    @SerializedName("match_vs")
    private String matchVs;
    @SerializedName("match_time")
    private String matchTime;
    /**
     * Gson needs this no-arg constructor to create instances.
     */
    public TjDetailInfo() {
    }

    public AccountEntity getAccount() {
        return account;
    }

    public String getType() {
        return type;
    }

    public boolean isReceive() {
        return receive;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isRemind() {
        return remind;
    }

    public String getReceiveButton() {
        return receiveButton;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public String getAttentionButton() {
        return attentionButton;
    }

    public String getRemindButton() {
        return remindButton;
    }

    public ScoreEntity getScore() {
        return score;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public TopEntity getTop() {
        return top;
    }

    public ExpertEntity getExpert() {
        return expert;
    }

    public TjEntity getTj() {
        return tj;
    }

    public BuyInfoEntity getBuyInfo() {
        return buyInfo;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public String getFieldLeft() {
        return fieldLeft;
    }

    /**
     * Collections.emptyList is immutable, so calling add on the result when the key was absent
     * throws UnsupportedOperationException; callers that want to change the list must copy it
     * first.
     */
    public List<ProductFieldListItem> getField() {
        return field == null ? Collections.<ProductFieldListItem>emptyList() : field;
    }

    public String getDayTitle() {
        return dayTitle;
    }

    public String getDayLeft() {
        return dayLeft;
    }

    /**
     * Same rule as getField: an empty immutable list in place of null.
     */
    public List<ProductFieldListItem> getDays() {
        return days == null ? Collections.<ProductFieldListItem>emptyList() : days;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    /**
     * Same null rule, for the related tips.
     */
    public List<TjListItem> getRelationTj() {
        return relationTj == null ? Collections.<TjListItem>emptyList() : relationTj;
    }

    public String getTitle() {
        return title;
    }

    public String getStarLogo() {
        return starLogo;
    }

    public String getStar() {
        return star;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the field as it is, which may be null, unlike the list getters above.
     */
    public List<MatchEntity> getMatch() {
        return match;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    /**
     * Builds the title with a prefix tag. When tj is null or its type name is empty, it returns an
     * empty builder and leaves the title out entirely. Otherwise the text is the type name
     * followed directly by the title. For example, type name "AB" and title "Match" give
     * "ABMatch", with the border span over indices 0 to 2 only.
     */
    public CharSequence getTalentTitle(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(tj != null && !TextUtils.isEmpty(tj.getTjTypeName()) ){
            String tjType = tj.getTjTypeName();
            builder.append(tjType);
            // The main colour is looked up from resources at call time, so the result follows the
            // Context's theme and configuration.
            int colorInt = ContextCompat.getColor(context, R.color.main_color);
            // The span is set before the title is appended. SPAN_EXCLUSIVE_EXCLUSIVE stops text
            // appended at its end from joining the span, so only the type name gets the rounded
            // border.
            builder.setSpan(new RoundRectBorderSpan(Color.WHITE, colorInt, colorInt, 2, DensityUtil.dip2px(context, 10)), 0, tjType.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The title is appended only inside this branch, so a missing type name also drops the
            // title.
            builder.append(title);
        }
        return builder;
    }

    /**
     * Builds the title with a leading star image. The starLogo string is first appended as plain
     * text so that there are characters to hang a span on. A DrawableCenterSpan then draws the
     * fetched drawable over exactly those characters, and a space separates the image from the
     * title. Without a logo the result is the title alone.
     */
    public CharSequence getTitleSp(Context context, TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(!TextUtils.isEmpty(starLogo)) {
            builder.append(starLogo);
            int height = DensityUtil.dip2px(context, 50);
            int width =  DensityUtil.dip2px(context, 17);
            // The TextView is handed to the image getter together with a 17dp width.
            GlideSizeImageGetter imageGetter=new GlideSizeImageGetter(context, tv, 0, width, 0);
            // The drawable is requested with the same starLogo string that was appended as text,
            // so one value serves as both the image source and the span's placeholder.
            Drawable drawable = imageGetter.getDrawable(starLogo);
            // The span covers from 0 to starLogo.length(), which matches the placeholder text
            // exactly; if the placeholder text changed, this range would have to change with it.
            builder.setSpan(new DrawableCenterSpan(drawable), 0, starLogo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // The title is appended in both branches.
        builder.append(title);

        return builder;
    }

    /**
     * Returns the field declared further down the class; with no annotation, it maps to the key
     * "bargain".
     */
    public BargainEntity getBargain() {
        return this.bargain;
    }

    public ShareEntity getShare() {
        return share;
    }

    public String getMatchVs() {
        return matchVs;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public boolean isShowCurve() {
        return showCurve;
    }

    public ProductListItem getProduct() {
        return product;
    }

    private BargainEntity bargain;

    public boolean isShowKefu() {
        return isShowKefu;
    }

    /**
     * Only the exact string "1" gives true; null, "", "0" or any other value give false, and a
     * null never throws because the comparison runs on the literal.
     */
    public boolean isNeedMobile() {
        return "1".equals(needMobile);
    }

    public boolean isShowTel() {
        return showTel;
    }

    /**
     * The header block of the detail page. Per the sample in its comment, it carries a column
     * description, name, avatar, grade and a win summary, all as strings.
     */
    public static class TopEntity {
        /**
         * desc : 球队专栏
         * name : 切尔西
         * head : http:xxx
         * grade : 校长
         * grade_icon :
         * grade_name :
         * win_info : 年度12中12
         */

        private String desc;
        private String name;
        private String head;
        private String grade;
        @SerializedName("grade_icon")
        private String gradeIcon;
        @SerializedName("grade_name")
        private String gradeName;
        @SerializedName("win_info")
        private String winInfo;
        /**
         * Has no annotation, so it maps to the key "isAttention"; the setter lets the header's
         * follow state change in place.
         */
        private boolean isAttention;

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getHead() {
            return head;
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

        public String getWinInfo() {
            return winInfo;
        }
    }

    /**
     * The purchase state and pricing for the tip. Prices are kept as strings exactly as sent, and
     * no arithmetic is done on them here.
     */
    public static class BuyInfoEntity {

        private String price;
        private String limit;
        @SerializedName("original_price")
        private String originalPrice;
        private String tip;
        @SerializedName("prize_img")
        private String prizeImg;
        @SerializedName("share_img")
        private String shareImg;
        /**
         * A raw string flag exposed two ways: getIsBuy returns it unchanged and isBuy tests it
         * against "1".
         */
        private String isBuy;
        @SerializedName("pay_tip")
        private String payTip;

        @SerializedName("show_button")
        private boolean showButton;
        @SerializedName("button_text")
        private String buttonText;
        @SerializedName("tip_url")
        private String tipUrl;
        private String refund;

        /**
         * A nested prize object whose type lives elsewhere; it stays null when the key is absent.
         */
        private TjDetailPayPrize prize;
        private boolean present;
        private boolean showFree;
        /**
         * Read through getLabels, which replaces null with an empty immutable list.
         */
        private List<TjLabelItem> labels;
        @SerializedName("field_tip")
        private String fieldTip;

        private String buyScore;
        private String buyScoreInfo;

        private String act;

        public String getFieldTip() {
            return fieldTip;
        }

        /**
         * Never returns null, but when the key was absent the result is immutable.
         */
        public List<TjLabelItem> getLabels() {
            return labels==null?Collections.<TjLabelItem>emptyList():labels;
        }

        public boolean isShowFree() {
            return showFree;
        }

        public boolean isPresent() {
            return present;
        }

        public TjDetailPayPrize getPrize() {
            return prize;
        }

        public String getButtonText() {
            return buttonText;
        }

        public boolean isShowButton() {
            return showButton;
        }

        public String getTipUrl() {
            return tipUrl;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getRefund() {
            return refund;
        }

        public String getIsBuy() {
            return isBuy;
        }

        /**
         * For example, "1" gives true, while "0", "true" and null give false.
         */
        public boolean isBuy() {
            return "1".equals(isBuy);
        }

        public String getPrice() {
            return price;
        }

        public String getLimit() {
            return limit;
        }

        public String getTip() {
            return tip;
        }

        public String getPrizeImg() {
            return prizeImg;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getPayTip() {
            return payTip;
        }

        public String getBuyScore() {
            return buyScore;
        }

        public String getBuyScoreInfo() {
            return buyScoreInfo;
        }

        public String getAct() {
            return act;
        }
    }

    /**
     * One match in the outer match list. The time, league, team and week fields are strings, with
     * formats shown only by the sample values.
     */
    public static class MatchEntity {
        /**
         * time : 2018-5-17 11:00
         * league : 欧冠联赛
         * aTeam : 利物浦
         * hTeam : 皇家马德里
         * week : 周六003
         * cp
         */

        private String time;
        private String league;
        /**
         * With no annotations, aTeam and hTeam map to the keys "aTeam" and "hTeam" exactly as
         * spelled.
         */
        private String aTeam;
        private String hTeam;
        private String week;
        /**
         * The odds block for this match; getCp may return null.
         */
        private CpEntity cp;

        public CpEntity getCp() {
            return cp;
        }

        public String getTime() {
            return time;
        }

        public String getLeague() {
            return league;
        }

        public String getATeam() {
            return aTeam;
        }

        public String getHTeam() {
            return hTeam;
        }

        public String getWeek() {
            return week;
        }
    }

    /**
     * One odds row. The four string fields may be empty strings, as the sample shows, and select
     * is a list of strings.
     */
    public static class CpOddsEntity {
        /**
         * ap :
         * rq :
         * hp :
         * cp : 2.43
         */

        private String ap;
        private String rq;
        private String hp;
        private String cp;
        private List<String> select;

        public String getAp() {
            return ap;
        }

        public String getRq() {
            return rq;
        }

        public String getHp() {
            return hp;
        }

        public String getCp() {
            return cp;
        }

        /**
         * Returns an empty immutable list when select is absent.
         */
        public List<String> getSelect() {
            return select == null ? Collections.<String>emptyList() : select;
        }
    }

    /**
     * The tip body. Most fields have no annotation, so their JSON keys are the field names with
     * capitals included, such as "MessageId" and "Title". It implements Parcelable so that it can
     * travel in an Intent or Bundle; writeToParcel and the Parcel constructor must handle every
     * field in the same order.
     */
    public static class TjEntity implements Parcelable {

        private String group;

        private String matchNo;
        private String MessageId;
        private String MessageType;
        private String StartTime;

        private String MatchTime;
        private String Match;

        /**
         * The only int in this class; a missing key leaves it at 0, and it is parcelled with
         * writeInt/readInt, not as a string.
         */
        private int RecommendType;
        private String RecommendTypeText;
        private String Title;
        private String Result;
        private String Result2;
        private String ResultDesc;
        private String Score;
        private String AudioUrl;
        private String mediaType;

        private String review;
        @SerializedName("review_audio")
        private String reviewAudio;
        /**
         * Parcelled as a single byte, 1 for true and 0 for false.
         */
        @SerializedName("show_review")
        private boolean showReview;
        @SerializedName("special_title")
        private String specialTitle;
        private String special;
        @SerializedName("rich_text")
        private String richText;

        private String Status;
        private String TjInfo;
        private String Content;
        private String Mt;
        private String Message;

        private String ProfitScore;
        private String BetScore;
        private String ProductId;
        private String Times;
        private String TimesName;
        private String Price;
        private String Num;
        private String priceType;
        private String tag;

        /**
         * The outer getTalentTitle reads this value to build its bordered prefix.
         */
        @SerializedName("tj_type_name")
        private String tjTypeName;
        private String ProductName;
        private String Odds;
        private String MatchOdds;

        private String LotteryUrl;

        private String matchId;
        private String MatchTimeShort;

        /**
         * Its element type is Serializable so that Parcel.writeList can store each element.
         */
        private List<MatchListEntity> MatchList;

        private String powerType;
        private String productTypeName;
        private String cpName;
        private String gradeName;
        private String Preview;

        public String getAudioUrl() {
            return AudioUrl;
        }

        public String getBetScore() {
            return BetScore;
        }

        public String getContent() {
            return Content;
        }

        public String getCpName() {
            return cpName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getGroup() {
            return group;
        }

        public String getLotteryUrl() {
            return LotteryUrl;
        }

        public String getMatch() {
            return Match;
        }

        public String getMatchId() {
            return matchId;
        }

        /**
         * When MatchList is null the result is an empty immutable list. After unparceling, the
         * field always holds the ArrayList created in the Parcel constructor.
         */
        public List<MatchListEntity> getMatchList() {
            return MatchList == null ? Collections.<MatchListEntity>emptyList() : MatchList;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public String getMatchOdds() {
            return MatchOdds;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public String getMatchTimeShort() {
            return MatchTimeShort;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getMessage() {
            return Message;
        }

        public String getMessageId() {
            return MessageId;
        }

        public String getMessageType() {
            return MessageType;
        }

        public String getMt() {
            return Mt;
        }

        public String getNum() {
            return Num;
        }

        public String getOdds() {
            return Odds;
        }

        public String getPowerType() {
            return powerType;
        }

        public String getPreview() {
            return Preview;
        }

        /**
         * Returns "" when Preview is null or empty. Otherwise a bracketed suffix is appended to
         * Preview and the text is handed to SpanUtil.colorSpan with a one-element colour array
         * holding the main colour. For example, Preview "abc" becomes "abc[【查看详情】]" before
         * colouring.
         */
        public CharSequence getPreviewSp(Context context) {
            if(!TextUtils.isEmpty(Preview)){
                // The square brackets are part of the string passed to colorSpan, not literal
                // output added afterwards by this method.
                String showText = String.format("%s[【查看详情】]",Preview);

                int mainColor = ContextCompat.getColor(context, R.color.main_color);
                return SpanUtil.colorSpan(showText, new int[]{mainColor});
            }
            return "";
        }

        public String getPrice() {
            return Price;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getProductId() {
            return ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getProfitScore() {
            return ProfitScore;
        }

        public int getRecommendType() {
            return RecommendType;
        }

        public String getRecommendTypeText() {
            return RecommendTypeText;
        }

        public String getResult() {
            return Result;
        }

        public String getResult2() {
            return Result2;
        }

        public String getResultDesc() {
            return ResultDesc;
        }

        public String getReview() {
            return review;
        }

        public String getReviewAudio() {
            return reviewAudio;
        }

        public String getRichText() {
            return richText;
        }

        public String getScore() {
            return Score;
        }

        public String getSpecial() {
            return special;
        }

        public String getSpecialTitle() {
            return specialTitle;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getStatus() {
            return Status;
        }

        public String getTag() {
            return tag;
        }

        public String getTimes() {
            return Times;
        }

        public String getTimesName() {
            return TimesName;
        }

        public String getTitle() {
            return Title;
        }

        public String getTjInfo() {
            return TjInfo;
        }

        public String getTjTypeName() {
            return tjTypeName;
        }

        public boolean isShowReview() {
            return showReview;
        }

        public void setAudioUrl(String audioUrl) {
            AudioUrl = audioUrl;
        }

        public void setBetScore(String betScore) {
            BetScore = betScore;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setLotteryUrl(String lotteryUrl) {
            LotteryUrl = lotteryUrl;
        }

        public void setMatch(String match) {
            Match = match;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchList(List<MatchListEntity> matchList) {
            MatchList = matchList;
        }

        public void setMatchNo(String matchNo) {
            this.matchNo = matchNo;
        }

        public void setMatchOdds(String matchOdds) {
            MatchOdds = matchOdds;
        }

        public void setMatchTime(String matchTime) {
            MatchTime = matchTime;
        }

        public void setMatchTimeShort(String matchTimeShort) {
            MatchTimeShort = matchTimeShort;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setMessageId(String messageId) {
            MessageId = messageId;
        }

        public void setMessageType(String messageType) {
            MessageType = messageType;
        }

        public void setMt(String mt) {
            Mt = mt;
        }

        public void setNum(String num) {
            Num = num;
        }

        public void setOdds(String odds) {
            Odds = odds;
        }

        public void setPowerType(String powerType) {
            this.powerType = powerType;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public void setProfitScore(String profitScore) {
            ProfitScore = profitScore;
        }

        public void setRecommendType(int recommendType) {
            RecommendType = recommendType;
        }

        public void setRecommendTypeText(String recommendTypeText) {
            RecommendTypeText = recommendTypeText;
        }

        public void setResult(String result) {
            Result = result;
        }

        public void setResult2(String result2) {
            Result2 = result2;
        }

        public void setResultDesc(String resultDesc) {
            ResultDesc = resultDesc;
        }

        public void setScore(String score) {
            Score = score;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTimes(String times) {
            Times = times;
        }

        public void setTimesName(String timesName) {
            TimesName = timesName;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setTjInfo(String tjInfo) {
            TjInfo = tjInfo;
        }

        public TjEntity() {
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in a fixed order that the Parcel constructor reads back one to one.
         * Parcel values carry no names, so adding, removing or reordering a line here without the
         * same change there shifts every later field into the wrong member.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.group);
            dest.writeString(this.matchNo);
            // Mt comes third in the stream even though it is declared later in the class; the
            // stream order, not the declaration order, is what must match the reads.
            dest.writeString(this.Mt);
            dest.writeString(this.MessageId);
            dest.writeString(this.MessageType);
            dest.writeString(this.StartTime);
            dest.writeString(this.MatchTime);
            dest.writeString(this.Match);
            dest.writeInt(this.RecommendType);
            dest.writeString(this.RecommendTypeText);
            dest.writeString(this.Title);
            dest.writeString(this.Result);
            dest.writeString(this.Result2);
            dest.writeString(this.ResultDesc);
            dest.writeString(this.Score);
            dest.writeString(this.AudioUrl);
            dest.writeString(this.mediaType);
            dest.writeString(this.Status);
            dest.writeString(this.TjInfo);
            dest.writeString(this.Content);
            dest.writeString(this.Message);
            dest.writeString(this.ProfitScore);
            dest.writeString(this.BetScore);
            dest.writeString(this.ProductId);
            dest.writeString(this.Times);
            dest.writeString(this.TimesName);
            dest.writeString(this.Price);
            dest.writeString(this.Num);
            dest.writeString(this.priceType);
            dest.writeString(this.tag);
            dest.writeString(this.ProductName);
            dest.writeString(this.Odds);
            dest.writeString(this.MatchOdds);
            dest.writeString(this.LotteryUrl);
            dest.writeString(this.matchId);
            dest.writeString(this.MatchTimeShort);
            dest.writeString(this.powerType);
            dest.writeString(this.productTypeName);
            dest.writeString(this.cpName);
            dest.writeString(this.gradeName);
            dest.writeString(this.Preview);
            // writeList stores each MatchListEntity through Java serialization, which is why that
            // class and its nested odds class implement Serializable.
            dest.writeList(this.MatchList);
            dest.writeString(this.tjTypeName);
            dest.writeString(this.richText);
            dest.writeString(this.reviewAudio);
            dest.writeString(this.specialTitle);
            dest.writeString(this.special);
            // Parcel has no boolean write here, so the flag is stored as a byte and read back with
            // a != 0 test.
            dest.writeByte(this.showReview ? (byte) 1 : (byte) 0);
            dest.writeString(this.review);
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; this is the only Parcel
         * path, used by CREATOR.
         */
        protected TjEntity(Parcel in) {
            this.group = in.readString();
            this.matchNo = in.readString();
            this.Mt = in.readString();
            this.MessageId = in.readString();
            this.MessageType = in.readString();
            this.StartTime = in.readString();
            this.MatchTime = in.readString();
            this.Match = in.readString();
            this.RecommendType = in.readInt();
            this.RecommendTypeText = in.readString();
            this.Title = in.readString();
            this.Result = in.readString();
            this.Result2 = in.readString();
            this.ResultDesc = in.readString();
            this.Score = in.readString();
            this.AudioUrl = in.readString();
            this.mediaType = in.readString();
            this.Status = in.readString();
            this.TjInfo = in.readString();
            this.Content = in.readString();
            this.Message = in.readString();
            this.ProfitScore = in.readString();
            this.BetScore = in.readString();
            this.ProductId = in.readString();
            this.Times = in.readString();
            this.TimesName = in.readString();
            this.Price = in.readString();
            this.Num = in.readString();
            this.priceType = in.readString();
            this.tag = in.readString();
            this.ProductName = in.readString();
            this.Odds = in.readString();
            this.MatchOdds = in.readString();
            this.LotteryUrl = in.readString();
            this.matchId = in.readString();
            this.MatchTimeShort = in.readString();
            this.powerType = in.readString();
            this.productTypeName = in.readString();
            this.cpName = in.readString();
            this.gradeName = in.readString();
            this.Preview = in.readString();
            // The list is created before readList fills it, so MatchList is never null after
            // unparceling, even if null was written.
            this.MatchList = new ArrayList<MatchListEntity>();
            // Passes the class loader of the element type so the serialized MatchListEntity
            // objects can be resolved while reading.
            in.readList(this.MatchList, MatchListEntity.class.getClassLoader());
            this.tjTypeName = in.readString();
            this.richText = in.readString();
            this.reviewAudio = in.readString();
            this.specialTitle = in.readString();
            this.special = in.readString();
            // Any nonzero byte reads as true, which matches the 1/0 written above.
            this.showReview = in.readByte() != 0;
            this.review = in.readString();
        }

        /**
         * Android requires a Parcelable class to have this public static CREATOR to rebuild
         * instances from a Parcel.
         */
        public static final Creator<TjEntity> CREATOR = new Creator<TjEntity>() {
            @Override
            public TjEntity createFromParcel(Parcel source) {
                return new TjEntity(source);
            }

            @Override
            public TjEntity[] newArray(int size) {
                // Used by Parcel when it unparcels arrays of this type.
                return new TjEntity[size];
            }
        };
    }

    /**
     * One match inside a tip. Serializable is needed so that TjEntity can put a list of these into
     * a Parcel with writeList. Both Gson and Java serialization use the field names as written.
     */
    public static class MatchListEntity implements Serializable {

        private String Concede;
        /**
         * The key is "matchRuslt" exactly as spelled; correcting the spelling of the field would
         * stop Gson from filling it.
         */
        private String matchRuslt;
        private String StartTime;
        private String LeagueName;
        private String Ateam;
        private String Hteam;
        private String MatchVs;
        private String cpNo;
        private String odds;
        private String selectOdds;
        private String Info;
        /**
         * getMatchOdds returns this list as is, so it can be null. Its elements must also be
         * Serializable for the enclosing list to serialize.
         */
        private List<MatchOddsEntity> matchOdds;

        public String getAteam() {
            return Ateam;
        }

        public String getConcede(){
            return Concede;
        }

        public String getCpNo(){
            return cpNo;
        }

        public String getHteam(){
            return Hteam;
        }
        public String getInfo(){
            return Info;
        }

        public String getLeagueName(){
            return LeagueName;
        }

        public List<MatchOddsEntity> getMatchOdds() {
            return matchOdds;
        }

        public String getMatchRuslt(){
            return matchRuslt;
        }

        public String getMatchVs(){
            return MatchVs;
        }

        public String getOdds() {
            return odds;
        }

        public String getSelectOdds() {
            return selectOdds;
        }

        public String getStartTime(){
            return StartTime;
        }

        public void setAteam(String ateam) {
            Ateam = ateam;
        }

        public void setConcede(String concede) {
            Concede = concede;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public void setHteam(String hteam) {
            Hteam = hteam;
        }

        public void setInfo(String info) {
            Info = info;
        }

        public void setLeagueName(String leagueName) {
            LeagueName = leagueName;
        }

        public void setMatchOdds(List<MatchOddsEntity> matchOdds) {
            this.matchOdds = matchOdds;
        }

        public void setMatchRuslt(String matchRuslt) {
            this.matchRuslt = matchRuslt;
        }

        public void setMatchVs(String matchVs) {
            MatchVs = matchVs;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public void setSelectOdds(String selectOdds) {
            this.selectOdds = selectOdds;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        /**
         * One odds option within a match. It is Serializable because it is reached through
         * MatchListEntity when that class is written to a Parcel.
         */
        public static class MatchOddsEntity implements Serializable {
            /**
             * name : 主
             * isSelect
             * val : 4.20
             */

            private String name;
            private String val;
            /**
             * Gson maps these two booleans from the keys "isRuslt" and "isSelect". Their accessors
             * are named isIsRuslt and isIsSelect, and any tool that infers property names from
             * accessors will see those names.
             */
            private boolean isRuslt;
            private boolean isSelect;

            public void setIsRuslt(boolean ruslt) {
                isRuslt = ruslt;
            }

            public void setIsSelect(boolean select) {
                isSelect = select;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public boolean isIsRuslt(){
                return isRuslt;
            }

            public boolean isIsSelect() {
                return isSelect;
            }

            public String getName(){
                return name;
            }

            public String getVal(){
                return val;
            }
        }
    }

    /**
     * The user's account balances as strings; the annotations map the snake_case keys.
     */
    public static class AccountEntity {

        /**
         * leftMoney :
         * leftField :
         */

        @SerializedName("left_money")
        private String leftMoney;
        @SerializedName("left_field")
        private String leftField;

        public String getLeftMoney() {
            return leftMoney;
        }

        public String getLeftField() {
            return leftField;
        }
    }

    /**
     * The expert's profile and record. Nearly every value is a string, including counts and rates,
     * so callers parse them before doing any arithmetic. The sample in the comment shows win_trend
     * as an array of digit strings and product_ids as a comma-separated string.
     */
    public static class ExpertEntity {
        /**
         * expert_id : 971
         * istop : 0
         * ishot : 1
         * head :
         * expert_name :
         * win_rate :
         * win_score :
         * win_trend : ["3","1","2","2","0","0","1","2"]
         * win_count :
         * adept :
         * summary :
         * buy_three :
         * win_week :
         * total :
         * hot_three :
         * product_ids : 12229,12261,12236,12255
         * product_ids_seqs
         * recommend_rank :
         * win_title :
         * introduction :
         * article_three :
         * goodAt :
         */

        @SerializedName("expert_id")
        private String expertId;
        private String istop;
        private String ishot;
        private String head;
        @SerializedName("expert_name")
        private String expertName;
        @SerializedName("win_rate")
        private String winRate;
        @SerializedName("win_score")
        private String winScore;
        @SerializedName("win_count")
        private String winCount;
        private String adept;
        private String summary;
        @SerializedName("buy_three")
        private String buyThree;
        @SerializedName("win_week")
        private String winWeek;
        private String total;
        @SerializedName("hot_three")
        private String hotThree;
        @SerializedName("recommend_rank")
        private String recommendRank;
        @SerializedName("win_title")
        private String winTitle;
        private String introduction;
        @SerializedName("article_three")
        private String articleThree;
        @SerializedName("goodAt")
        private String goodAt;
        @SerializedName("product_ids")
        private String productIds;
        /**
         * Read through getWinTrend, which returns an empty immutable list when the key is absent.
         */
        @SerializedName("win_trend")
        private List<String> winTrend;
        /**
         * The m prefix is for the field only; the annotation pins the JSON key to
         * "product_ids_seqs".
         */
        @SerializedName("product_ids_seqs")
        private String mProductIdsSeqs;

        /**
         * Has no annotation, so it maps to the key "isAttention"; the setter changes the expert's
         * follow state in place.
         */
        private boolean isAttention;

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public String getAdept() {
            return adept;
        }

        public String getArticleThree() {
            return articleThree;
        }

        public String getBuyThree() {
            return buyThree;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public String getHead() {
            return head;
        }

        public String getHotThree() {
            return hotThree;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIshot() {
            return ishot;
        }

        public String getIstop() {
            return istop;
        }

        public String getProductIds() {
            return productIds;
        }

        public String getProductIdsSeqs() {
            return mProductIdsSeqs;
        }

        public String getRecommendRank() {
            return recommendRank;
        }

        public String getSummary() {
            return summary;
        }

        public String getTotal() {
            return total;
        }

        public String getWinCount() {
            return winCount;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getWinScore() {
            return winScore;
        }

        public String getWinTitle() {
            return winTitle;
        }

        /**
         * Never null. When the key was absent the result is immutable, so copy it before adding
         * entries.
         */
        public List<String> getWinTrend() {
            return winTrend == null ? Collections.<String>emptyList() : winTrend;
        }

        public String getWinWeek() {
            return winWeek;
        }
    }

    /**
     * List and detail image paths, a trend value, a name and a description, all mapped from
     * snake_case keys.
     */
    public static class ProductEntity{
        /**
         * head_url : 列表图片路径
         * desc_url : 详情图片路径
         * node : 走势
         * product_name
         * product_desc
         */
        @SerializedName("head_url")
        private String headUrl;
        @SerializedName("desc_url")
        private String descUrl;
        @SerializedName("node")
        private String node;

        @SerializedName("product_name")
        private String productName;

        @SerializedName("product_desc")
        private String productDesc;

        public String getDescUrl() {
            return descUrl;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNode() {
            return node;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }
    }

    /**
     * Series, profit and rate are kept as strings exactly as sent; nothing here parses or formats
     * them.
     */
    public static class ScoreEntity {

        private String series;
        private String profit;
        private String rate;

        public String getProfit() {
            return profit;
        }

        public String getRate() {
            return rate;
        }

        public String getSeries() {
            return series;
        }
    }

    /**
     * Share data: the target URL, title, description and image, with the JSON keys equal to the
     * field names.
     */
    public static class ShareEntity {

        private String url;
        private String title;
        private String desc;
        private String img;

        public String getDesc() {
            return desc;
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
    }
    /**
     * The odds block of a match. Per the sample, odds can arrive as an empty array. getOdds
     * returns the raw list, which may be null when the key is absent, unlike
     * CpOddsEntity.getSelect.
     */
    public static class CpEntity {
        /**
         * type : 3
         * typeName : 比分
         * odds : []
         */

        private String type;
        private String typeName;
        private List<CpOddsEntity> odds;

        public List<CpOddsEntity> getOdds() {
            return odds;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
