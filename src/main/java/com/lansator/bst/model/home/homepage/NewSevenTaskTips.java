/*
 * Carries six text values (first, second, desc, shirt, act_desc and act_url) that are read from
 * JSON and passed between Android components as a Parcelable. They cannot change after
 * construction because there are no setters.
 */
package com.lansator.bst.model.home.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewSevenTaskTips implements Parcelable {

    @SerializedName("first")
    private String first;
    @SerializedName("second")
    private String second;
    @SerializedName("desc")
    private String desc;
    @SerializedName("shirt")
    private String shirt;
    @SerializedName("act_desc")
    private String actDesc;
    @SerializedName("act_url")
    private String actUrl;

    public String getActDesc() {
        return actDesc;
    }

    public String getActUrl() {
        return actUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getShirt() {
        return shirt;
    }

    /**
     * Writes the six strings in a fixed order, and the Parcel constructor reads them back in the
     * same order; changing one side alone puts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.first);
        out.writeString(this.second);
        out.writeString(this.desc);
        out.writeString(this.shirt);
        out.writeString(this.actDesc);
        out.writeString(this.actUrl);
    }

    /**
     * The no-argument constructor leaves every field null; values come from deserialization or
     * from the Parcel constructor.
     */
    public NewSevenTaskTips() {
    }

    protected NewSevenTaskTips(Parcel in) {
        this.first = in.readString();
        this.second = in.readString();
        this.desc = in.readString();
        this.shirt = in.readString();
        this.actDesc = in.readString();
        this.actUrl = in.readString();
    }

    /**
     * CREATOR lets Android rebuild the object from a Parcel through the protected constructor;
     * newArray allocates an array of the given size.
     */
    public static final Parcelable.Creator<NewSevenTaskTips> CREATOR = new Parcelable.Creator<NewSevenTaskTips>() {
        @Override
        public NewSevenTaskTips createFromParcel(Parcel source) {
            return new NewSevenTaskTips(source);
        }

        @Override
        public NewSevenTaskTips[] newArray(int size) {
            return new NewSevenTaskTips[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds only strings and no file descriptors.
        return 0;
    }
}
