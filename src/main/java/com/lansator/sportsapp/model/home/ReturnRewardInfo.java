/*
 * Holds four text values that describe a reward, exposed only through getters, and lets Android
 * pass it between components in a Parcel. The values are written and read field by field in one
 * fixed order.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnRewardInfo implements Parcelable{

    private String val;
    private String img;
    private String desc;
    private String info;

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getVal() {
        return val;
    }

    /**
     * Leaves every field null, since no setters exist and only the Parcel constructor fills fields
     * from inside this class.
     */
    public ReturnRewardInfo() {
    }

    /**
     * Restores the fields in the order written by {@link #writeToParcel}.
     */
    protected ReturnRewardInfo(Parcel in) {
        val = in.readString();
        img = in.readString();
        desc = in.readString();
        info = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null, and a null field comes back as null when read.
        parcel.writeString(val);
        parcel.writeString(img);
        parcel.writeString(desc);
        parcel.writeString(info);
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<ReturnRewardInfo> CREATOR = new Parcelable.Creator<ReturnRewardInfo>() {
        public ReturnRewardInfo createFromParcel(Parcel in) {
            return new ReturnRewardInfo(in);
        }

        public ReturnRewardInfo[] newArray(int size) {
            return new ReturnRewardInfo[size];
        }

    };
}
