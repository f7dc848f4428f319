/*
 * Models one page of a question list. A top-level wrapper holds a DataEntity, which carries a
 * more-pages flag and a list of QuestionsEntity items. Each question links to its event, asker,
 * reply and dislike records, and the reply in turn links to the replier. Every nested class
 * implements Parcelable so a page or a single item can be written to a Parcel and rebuilt, and
 * each class's Parcel constructor must read fields in exactly the order its writeToParcel writes
 * them. Several getters turn stored ints into Strings or booleans, or replace a null nested object
 * with a fresh empty one so callers can chain calls without null checks.
 */
package com.lansator.sportsapp.model.ask;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.lansator.sportsapp.model.ABaseModel;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * Description : 意见列表的数据模型
 */
public class AskLookerList extends ABaseModel {

	/**
	 * Compared against QuestionsEntity.getMediaType(), which renders the stored int as text, so a
	 * mediaType of 1 gives "1" and matches this constant.
	 */
	public static final String 	MEDIA_TYPE_VIDEO = "1";//视频
	public static final String 	MEDIA_TYPE_AUDIO = "2";// 音频

	/**
	 * getData does no null substitution, unlike the nested getters, so it may return null.
	 */
	private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    public static class DataEntity implements Parcelable {
        /**
         * Kept as the raw string; getHasNext treats only "1" as true.
         */
        private String           hasNext;
        private List<QuestionsEntity> questions;

        /**
         * Returns true only for exactly "1"; null, "0", "true" or any other text gives false, so a
         * missing flag means no further page.
         */
        public boolean getHasNext() {
            return "1".equals(this.hasNext);
        }

        /**
         * When questions is null this returns the shared immutable empty list, so loops are safe
         * but adding to that list throws UnsupportedOperationException. When questions is set, the
         * live list is returned and changes to it affect this object.
         */
        public List<QuestionsEntity> getQuestions() {
            return questions == null ? Collections.emptyList() : questions;
        }

        @Override
        public int describeContents() {
            // 0 because none of the fields holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes hasNext, then the list; a null list is written as a null marker and comes
            // back as null, which getQuestions then covers.
            dest.writeString(this.hasNext);
            dest.writeTypedList(this.questions);
        }

        /**
         * Fields stay at their defaults, so hasNext is null and getHasNext reads false.
         */
        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            // Reads in the same order as writeToParcel; swapping the two reads would misinterpret
            // the bytes.
            this.hasNext = in.readString();
            // Rebuilds each element through QuestionsEntity.CREATOR, so every list item must be a
            // QuestionsEntity written by its own writeToParcel.
            this.questions = in.createTypedArrayList(QuestionsEntity.CREATOR);
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    public static class QuestionsEntity implements Parcelable {
        private int   id           = 0;
        private String  content      = "";
        private String       typeName="";//比赛名称
        private String                   createTime   = "";
        private int                    commentCount = 0;
        /**
         * Stored as an int where only 1 means anonymous; it is exposed both as a boolean through
         * isAnonymous and as text through getIsAnonymous.
         */
        private int                     isAnonymous  = 0;
        private int                     questionId   = 0;
        private int           mediaType    = 0; //1:视频；2:音频
        /**
         * viewTimes and income are kept as text with no default, so their getters may return null.
         */
        private String                   viewTimes;//看过的人数
        private String                    income;//收入
        private double                 price;//价格
        private int          questionStatus;//意见状态
        /**
         * Not written to the Parcel, so a copy restored from a Parcel always has it null and it
         * must be set again through setContentSp.
         */
        private SpannableString contentSp;//内容的富文本形式

        private UnlikeEntity unLikedInfo;
        /**
         * Has no getter or setter here; it is only carried across Parcel round trips.
         */
        private DataEntity Data;

        private EventInfoEntity eventInfo; //比赛信息
        private UserEntity      user; //用户信息
        private ReplyInfoEntity replyInfo;

        /**
         * Returns the int as text, so an unset id reads "0" rather than null.
         */
        public String getId() {
            return String.valueOf(id);
        }

        public String getContent() {
            return content;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCommentCount() {
            return String.valueOf(commentCount);
        }

        public int getCommentCountInt(){
            return commentCount;
        }

        public String getCommentCountStr() {
            // Caps the displayed count: 150 gives "99+", 99 gives "99" and 0 gives "0".
            if (commentCount > 99) {
                return "99+";
            } else {
                return getCommentCount();
            }
        }

        public boolean isAnonymous() {
            return 1 == isAnonymous;
        }

        public EventInfoEntity getEventInfo() {
            // When eventInfo is null, a new empty EventInfoEntity is built on every call and never
            // stored, so edits made to it are lost; the same holds for getUser and getReplyInfo.
            return eventInfo==null?new EventInfoEntity():eventInfo;
        }

        public UserEntity getUser() {
            return this.user == null ? new UserEntity() : this.user;
        }

        public ReplyInfoEntity getReplyInfo() {
            return this.replyInfo == null ? new ReplyInfoEntity() : this.replyInfo;
        }

        public String getQuestionId() {
            return String.valueOf(questionId);
        }

        public String getMediaType() {
            // String form for comparing with MEDIA_TYPE_VIDEO and MEDIA_TYPE_AUDIO;
            // getMediaTypeInt gives the raw value.
            return String.valueOf(mediaType);
        }

        public int getMediaTypeInt() {
            return mediaType;
        }

        public String getViewTimes() {
            return viewTimes;
        }

        public String getIncome() {
            return income;
        }

        public String getIsAnonymous() {
            return String.valueOf(isAnonymous);
        }

        public double getPrice() {
            return price;
        }

        public String getPriceStr() {
            // A pattern of only '#' digits prints no grouping separators and no trailing zeros,
            // with at most six decimals: 12.50 gives "12.5" and 3.0 gives "3". Further decimals
            // are rounded with DecimalFormat's default half-even mode, and the decimal separator
            // follows the default locale.
            DecimalFormat df = new DecimalFormat("############.######");
            return df.format(this.price);
        }

        public int getQuestionStatus() {
            return questionStatus;
        }

        public UnlikeEntity getUnLikedInfo() {
            // May return null, unlike the nested-object getters above.
            return unLikedInfo;
        }

        public SpannableString getContentSp() {
            return contentSp;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setContentSp(SpannableString contentSp) {
            this.contentSp = contentSp;
        }

        public void setQuestionStatus(int questionStatus) {
            this.questionStatus = questionStatus;
        }

        public void setUnLikedInfo(UnlikeEntity unLikedInfo) {
            this.unLikedInfo = unLikedInfo;
        }

        public void setViewTimes(String viewTimes) {
            this.viewTimes = viewTimes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the wire format: every write must have a matching read at the
            // same position in the Parcel constructor, and any new field has to be added to both
            // in the same place.
            dest.writeInt(this.id);
            dest.writeString(this.content);
            dest.writeString(this.typeName);
            dest.writeString(this.createTime);
            dest.writeInt(this.commentCount);
            dest.writeInt(this.isAnonymous);
            dest.writeInt(this.questionId);
            dest.writeInt(this.mediaType);
            dest.writeString(this.viewTimes);
            dest.writeString(this.income);
            dest.writeDouble(this.price);
            dest.writeInt(this.questionStatus);
            // writeParcelable writes a null marker for a null child, which readParcelable later
            // returns as null, so absent children stay absent after the round trip.
            dest.writeParcelable(this.unLikedInfo, flags);
            dest.writeParcelable(this.Data, flags);
            dest.writeParcelable(this.eventInfo, flags);
            dest.writeParcelable(this.user, flags);
            dest.writeParcelable(this.replyInfo, flags);
        }

        /**
         * Fields take their declared defaults; price, questionStatus and the nested objects stay 0
         * or null.
         */
        public QuestionsEntity() {
        }

        protected QuestionsEntity(Parcel in) {
            // Mirrors writeToParcel step for step. Each readParcelable is given the child class's
            // loader so the class can be found when unmarshalling.
            this.id = in.readInt();
            this.content = in.readString();
            this.typeName = in.readString();
            this.createTime = in.readString();
            this.commentCount = in.readInt();
            this.isAnonymous = in.readInt();
            this.questionId = in.readInt();
            this.mediaType = in.readInt();
            this.viewTimes = in.readString();
            this.income = in.readString();
            this.price = in.readDouble();
            this.questionStatus = in.readInt();
            this.unLikedInfo = in.readParcelable(UnlikeEntity.class.getClassLoader());
            this.Data = in.readParcelable(DataEntity.class.getClassLoader());
            this.eventInfo = in.readParcelable(EventInfoEntity.class.getClassLoader());
            this.user = in.readParcelable(UserEntity.class.getClassLoader());
            this.replyInfo = in.readParcelable(ReplyInfoEntity.class.getClassLoader());
        }

        public static final Parcelable.Creator<QuestionsEntity> CREATOR = new Parcelable.Creator<QuestionsEntity>() {
            @Override
            public QuestionsEntity createFromParcel(Parcel source) {
                return new QuestionsEntity(source);
            }

            @Override
            public QuestionsEntity[] newArray(int size) {
                return new QuestionsEntity[size];
            }
        };
    }

    /**
     * Reply attached to a question: text, a media link with pricing, counts and flags, plus the
     * replier.
     */
    public static class ReplyInfoEntity implements Parcelable {
        private String        content    = "";
        private int           replyId    = 0;
        private String        shortMessage="";//简短说明
        private String coverUrl ="";//封面地址
        /**
         * Still written to and read from the Parcel, so removing the field means changing both
         * methods together.
         */
        @Deprecated
        private String   mediaPrice="";//媒体价格
        private String   mediaUrl ="";//媒体链接
        private int     mediaID ;//媒体ID
        private int playCount;//播放次数
        /**
         * needPay and iHasPayed are int flags where only 1 counts as true in getNeedPay and
         * getIHasPayed; 0 or any other value reads false.
         */
        private int needPay  ;//是否付费,1:为付费,其他不需要付费
        private int iHasPayed;//是否购买过,1为是
        /**
         * Still parcelled; QuestionsEntity carries its own mediaType, which getMediaTypeInt
         * exposes as an int.
         */
        @Deprecated
        private int             mediaType;//媒体类型 1:视频 2:音频
        private int isUnLiked;//是否是当前问题的强不服,或踩,1为是
        private String mediaLength;//音/视频长度
        private double singlePrice;//单价
        private int isReply;//是否回复,1为是
        private int goodCount;
        private int isGood;
        private int   freeSecond;//免费时长

        private ReplyerInfoEntity replyerInfo;

        public int getReplyId() {
            return replyId;
        }

        public String getContent() {
            // A null content is turned into "" here, although setContent can store null.
            return content == null ? "" : content;
        }

        public String getShortMessage() {
            return shortMessage;
        }

        public String getSinglePrice() {
            // Formats singlePrice with up to eleven decimals and no grouping or trailing zeros:
            // 2.0 gives "2" and 1.25 gives "1.25". getSinglePriceValue returns the raw double for
            // arithmetic.
            DecimalFormat df = new DecimalFormat("###################.###########");
            return df.format(singlePrice);
        }

        public double getSinglePriceValue(){
            return singlePrice;
        }

        public String getMediaLength() {
            return mediaLength;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        @Deprecated
        public String getMediaPrice() {
            return mediaPrice;
        }

        public String getMediaID() {
            // Returns mediaID as text, never null; an unset ID reads "0".
            return String.valueOf(mediaID);
        }

        public String getPlayCount() {
            return String.valueOf(playCount);
        }

        public int getPlayCountInt() {
            return playCount;
        }

        public boolean getNeedPay() {
            return 1 == needPay;
        }

        public boolean getIHasPayed() {
            return 1 == iHasPayed;
        }

        @Deprecated
        public String getMediaType() {
            return String.valueOf(mediaType);
        }

        public int getIsUnLiked() {
            return isUnLiked;
        }

        public boolean isReply() {
            return 1 == isReply;
        }

        public boolean isGood(){
            return 1== isGood;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public ReplyerInfoEntity getReplyerInfo() {
            // Like getReplyInfo, this returns a throwaway empty ReplyerInfoEntity when none is
            // set, so setReplyerInfo is the only way to attach one.
            return replyerInfo == null ? new ReplyerInfoEntity() : replyerInfo;
        }

        public int getFreeSecond() {
            return freeSecond;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setIsUnLiked(int isUnLiked) {
            this.isUnLiked = isUnLiked;
        }

        public void setMediaLength(String mediaLength) {
            this.mediaLength = mediaLength;
        }

        public void setMediaPrice(String mediaPrice) {
            this.mediaPrice = mediaPrice;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public void setFreeSecond(int freeSecond) {
            this.freeSecond = freeSecond;
        }

        public void setReplyerInfo(ReplyerInfoEntity replyerInfo) {
            this.replyerInfo = replyerInfo;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public void setiHasPayed(String iHasPayed) {
            // Parses the text with Integer.valueOf and unboxes it; null or non-numeric input
            // throws NumberFormatException, and "1" makes getIHasPayed true.
            this.iHasPayed = Integer.valueOf(iHasPayed);
        }

        public void setMediaType(String mediaType) {
            // Uses the same parsing as setiHasPayed: "2" stores 2, and getMediaType then returns
            // "2".
            this.mediaType = Integer.valueOf(mediaType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel order differs from declaration order (mediaPrice follows mediaLength, and
            // mediaUrl follows isReply), so the constructor below must keep this exact sequence
            // rather than the field list.
            dest.writeString(this.content);
            dest.writeInt(this.replyId);
            dest.writeString(this.shortMessage);
            dest.writeString(this.coverUrl);
            dest.writeInt(this.mediaID);
            dest.writeInt(this.playCount);
            dest.writeInt(this.needPay);
            dest.writeInt(this.iHasPayed);
            dest.writeInt(this.mediaType);
            dest.writeInt(this.isUnLiked);
            dest.writeString(this.mediaLength);
            dest.writeString(this.mediaPrice);
            dest.writeDouble(this.singlePrice);
            dest.writeInt(this.isReply);
            dest.writeString(this.mediaUrl);
            dest.writeInt(this.goodCount);
            dest.writeInt(this.isGood);
            dest.writeInt(this.freeSecond);
            dest.writeParcelable(this.replyerInfo, flags);
        }

        public ReplyInfoEntity() {
        }

        protected ReplyInfoEntity(Parcel in) {
            // Reads in the write order above; replyerInfo comes last and is null if it was null
            // when written.
            this.content = in.readString();
            this.replyId = in.readInt();
            this.shortMessage = in.readString();
            this.coverUrl = in.readString();
            this.mediaID = in.readInt();
            this.playCount = in.readInt();
            this.needPay = in.readInt();
            this.iHasPayed = in.readInt();
            this.mediaType = in.readInt();
            this.isUnLiked = in.readInt();
            this.mediaLength = in.readString();
            this.mediaPrice = in.readString();
            this.singlePrice = in.readDouble();
            this.isReply = in.readInt();
            this.mediaUrl = in.readString();
            this.goodCount = in.readInt();
            this.isGood = in.readInt();
            this.freeSecond = in.readInt();
            this.replyerInfo = in.readParcelable(ReplyerInfoEntity.class.getClassLoader());
        }

        public static final Parcelable.Creator<ReplyInfoEntity> CREATOR = new Parcelable.Creator<ReplyInfoEntity>() {
            @Override
            public ReplyInfoEntity createFromParcel(Parcel source) {
                return new ReplyInfoEntity(source);
            }

            @Override
            public ReplyInfoEntity[] newArray(int size) {
                return new ReplyInfoEntity[size];
            }
        };
    }

    /**
     * Author of a reply. id is a String kept separately from the int memberId: getMemberId returns
     * "0" when unset, while getId returns whatever was last stored, including null.
     */
    public static class ReplyerInfoEntity implements Parcelable {
        private int    memberId     = 0;
        private String headImage    = "";
        private String name         = "";
        private String replyCount   = "";
        private String likedCount   = "";
        private String description  = "";
        private String id = "";
        private int    isAttention  = 0;

        public String getMemberId() {
            return String.valueOf(memberId);
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getLikedCount() {
            return likedCount;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public boolean isAttention() {
            // Only 1 means the flag is set; any other stored value gives false.
            return 1 == isAttention;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public void setLikedCount(String likedCount) {
            this.likedCount = likedCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes eight fields in a fixed order that the Parcel constructor repeats exactly.
            dest.writeInt(this.memberId);
            dest.writeString(this.headImage);
            dest.writeString(this.name);
            dest.writeString(this.replyCount);
            dest.writeString(this.likedCount);
            dest.writeString(this.description);
            dest.writeString(this.id);
            dest.writeInt(this.isAttention);
        }

        public ReplyerInfoEntity() {
        }

        protected ReplyerInfoEntity(Parcel in) {
            this.memberId = in.readInt();
            this.headImage = in.readString();
            this.name = in.readString();
            this.replyCount = in.readString();
            this.likedCount = in.readString();
            this.description = in.readString();
            this.id = in.readString();
            this.isAttention = in.readInt();
        }

        public static final Parcelable.Creator<ReplyerInfoEntity> CREATOR = new Parcelable.Creator<ReplyerInfoEntity>() {
            @Override
            public ReplyerInfoEntity createFromParcel(Parcel source) {
                return new ReplyerInfoEntity(source);
            }

            @Override
            public ReplyerInfoEntity[] newArray(int size) {
                return new ReplyerInfoEntity[size];
            }
        };
    }

    /**
     * Asker of a question; price is stored as a double and formatted by getPriceStr.
     */
    public static class UserEntity implements Parcelable {
        private int memberId = 0;
        private String name = "";
        private String headImage = "";
        private double price;

        public String getMemberId() {
            return String.valueOf(memberId);
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public double getPrice(){
            return price;
        }

        public String getPriceStr(){
            // Same eleven-decimal format as ReplyInfoEntity.getSinglePrice: 8.0 gives "8" and 8.75
            // gives "8.75".
            DecimalFormat df = new DecimalFormat("###################.###########");
            return df.format(price);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // memberId, name, headImage and price are read back in this same order by the Parcel
            // constructor.
            dest.writeInt(this.memberId);
            dest.writeString(this.name);
            dest.writeString(this.headImage);
            dest.writeDouble(this.price);
        }

        public UserEntity() {
        }

        protected UserEntity(Parcel in) {
            this.memberId = in.readInt();
            this.name = in.readString();
            this.headImage = in.readString();
            this.price = in.readDouble();
        }

        public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
            @Override
            public UserEntity createFromParcel(Parcel source) {
                return new UserEntity(source);
            }

            @Override
            public UserEntity[] newArray(int size) {
                return new UserEntity[size];
            }
        };
    }

    /**
     * Event a question belongs to. On a default-constructed object, such as the one
     * QuestionsEntity.getEventInfo creates, every getter returns "" or "0".
     */
    public static class EventInfoEntity implements Parcelable {
        private int id        = 0;
        private String typeName  = "";
        private String name      = "";
        private String beginTime = "";

        public String getId() {
            // An unset id reads "0".
            return String.valueOf(id);
        }

        public String getTypeName() {
            return typeName;
        }

        public String getName() {
            return name;
        }

        public String getBeginTime() {
            return beginTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four fields are read back in this order; strings that were null when written
            // come back null rather than "".
            dest.writeInt(this.id);
            dest.writeString(this.typeName);
            dest.writeString(this.name);
            dest.writeString(this.beginTime);
        }

        public EventInfoEntity() {
        }

        protected EventInfoEntity(Parcel in) {
            this.id = in.readInt();
            this.typeName = in.readString();
            this.name = in.readString();
            this.beginTime = in.readString();
        }

        public static final Parcelable.Creator<EventInfoEntity> CREATOR = new Parcelable.Creator<EventInfoEntity>() {
            @Override
            public EventInfoEntity createFromParcel(Parcel source) {
                return new EventInfoEntity(source);
            }

            @Override
            public EventInfoEntity[] newArray(int size) {
                return new EventInfoEntity[size];
            }
        };
    }

    /**
     * Dislike details for a question. All five fields are text without defaults, so each getter
     * may return null, and QuestionsEntity.getUnLikedInfo may itself return null.
     */
    public static class UnlikeEntity implements Parcelable {
        private String markId;
        private String mark;
        private String starCount;
        private String starTip;
        private String content;

        public String getContent() {
            return content;
        }

        public String getMark() {
            return mark;
        }

        public String getMarkId() {
            return markId;
        }

        public String getStarCount() {
            return starCount;
        }

        public String getStarTip() {
            return starTip;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMarkId(String markId) {
            this.markId = markId;
        }

        public void setStarCount(String starCount) {
            this.starCount = starCount;
        }

        public void setStarTip(String starTip) {
            this.starTip = starTip;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the five strings in declaration order; null strings survive the round trip as
            // null.
            dest.writeString(this.markId);
            dest.writeString(this.mark);
            dest.writeString(this.starCount);
            dest.writeString(this.starTip);
            dest.writeString(this.content);
        }

        public UnlikeEntity() {
        }

        protected UnlikeEntity(Parcel in) {
            // Reads back in the same order as writeToParcel.
            this.markId = in.readString();
            this.mark = in.readString();
            this.starCount = in.readString();
            this.starTip = in.readString();
            this.content = in.readString();
        }

        /**
         * Required by Parcelable; QuestionsEntity's Parcel constructor reaches this through
         * readParcelable, using the class loader of UnlikeEntity.
         */
        public static final Parcelable.Creator<UnlikeEntity> CREATOR = new Parcelable.Creator<UnlikeEntity>() {
            @Override
            public UnlikeEntity createFromParcel(Parcel source) {
                return new UnlikeEntity(source);
            }

            @Override
            public UnlikeEntity[] newArray(int size) {
                return new UnlikeEntity[size];
            }
        };
    }

}
