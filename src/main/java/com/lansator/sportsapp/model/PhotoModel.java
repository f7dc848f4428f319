/*
 * Holds one image by any of a local uri, a url with an id, or a resource id, and lets it be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor write and
 * read the same four fields in the same order. Each convenience constructor fills only its own
 * arguments; the rest stay null or 0.
 */
package com.lansator.sportsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片Model
 */

public class PhotoModel implements Parcelable {

    public String uri;
    public String url;
    public String id;
    public int resourceId;

    public PhotoModel(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
        dest.writeString(this.url);
        dest.writeString(this.id);
        dest.writeInt(this.resourceId);
    }

    public PhotoModel(String uri, String url, String id) {
        this.uri = uri;
        this.url = url;
        this.id = id;
    }

    public PhotoModel() {
    }

    public PhotoModel(String url, String id) {
        this.url = url;
        this.id = id;
    }

    public PhotoModel(String uri) {
        this.uri = uri;
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them; used only by CREATOR.
     */
    protected PhotoModel(Parcel in) {
        this.uri = in.readString();
        this.url = in.readString();
        this.id = in.readString();
        this.resourceId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel source) {
            return new PhotoModel(source);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
