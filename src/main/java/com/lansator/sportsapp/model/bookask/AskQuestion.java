/*
 * Holds everything needed to post a question: match details (date, type, name, id), the text and
 * media type, anonymity and public flags, the chosen experts as ExpertPrice entries, a type
 * string, and the common-reply flag with its price. It has no logic beyond getters, setters and a
 * thirteen-argument constructor; its job is to be passed between Android components through a
 * Parcel. writeToParcel and the Parcel constructor share one fixed field order, which is the only
 * contract the class keeps.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问答发布问题
 */

public class AskQuestion implements Parcelable {

    private String matchDate;

    private String matchType;

    private String matchName;

    /**
     * A single String kept apart from list; nothing in this class keeps it in step with the
     * ExpertPrice entries.
     */
    private String askExpert;

    private String content;

    private String mediaType;

    private boolean isAnonymous;

    private boolean isPublic;

    /**
     * ExpertPrice equality goes by memberId, so contains and remove on this list match entries by
     * that id alone.
     */
    private List<ExpertPrice> list;

    private String type;
    private String matchId;

    public boolean isCommonReply() {
        return isCommonReply;
    }

    public void setCommonReply(boolean commonReply) {
        isCommonReply = commonReply;
    }

    private boolean isCommonReply;

    public String getCommonReplyPrice() {
        return commonReplyPrice;
    }

    public void setCommonReplyPrice(String commonReplyPrice) {
        this.commonReplyPrice = commonReplyPrice;
    }

    /**
     * Held as text, unlike the double prices in AskExpertList, so callers convert it when they
     * need a number.
     */
    private String commonReplyPrice;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }


    /**
     * Parameter order follows the field order; since many arguments share a type, swapping
     * matchType and matchName, for example, still compiles but stores each value in the other
     * field.
     */
    public AskQuestion(String matchDate, String matchType, String matchName, String askExpert, String content, String mediaType, boolean isAnonymous, boolean isPublic, List<ExpertPrice> list, String type, String matchId, boolean isCommonReply, String commonReplyPrice) {
        this.matchDate = matchDate;
        this.matchType = matchType;
        this.matchName = matchName;
        this.askExpert = askExpert;
        this.content = content;
        this.mediaType = mediaType;
        this.isAnonymous = isAnonymous;
        this.isPublic = isPublic;
        this.list = list;
        this.type = type;
        this.matchId = matchId;
        this.isCommonReply = isCommonReply;
        this.commonReplyPrice = commonReplyPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AskQuestion() {
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getAskExpert() {
        return askExpert;
    }

    public void setAskExpert(String askExpert) {
        this.askExpert = askExpert;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public List<ExpertPrice> getList() {
        return list;
    }

    public void setList(List<ExpertPrice> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen values in fixed order; booleans go as a byte, 1 for true and 0 for false, and
        // the list goes through ExpertPrice's own writeToParcel.
        dest.writeString(this.matchDate);
        dest.writeString(this.matchType);
        dest.writeString(this.matchName);
        dest.writeString(this.askExpert);
        dest.writeString(this.content);
        dest.writeString(this.mediaType);
        dest.writeByte(this.isAnonymous ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPublic ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.list);
        dest.writeString(this.type);
        dest.writeString(this.matchId);
        dest.writeByte(this.isCommonReply ? (byte) 1 : (byte) 0);
        dest.writeString(this.commonReplyPrice);
    }

    /**
     * Reads in the same order as written; reading one field out of step shifts every later value,
     * so a String slot could be read where a byte was written.
     */
    protected AskQuestion(Parcel in) {
        this.matchDate = in.readString();
        this.matchType = in.readString();
        this.matchName = in.readString();
        this.askExpert = in.readString();
        this.content = in.readString();
        this.mediaType = in.readString();
        this.isAnonymous = in.readByte() != 0;
        this.isPublic = in.readByte() != 0;
        this.list = in.createTypedArrayList(ExpertPrice.CREATOR);
        this.type = in.readString();
        this.matchId = in.readString();
        this.isCommonReply = in.readByte() != 0;
        this.commonReplyPrice = in.readString();
    }

    public static final Creator<AskQuestion> CREATOR = new Creator<AskQuestion>() {
        @Override
        public AskQuestion createFromParcel(Parcel source) {
            return new AskQuestion(source);
        }

        @Override
        public AskQuestion[] newArray(int size) {
            return new AskQuestion[size];
        }
    };
}
