/*
 * Describes one chosen expert with the prices for video and sound answers, as read from JSON,
 * where the keys "memberID" and "vedioPrice" are mapped by annotation, and as passed between
 * components by Parcel. Identity rests on memberId alone: equals and hashCode both use it, so two
 * entries with the same memberId count as one expert whatever their names or prices.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 问答提交专家
 * things不要用id，因为可能重复
 */

public class ExpertPrice implements Parcelable {

    @SerializedName("memberID")
    private String memberId;
    private String name;
    @SerializedName("vedioPrice")
    private String videoPrice;
    private String soundPrice;
    private String headImage;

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

    public ExpertPrice() {
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public String getSoundPrice() {
        return soundPrice;
    }

    public void setSoundPrice(String soundPrice) {
        this.soundPrice = soundPrice;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberId);
        dest.writeString(this.name);
        // headImage goes before the two prices, unlike the field declarations; what matters is
        // that the Parcel constructor follows this write order.
        dest.writeString(this.headImage);
        dest.writeString(this.videoPrice);
        dest.writeString(this.soundPrice);
        dest.writeByte(this.isCommonReply ? (byte) 1 : (byte) 0);
    }

    protected ExpertPrice(Parcel in) {
        this.memberId = in.readString();
        this.name = in.readString();
        this.headImage = in.readString();
        this.videoPrice = in.readString();
        this.soundPrice = in.readString();
        this.isCommonReply = in.readByte() != 0;
    }

    public static final Creator<ExpertPrice> CREATOR = new Creator<ExpertPrice>() {
        @Override
        public ExpertPrice createFromParcel(Parcel source) {
            return new ExpertPrice(source);
        }

        @Override
        public ExpertPrice[] newArray(int size) {
            return new ExpertPrice[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, and memberId must be non-null on this object because equals is
        // called on it directly.
        if (null != obj && ExpertPrice.class == obj.getClass()) {
            ExpertPrice price = (ExpertPrice) obj;
            return this.memberId.equals(price.memberId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals because both use memberId; two entries with memberId "7" but different
        // videoPrice get the same hash, compare equal and count as one element in a HashSet.
        return memberId.hashCode();
    }
}
