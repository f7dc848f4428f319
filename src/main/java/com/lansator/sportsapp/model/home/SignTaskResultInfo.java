/*
 * Carries the result of a sign task as seven strings: image, title, info, reward, the sign day,
 * and what the next sign is and gives. Getters expose the values, and Parcel support lets Android
 * pass the object between components. Gson maps the snake_case JSON keys onto the three camelCase
 * fields through their annotations. The other four fields match JSON keys of the same name.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignTaskResultInfo implements Parcelable {

    private String img;
    private String title;
    private String info;
    private String reward;
    /**
     * Without this annotation, Gson would look for a key named signDay and leave the field null.
     */
    @SerializedName("sign_day")
    private String signDay;
    @SerializedName("next_sign")
    private String nextSign;
    @SerializedName("next_sign_reward")
    private String nextSignReward;

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getNextSign() {
        return nextSign;
    }

    public String getNextSignReward() {
        return nextSignReward;
    }

    public String getReward() {
        return reward;
    }

    public String getSignDay() {
        return signDay;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Leaves all seven fields null until deserialization or the Parcel constructor fills them.
     */
    public SignTaskResultInfo() {
    }

    /**
     * Restores the fields in the order written by {@link #writeToParcel}.
     */
    protected SignTaskResultInfo(Parcel in) {
        img = in.readString();
        title = in.readString();
        info = in.readString();
        reward = in.readString();
        signDay = in.readString();
        nextSign = in.readString();
        nextSignReward = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field needs its write inserted here and its read at the same position in the
        // Parcel constructor. Otherwise every later field is read into the wrong slot.
        parcel.writeString(img);
        parcel.writeString(title);
        parcel.writeString(info);
        parcel.writeString(reward);
        parcel.writeString(signDay);
        parcel.writeString(nextSign);
        parcel.writeString(nextSignReward);
    }

    public static final Parcelable.Creator<SignTaskResultInfo> CREATOR = new Parcelable.Creator<SignTaskResultInfo>() {
        public SignTaskResultInfo createFromParcel(Parcel in) {
            return new SignTaskResultInfo(in);
        }

        public SignTaskResultInfo[] newArray(int size) {
            return new SignTaskResultInfo[size];
        }

    };
}
