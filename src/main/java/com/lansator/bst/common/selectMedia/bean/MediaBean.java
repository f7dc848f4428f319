/*
 * Immutable value for one device file that can travel in intents through Parcelable. writeToParcel
 * writes the path and then the type, and the Parcel constructor reads them back in that same
 * order. CREATOR is the factory that Parcelable requires. The types here are 0 and 1, unlike the
 * bit flags 4 and 2 that SelectMediaActivity takes as its request.
 */
package com.lansator.bst.common.selectMedia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image or video file on the device: its path and its kind, {@link #TYPE_IMAGE} or
 * {@link #TYPE_VIDEO}.
 */
public class MediaBean implements Parcelable {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    private final String path;
    private final int mediaType;

    public MediaBean(String path, int mediaType) {
        this.path = path;
        this.mediaType = mediaType;
    }

    /**
     * The read order must match writeToParcel exactly, or the path and the type get swapped.
     */
    protected MediaBean(Parcel in) {
        path = in.readString();
        mediaType = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(mediaType);
    }

    /**
     * The framework finds this field by its name when unparcelling.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
