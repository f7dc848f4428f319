/*
 * Describes a label by name, color, size and style, each kept as an unparsed string. Parcel
 * support lets Android pass it between components. The class does no parsing or validation, so
 * callers must interpret color and size themselves.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

public class TjLabelItem implements Parcelable {
    /* style: 2 空心框 */
    public static final String STYLE_STROKE = "2";

    private String name;
    private String color;
    /**
     * Size is plain text like the other fields, and any unit it carries is left to the code that
     * reads it.
     */
    private String size;
    private String style;

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getStyle() {
        return style;
    }

    public TjLabelItem() {
    }

    /**
     * Restores the fields in the order written by {@link #writeToParcel}.
     */
    protected TjLabelItem(Parcel in) {
        name = in.readString();
        color = in.readString();
        size = in.readString();
        style = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(color);
        parcel.writeString(size);
        parcel.writeString(style);
    }

    /**
     * newArray lets Android build a typed array when a list of labels is unparcelled.
     */
    public static final Parcelable.Creator<TjLabelItem> CREATOR = new Parcelable.Creator<TjLabelItem>() {
        public TjLabelItem createFromParcel(Parcel in) {
            return new TjLabelItem(in);
        }

        public TjLabelItem[] newArray(int size) {
            return new TjLabelItem[size];
        }

    };
}
