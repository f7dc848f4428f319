package com.lansator.sportsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds five strings, authType, headUrl, nickname, openId and unionId, and moves them through
 * Android's Parcel so the object can be put into an Intent or a Bundle.
 */
public class ThirdPlatformInfo implements Parcelable {
    private String authType;
    private String headUrl;
    private String nickname;
    private String openId;
    private String unionId;

    /**
     * Takes unionId first and nickname last, unlike the field order, so swapping two arguments
     * still compiles but silently stores the wrong values.
     */
    public ThirdPlatformInfo(String unionId, String headUrl, String openId, String authType, String nickname) {
        this.unionId = unionId;
        this.headUrl = headUrl;
        this.openId = openId;
        this.authType = authType;
        this.nickname = nickname;
    }

    public String getAuthType() {
        return authType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes authType, headUrl, nickname, openId and unionId in that order; the Parcel
        // constructor must read them in exactly this order, or the values land in the wrong
        // fields.
        dest.writeString(this.authType);
        dest.writeString(this.headUrl);
        dest.writeString(this.nickname);
        dest.writeString(this.openId);
        dest.writeString(this.unionId);
    }

    protected ThirdPlatformInfo(Parcel in) {
        this.authType = in.readString();
        this.headUrl = in.readString();
        this.nickname = in.readString();
        this.openId = in.readString();
        this.unionId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel;
     * createFromParcel calls the protected constructor.
     */
    public static final Parcelable.Creator<ThirdPlatformInfo> CREATOR = new Parcelable.Creator<ThirdPlatformInfo>() {
        @Override
        public ThirdPlatformInfo createFromParcel(Parcel source) {
            return new ThirdPlatformInfo(source);
        }

        @Override
        public ThirdPlatformInfo[] newArray(int size) {
            return new ThirdPlatformInfo[size];
        }
    };
}
