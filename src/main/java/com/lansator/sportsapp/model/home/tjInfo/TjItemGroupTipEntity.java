/*
 * Holds a title and a description as strings and moves them between Android components as a
 * Parcelable.
 */
package com.lansator.sportsapp.model.home.tjInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class TjItemGroupTipEntity implements Parcelable {
    private String title;
    private String desc;

    public String getDesc() {
        return desc;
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
        // The Parcel constructor reads title, then desc. Swapping the order on one side only would
        // exchange the two values without any error.
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    public TjItemGroupTipEntity() {
    }

    /**
     * Mirrors writeToParcel field for field.
     */
    protected TjItemGroupTipEntity(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<TjItemGroupTipEntity> CREATOR = new Parcelable.Creator<TjItemGroupTipEntity>() {
        @Override
        public TjItemGroupTipEntity createFromParcel(Parcel source) {
            return new TjItemGroupTipEntity(source);
        }

        @Override
        public TjItemGroupTipEntity[] newArray(int size) {
            return new TjItemGroupTipEntity[size];
        }
    };
}
