/*
 * Holds the content of a guide popup (image, link, title, button text, description and two
 * statistic strings). Gson fills it from JSON, and it can be passed between Android components as
 * a Parcelable or through Java serialization. writeToParcel and the Parcel constructor must keep
 * the same field order, and CREATOR rebuilds instances through that constructor.
 */
package com.lansator.bst.model.guide;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuideWindowInfo implements Serializable, Parcelable {

    @SerializedName("img")
    private String img;

    @SerializedName("url")
    private String url;

    private String button;
    private String desc;


    private String title;

    private String statisticType;
    private String statisticDesc;

    public GuideWindowInfo() {
    }

    public String getButton() {
        return button;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getStatisticDesc() {
        return statisticDesc;
    }

    public String getStatisticType() {
        return statisticType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order is img, url, title, button, desc, statisticType, statisticDesc; the Parcel
        // constructor reads the strings back by position, so any change must be mirrored there.
        dest.writeString(this.img);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.button);
        dest.writeString(this.desc);
        dest.writeString(this.statisticType);
        dest.writeString(this.statisticDesc);
    }

    protected GuideWindowInfo(Parcel in) {
        this.img = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.button = in.readString();
        this.desc = in.readString();
        this.statisticType = in.readString();
        this.statisticDesc = in.readString();

    }

    public static final Parcelable.Creator<GuideWindowInfo> CREATOR = new Parcelable.Creator<GuideWindowInfo>() {
        @Override
        public GuideWindowInfo createFromParcel(Parcel source) {
            return new GuideWindowInfo(source);
        }

        @Override
        public GuideWindowInfo[] newArray(int size) {
            return new GuideWindowInfo[size];
        }
    };
}
