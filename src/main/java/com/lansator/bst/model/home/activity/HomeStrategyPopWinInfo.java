/*
 * Content of a strategy popup (image, description, link, button label), parsed by Gson from JSON
 * and passed as a Parcelable. The public no-arg constructor serves Gson and plain creation, while
 * the protected Parcel constructor is reached through CREATOR.
 */
package com.lansator.bst.model.home.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeStrategyPopWinInfo implements Parcelable {

    @SerializedName("img")
    private String img;
    @SerializedName("desc")
    private String desc;
    @SerializedName("url")
    private String url;
    /**
     * The JSON key is "button_text", not the field name.
     */
    @SerializedName("button_text")
    private String buttonText;

    public HomeStrategyPopWinInfo() {
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as img, desc, url, buttonText; the Parcel constructor reads in the same order,
        // so both must change together or the strings land in the wrong fields.
        dest.writeString(this.img);
        dest.writeString(this.desc);
        dest.writeString(this.url);
        dest.writeString(this.buttonText);
    }

    protected HomeStrategyPopWinInfo(Parcel in) {
        this.img = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
        this.buttonText = in.readString();
    }

    public static final Parcelable.Creator<HomeStrategyPopWinInfo> CREATOR = new Parcelable.Creator<HomeStrategyPopWinInfo>() {
        @Override
        public HomeStrategyPopWinInfo createFromParcel(Parcel source) {
            return new HomeStrategyPopWinInfo(source);
        }

        @Override
        public HomeStrategyPopWinInfo[] newArray(int size) {
            return new HomeStrategyPopWinInfo[size];
        }
    };
}
