/*
 * Holds the details of one live room as parsed by Gson, whose @SerializedName keys map the JSON
 * names onto fields, and passes them between Android components as a Parcelable. String codes such
 * as liveStatus are compared against the constants at the top, as isLiving does. The two nested
 * entity types each parcel three strings and travel inside the outer object's typed lists.
 * writeToParcel and the Parcel constructor must name the fields in the same order and with the
 * same types, because a Parcel stores values by position, not by name.
 */
package com.lansator.bst.model.message.dk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.message.ChatOperationItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * Description：直播间详情
 */
public class DkChatDetailInfo implements Parcelable {

    /**
     * Values that liveStatus may hold; in this class only LIVE_STATUS_LIVING is compared, inside
     * isLiving.
     */
    public static final String LIVE_STATUS_BEFORE = "0";
    /**
     * 直播中的type
     */
    public static final String LIVE_STATUS_LIVING = "1";
    public static final String LIVE_STATUS_FINISH = "2";

    /**
     * 直播间信息
     */
    public final static String TAB_ID_INFO = "1";
    /**
     * 赔率详情
     */
    public final static String TAB_ID_ODDS = "2";
    /**
     * 直播间聊天
     */
    public final static String TAB_ID_CHAT_ROOM = "3";

    /**
     * 媒体类型
     */
    public static final String MEDIA_TYPE_BOTH = "0";
    /**
     * These codes match the values listed beside mediaType below: "0" for both, "1" for video, "2"
     * for audio. Nothing in this class compares them, so callers test getMediaType against them.
     */
    public static final String MEDIA_TYPE_VIDEO = "1";
    public static final String MEDIA_TYPE_AUDIO = "2";

    /**
     * Gson fills each field from the JSON key in its annotation. A key missing from the response
     * leaves a String null and a boolean false, so callers of the String getters must allow for
     * null.
     */
    @SerializedName("shareCover")
    private String shareCover;
    @SerializedName("shareContent")
    private String shareContent;
    @SerializedName("shareTitle")
    private String shareTitle;
    @SerializedName("type")
    private String type;
    @SerializedName("liveStatus")
    private String liveStatus;
    @SerializedName("visitCount")
    private String visitCount;
    @SerializedName(value = "chatRoom")
    private String chatRoom;
    @SerializedName("mediaUrl")
    private String mediaUrl;
    @SerializedName("smallCover")
    private String smallCover;
    @SerializedName("bigCover")
    private String bigCover;
    /**
     * The annotation value and the getter keep this exact spelling. Gson matches keys character
     * for character, so changing the annotation value would leave the field null.
     */
    @SerializedName("meidaHlsUrl")
    private String meidaHlsUrl;
    @SerializedName("liveAnimationUrl")
    private String liveAnimationUrl;
    @SerializedName("score")
    private String score;
    @SerializedName("hteam")
    private String hteam;
    @SerializedName("ateam")
    private String ateam;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("audioUrl")
    private String audioUrl;
    @SerializedName("hteamId")
    private String hteamId;
    @SerializedName("hteamimg")
    private String hteamimg;
    @SerializedName("ateamId")
    private String ateamId;
    @SerializedName("ateamimg")
    private String ateamimg;
    @SerializedName("hteamLikeCount")
    private String hteamLikeCount;
    @SerializedName("ateamLikeCount")
    private String ateamLikeCount;
    @SerializedName("liveText")
    private String liveText;
    /**
     * The key is snake_case while the field is camelCase, so the annotation is what connects them;
     * removing it would make Gson look for "mediaType" instead.
     */
    @SerializedName("media_type")
    private String mediaType;       // 直播类型    0 -语音,视频 1 - 视频 2-语音
    @SerializedName("mediaId")
    private String mediaId;        // 视频Id
    @SerializedName("h_score")
    private String hScore;
    @SerializedName("a_score")
    private String aScore;
    /**
     * Parcelled as a single byte, 1 or 0, because this writeToParcel has no boolean write of its
     * own.
     */
    @SerializedName("hasRed")
    private boolean hasRed;
    @SerializedName("hxChatRoom")
    private String hxChatRoom;


    @SerializedName("hasanimation")
    private String hasanimation;
    @SerializedName("hasexpertlive")
    private String hasexpertlive;
    @SerializedName("title")
    private String title;
    /**
     * This String "hasconnect" and the boolean "hasConnect" further down are separate JSON keys,
     * since Gson compares keys case-sensitively. Each is filled, parcelled and read back on its
     * own.
     */
    @SerializedName("hasconnect")
    private String hasconnect;
    @SerializedName("cover")
    private String cover;
    @SerializedName("h5_cover")
    private String h5Cover;
    @SerializedName("liveid")
    private String liveid;
    @SerializedName("mt")
    private String mt;
    @SerializedName("matchtime")
    private String matchtime;
    @SerializedName("price")
    private String price;
    @SerializedName("hteammember")
    private String hteammember;
    @SerializedName("ateammember")
    private String ateammember;
    @SerializedName("matchground")
    private String matchground;
    @SerializedName("matchgroundimg")
    private String matchgroundimg;
    @SerializedName("bottomad")
    private String bottomad;
    @SerializedName("bottomad_url")
    private String bottomadUrl;

    /**
     * Kept as a String here and parcelled with writeString, but getRelation hands it out as
     * Object.
     */
    @SerializedName("analysis")
    private String analysis;
    @SerializedName("relation")
    private String relation;
    /**
     * The list fields tab, expert and tj may stay null when their keys are absent, and each getter
     * then returns an empty list in place of null.
     */
    @SerializedName("tab")
    private List<TabEntity> tab;
    @SerializedName("expert")
    private List<ExpertEntity> expert;

    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("otherChatRoomTitle")
    private String otherChatRoomTitle;

    @SerializedName("tj_title")
    private String tjTitle;
    @SerializedName("tj")
    private List<TjListItem> tj;
    @SerializedName("role")
    private String role;
    @SerializedName("hteamIcon")
    private String hteamIcon;
    @SerializedName("ateamIcon")
    private String ateamIcon;
    @SerializedName("hasConnect")
    private boolean hasConnect;
    @SerializedName("hasBet")
    private boolean hasBet;
    @SerializedName("likeTeamId")
    private String likeTeamId;


    /**
     * Has no annotation, so Gson reads it from the JSON key "operate", the field's own name.
     * Unlike tab, expert and tj, its getter passes null through.
     */
    private List<ChatOperationItem> operate;//操作按钮列表
    @SerializedName("chatRoomId")
    private String chatRoomId;
    @SerializedName("status")
    private String status;
    @SerializedName("chatLevel")
    private String chatLevel;
    @SerializedName("league")
    private String league;

    /**
     * 需要动态调整的Title标题
     */
    @SerializedName("expert_title")
    private String expertTitle;
    /**
     * These *_title keys carry heading text that arrives from the server and is passed on
     * unchanged by the getters below.
     */
    @SerializedName("analysis_title")
    private String analysisTitle;
    @SerializedName("relation_title")
    private String relationTitle;
    @SerializedName("teamMember_title")
    private String teamMemberTitle;
    @SerializedName("matchGround_title")
    private String matchGroundTitle;
    @SerializedName("book_status")
    private String bookStatus;
    @SerializedName("status_name")
    private String statusName;


    public String getExpertTitle() {
        return expertTitle;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAnalysisTitle() {
        return analysisTitle;
    }

    public String getAteam() {
        return ateam;
    }

    public String getAteamIcon() {
        return ateamIcon;
    }

    public String getAteamId() {
        return ateamId;
    }

    public String getAteamLikeCount() {
        return ateamLikeCount;
    }

    public String getAteamimg() {
        return ateamimg;
    }

    public String getAteammember() {
        return ateammember;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getBigCover() {
        return bigCover;
    }

    public String getBookStatus() {
        return bookStatus;
    }

    public String getBottomad() {
        return bottomad;
    }

    public String getBottomadUrl() {
        return bottomadUrl;
    }

    public String getChatLevel() {
        return chatLevel;
    }

    public String getChatRoom() {
        return chatRoom;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Returns Collections.emptyList() when the key was absent. That list is immutable, so a caller
     * that adds to it gets UnsupportedOperationException; when the key was present, the caller
     * gets the parsed list itself.
     */
    public List<ExpertEntity> getExpert() {
        return expert == null ? Collections.<ExpertEntity>emptyList() : expert;
    }

    public String getH5Cover() {
        return h5Cover;
    }

    public String getHasanimation() {
        return hasanimation;
    }

    public String getHasconnect() {
        return hasconnect;
    }

    public String getHasexpertlive() {
        return hasexpertlive;
    }

    public String getHteam() {
        return hteam;
    }

    public String getHteamIcon() {
        return hteamIcon;
    }

    public String getHteamId() {
        return hteamId;
    }

    public String getHteamLikeCount() {
        return hteamLikeCount;
    }

    public String getHteamimg() {
        return hteamimg;
    }

    public String getHteammember() {
        return hteammember;
    }

    public String getHxChatRoom() {
        return hxChatRoom;
    }

    public String getLeague() {
        return league;
    }

    public String getLikeTeamId() {
        return likeTeamId;
    }

    public String getLiveAnimationUrl() {
        return liveAnimationUrl;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveText() {
        return liveText;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getMatchGroundTitle() {
        return matchGroundTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchground() {
        return matchground;
    }

    public String getMatchgroundimg() {
        return matchgroundimg;
    }

    public String getMatchtime() {
        return matchtime;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMeidaHlsUrl() {
        return meidaHlsUrl;
    }

    public String getMt() {
        return mt;
    }

    /**
     * Can return null when "operate" was absent or parcelled as null, so callers must check before
     * iterating.
     */
    public List<ChatOperationItem> getOperate() {
        return operate;
    }

    public String getOtherChatRoomTitle() {
        return otherChatRoomTitle;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The return type is Object even though the field is a String, so callers must cast or call
     * toString to get the text.
     */
    public Object getRelation() {
        return relation;
    }

    public String getRelationTitle() {
        return relationTitle;
    }

    public String getRole() {
        return role;
    }

    public String getScore() {
        return score;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareCover() {
        return shareCover;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSmallCover() {
        return smallCover;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Same null-to-empty rule as getExpert: with no "tab" key the caller gets an immutable empty
     * list, which is safe to iterate but not to modify.
     */
    public List<TabEntity> getTab() {
        return tab == null ? Collections.<TabEntity>emptyList() : tab;
    }

    public String getTeamMemberTitle() {
        return teamMemberTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns an immutable empty list when "tj" was absent, so iteration needs no null check.
     */
    public List<TjListItem> getTj() {
        return tj == null ? Collections.<TjListItem>emptyList() : tj;
    }

    public String getTjTitle() {
        return tjTitle;
    }

    public String getType() {
        return type;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getaScore() {
        return aScore;
    }

    public String gethScore() {
        return hScore;
    }

    public boolean isHasBet() {
        return hasBet;
    }

    public boolean isHasConnect() {
        return hasConnect;
    }

    public boolean isHasRed() {
        return hasRed;
    }

    /**
     * 直播中
     */
    public boolean isLiving() {
        // The constant is the receiver of equals, so a null liveStatus returns false instead of
        // throwing. For example, "1" gives true, while "2" or null gives false.
        return LIVE_STATUS_LIVING.equals(liveStatus);
    }

    /**
     * One entry of the "tab" array, an id, a title and a url, parcelled as three strings in that
     * order.
     */
    public static class TabEntity implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }



        @Override
        public int describeContents() {
            // 0 declares that no file descriptors are inside, since only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order as the reads in the Parcel constructor below: id, then
            // title, then url.
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.url);
        }

        public TabEntity() {
        }

        /**
         * Protected, so outside the package it is reached only through CREATOR, which the outer
         * Parcel constructor uses for the tab list.
         */
        protected TabEntity(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.url = in.readString();
        }

        /**
         * The outer class's createTypedArrayList(TabEntity.CREATOR) calls createFromParcel once
         * per element, and newArray serves array-typed reads.
         */
        public static final Parcelable.Creator<TabEntity> CREATOR = new Parcelable.Creator<TabEntity>() {
            @Override
            public TabEntity createFromParcel(Parcel source) {
                return new TabEntity(source);
            }

            @Override
            public TabEntity[] newArray(int size) {
                return new TabEntity[size];
            }
        };
    }

    /**
     * One entry of the "expert" array: an id, a name and an img string.
     */
    public static class ExpertEntity implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("img")
        private String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order id, name, img must match the three reads in the Parcel constructor;
            // swapping two lines would put each value into the wrong field without any error.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.img);
        }

        public ExpertEntity() {
        }

        protected ExpertEntity(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.img = in.readString();
        }

        /**
         * Used by the outer Parcel constructor to rebuild the expert list element by element.
         */
        public static final Parcelable.Creator<ExpertEntity> CREATOR = new Parcelable.Creator<ExpertEntity>() {
            @Override
            public ExpertEntity createFromParcel(Parcel source) {
                return new ExpertEntity(source);
            }

            @Override
            public ExpertEntity[] newArray(int size) {
                return new ExpertEntity[size];
            }
        };
    }

    /**
     * The only setter in the class; every other field changes only through Gson or the Parcel
     * constructor.
     */
    public void setHxChatRoom(String hxChatRoom) {
        this.hxChatRoom = hxChatRoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the protected Parcel constructor reads back one for
     * one. A new field must be added at the same position in both places, or every later value
     * shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareCover);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareTitle);
        dest.writeString(this.type);
        dest.writeString(this.liveStatus);
        dest.writeString(this.visitCount);
        dest.writeString(this.chatRoom);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.smallCover);
        dest.writeString(this.bigCover);
        dest.writeString(this.meidaHlsUrl);
        dest.writeString(this.liveAnimationUrl);
        dest.writeString(this.score);
        dest.writeString(this.hteam);
        dest.writeString(this.ateam);
        dest.writeString(this.matchId);
        dest.writeString(this.audioUrl);
        dest.writeString(this.hteamId);
        dest.writeString(this.hteamimg);
        dest.writeString(this.ateamId);
        dest.writeString(this.ateamimg);
        dest.writeString(this.hteamLikeCount);
        dest.writeString(this.ateamLikeCount);
        dest.writeString(this.liveText);
        dest.writeString(this.mediaType);
        dest.writeString(this.mediaId);
        dest.writeString(this.hScore);
        dest.writeString(this.aScore);
        // true becomes byte 1 and false becomes byte 0; the constructor turns it back with
        // readByte() != 0.
        dest.writeByte(this.hasRed ? (byte) 1 : (byte) 0);
        dest.writeString(this.hxChatRoom);
        dest.writeString(this.hasanimation);
        dest.writeString(this.hasexpertlive);
        dest.writeString(this.title);
        dest.writeString(this.hasconnect);
        dest.writeString(this.cover);
        dest.writeString(this.h5Cover);
        dest.writeString(this.liveid);
        dest.writeString(this.mt);
        dest.writeString(this.matchtime);
        dest.writeString(this.price);
        dest.writeString(this.hteammember);
        dest.writeString(this.ateammember);
        dest.writeString(this.matchground);
        dest.writeString(this.matchgroundimg);
        dest.writeString(this.bottomad);
        dest.writeString(this.bottomadUrl);
        dest.writeString(this.analysis);
        dest.writeString(this.relation);
        dest.writeString(this.shareUrl);
        dest.writeString(this.hteamIcon);
        dest.writeString(this.ateamIcon);
        dest.writeString(this.otherChatRoomTitle);
        // hasConnect and hasBet follow otherChatRoomTitle as two bytes, matching the two readByte
        // calls at the same position on the read side.
        dest.writeByte(this.hasConnect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasBet ? (byte) 1 : (byte) 0);
        dest.writeString(this.role);
        dest.writeString(this.likeTeamId);
        dest.writeString(this.chatRoomId);
        dest.writeString(this.status);
        dest.writeString(this.chatLevel);
        dest.writeString(this.league);
        dest.writeString(this.expertTitle);
        dest.writeString(this.analysisTitle);
        dest.writeString(this.relationTitle);
        dest.writeString(this.teamMemberTitle);
        dest.writeString(this.matchGroundTitle);
        dest.writeString(this.bookStatus);
        dest.writeString(this.statusName);
        // For a null list, writeTypedList writes -1 as the size, and createTypedArrayList then
        // returns null. The list getters turn that back into an empty list, except getOperate.
        dest.writeTypedList(this.tab);
        dest.writeTypedList(this.expert);
        // Each ChatOperationItem is written by its own writeToParcel, so its CREATOR must read
        // what that method writes.
        dest.writeTypedList(this.operate);
        // tjTitle comes between the operate and tj lists on both sides. Moving it on only one side
        // would make the constructor read a list size as a string.
        dest.writeString(this.tjTitle);
        dest.writeTypedList(this.tj);
    }

    /**
     * The no-argument constructor lets Gson create an instance before it sets fields from JSON,
     * leaving any missing key at its default value.
     */
    public DkChatDetailInfo() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: strings and bytes first, then the tab,
     * expert and operate lists, then tjTitle and the tj list.
     */
    protected DkChatDetailInfo(Parcel in) {
        this.shareCover = in.readString();
        this.shareContent = in.readString();
        this.shareTitle = in.readString();
        this.type = in.readString();
        this.liveStatus = in.readString();
        this.visitCount = in.readString();
        this.chatRoom = in.readString();
        this.mediaUrl = in.readString();
        this.smallCover = in.readString();
        this.bigCover = in.readString();
        this.meidaHlsUrl = in.readString();
        this.liveAnimationUrl = in.readString();
        this.score = in.readString();
        this.hteam = in.readString();
        this.ateam = in.readString();
        this.matchId = in.readString();
        this.audioUrl = in.readString();
        this.hteamId = in.readString();
        this.hteamimg = in.readString();
        this.ateamId = in.readString();
        this.ateamimg = in.readString();
        this.hteamLikeCount = in.readString();
        this.ateamLikeCount = in.readString();
        this.liveText = in.readString();
        this.mediaType = in.readString();
        this.mediaId = in.readString();
        this.hScore = in.readString();
        this.aScore = in.readString();
        // Any non-zero byte counts as true, which restores the 1 or 0 that writeToParcel wrote.
        this.hasRed = in.readByte() != 0;
        this.hxChatRoom = in.readString();
        this.hasanimation = in.readString();
        this.hasexpertlive = in.readString();
        this.title = in.readString();
        this.hasconnect = in.readString();
        this.cover = in.readString();
        this.h5Cover = in.readString();
        this.liveid = in.readString();
        this.mt = in.readString();
        this.matchtime = in.readString();
        this.price = in.readString();
        this.hteammember = in.readString();
        this.ateammember = in.readString();
        this.matchground = in.readString();
        this.matchgroundimg = in.readString();
        this.bottomad = in.readString();
        this.bottomadUrl = in.readString();
        this.analysis = in.readString();
        this.relation = in.readString();
        this.shareUrl = in.readString();
        this.hteamIcon = in.readString();
        this.ateamIcon = in.readString();
        this.otherChatRoomTitle = in.readString();
        // These two bytes sit at the same position as the two writeByte calls after
        // otherChatRoomTitle, restoring hasConnect and then hasBet.
        this.hasConnect = in.readByte() != 0;
        this.hasBet = in.readByte() != 0;
        this.role = in.readString();
        this.likeTeamId = in.readString();
        this.chatRoomId = in.readString();
        this.status = in.readString();
        this.chatLevel = in.readString();
        this.league = in.readString();
        this.expertTitle = in.readString();
        this.analysisTitle = in.readString();
        this.relationTitle = in.readString();
        this.teamMemberTitle = in.readString();
        this.matchGroundTitle = in.readString();
        this.bookStatus = in.readString();
        this.statusName = in.readString();
        // createTypedArrayList reads the size and then calls the given CREATOR once per element. A
        // size of -1 leaves the field null rather than empty.
        this.tab = in.createTypedArrayList(TabEntity.CREATOR);
        this.expert = in.createTypedArrayList(ExpertEntity.CREATOR);
        // Relies on ChatOperationItem.CREATOR reading the same layout that
        // ChatOperationItem.writeToParcel wrote in the writeTypedList call above.
        this.operate = in.createTypedArrayList(ChatOperationItem.CREATOR);
        this.tjTitle = in.readString();
        this.tj = in.createTypedArrayList(TjListItem.CREATOR);
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds the object from a Parcel,
     * such as an Intent extra, and it delegates to the protected Parcel constructor.
     */
    public static final Creator<DkChatDetailInfo> CREATOR = new Creator<DkChatDetailInfo>() {
        @Override
        public DkChatDetailInfo createFromParcel(Parcel source) {
            return new DkChatDetailInfo(source);
        }

        @Override
        public DkChatDetailInfo[] newArray(int size) {
            // Gives Parcel a typed array of the requested length, used when an array of these
            // objects is read back.
            return new DkChatDetailInfo[size];
        }
    };
}
