/*
 * Carries the set of experts chosen for a question together with summary values for them: a total
 * name, total video and audio prices, an id string, the question type and the per-expert
 * ExpertPrice entries. The values come in through the full constructor or the setters; nothing
 * here computes the totals, they are stored as given. As a Parcelable it can be passed between
 * screens, with writeToParcel and the Parcel constructor sharing one field order.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 选择的专家和结果
 */

public class AskExpertList implements Parcelable {
    private String totalName;
    private double totalVideoPrice;
    private double totalAudioPrice;
    private String totalIds;
    private int questionType;
    private List<ExpertPrice> expertPriceList;

    public AskExpertList() {
    }

    /**
     * 是否被普通回复中选中的
     */
    private boolean isCommonReply;

    public boolean isCommonReply() {
        return isCommonReply;
    }

    public void setCommonReply(boolean commonReply) {
        isCommonReply = commonReply;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public double getTotalVideoPrice() {
        return totalVideoPrice;
    }

    public void setTotalVideoPrice(double totalVideoPrice) {
        this.totalVideoPrice = totalVideoPrice;
    }

    public double getTotalAudioPrice() {
        return totalAudioPrice;
    }

    public void setTotalAudioPrice(double totalAudioPrice) {
        this.totalAudioPrice = totalAudioPrice;
    }

    public String getTotalIds() {
        return totalIds;
    }

    public void setTotalIds(String totalIds) {
        this.totalIds = totalIds;
    }

    public List<ExpertPrice> getExpertPriceList() {
        return expertPriceList;
    }

    public void setExpertPriceList(List<ExpertPrice> expertPriceList) {
        this.expertPriceList = expertPriceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalName);
        dest.writeDouble(this.totalVideoPrice);
        dest.writeDouble(this.totalAudioPrice);
        dest.writeString(this.totalIds);
        dest.writeInt(this.questionType);
        // writeTypedList writes each ExpertPrice through its own writeToParcel; a null list is
        // written as a marker and comes back as null, and an empty list comes back as an empty
        // ArrayList.
        dest.writeTypedList(this.expertPriceList);
        dest.writeByte(this.isCommonReply ? (byte) 1 : (byte) 0);
    }

    /**
     * Arguments map one-to-one onto fields; the list is stored by reference, so later changes made
     * by the caller show through this object.
     */
    public AskExpertList(String totalName, double totalVideoPrice, double totalAudioPrice, String totalIds, int questionType, List<ExpertPrice> expertPriceList, boolean isCommonReply) {
        this.totalName = totalName;
        this.totalVideoPrice = totalVideoPrice;
        this.totalAudioPrice = totalAudioPrice;
        this.totalIds = totalIds;
        this.questionType = questionType;
        this.expertPriceList = expertPriceList;
        this.isCommonReply = isCommonReply;
    }

    /**
     * Reads the seven values in the write order; createTypedArrayList needs ExpertPrice.CREATOR to
     * rebuild each element.
     */
    protected AskExpertList(Parcel in) {
        this.totalName = in.readString();
        this.totalVideoPrice = in.readDouble();
        this.totalAudioPrice = in.readDouble();
        this.totalIds = in.readString();
        this.questionType = in.readInt();
        this.expertPriceList = in.createTypedArrayList(ExpertPrice.CREATOR);
        this.isCommonReply = in.readByte() != 0;
    }

    public static final Creator<AskExpertList> CREATOR = new Creator<AskExpertList>() {
        @Override
        public AskExpertList createFromParcel(Parcel source) {
            return new AskExpertList(source);
        }

        @Override
        public AskExpertList[] newArray(int size) {
            return new AskExpertList[size];
        }
    };
}
