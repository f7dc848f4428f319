/*
 * Carries an image, title, description and URL for share content, read from JSON keys of the same
 * names and passed between Android components as a Parcelable.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TjShareEntity implements Parcelable {
    @SerializedName("img")
    private String img;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("url")
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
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
        // The Parcel constructor reads these four strings back in exactly this order. Reordering
        // only one side would swap field values, because all four are strings and nothing checks
        // them.
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.url);
    }

    public TjShareEntity() {
    }

    /**
     * Must read in the same order that writeToParcel writes.
     */
    protected TjShareEntity(Parcel in) {
        this.img = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<TjShareEntity> CREATOR = new Parcelable.Creator<TjShareEntity>() {
        @Override
        public TjShareEntity createFromParcel(Parcel source) {
            return new TjShareEntity(source);
        }

        @Override
        public TjShareEntity[] newArray(int size) {
            return new TjShareEntity[size];
        }
    };
}
