/*
 * Holds a title with star and color values, all kept as strings, and moves them between Android
 * components as a Parcelable.
 */
package com.lansator.sportsapp.model.home.tjInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class TjItemConfidenceEntity implements Parcelable {
    private String title;

    private String star;

    private String color;

    public String getColor() {
        return color;
    }

    public String getStar() {
        return star;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads title, star and color back in this exact order. Since all
        // three are strings, a mismatch would silently swap values rather than fail.
        dest.writeString(this.title);
        dest.writeString(this.star);
        dest.writeString(this.color);
    }

    public TjItemConfidenceEntity() {
    }

    /**
     * Mirrors writeToParcel. Both must change together.
     */
    protected TjItemConfidenceEntity(Parcel in) {
        this.title = in.readString();
        this.star = in.readString();
        this.color = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel for Android.
     */
    public static final Parcelable.Creator<TjItemConfidenceEntity> CREATOR = new Parcelable.Creator<TjItemConfidenceEntity>() {
        @Override
        public TjItemConfidenceEntity createFromParcel(Parcel source) {
            return new TjItemConfidenceEntity(source);
        }

        @Override
        public TjItemConfidenceEntity[] newArray(int size) {
            return new TjItemConfidenceEntity[size];
        }
    };
}
