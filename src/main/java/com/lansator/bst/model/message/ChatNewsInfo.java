/*
 * Holds four strings describing a news entry and makes them Parcelable, so instances can be put
 * into an Android Intent or Bundle.
 */
package com.lansator.bst.model.message;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatNewsInfo implements Parcelable {
    private String id;
    private String img;
    private String title;
    private String type;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Needed alongside the Parcel constructor, because declaring that one removes the implicit
     * no-argument constructor.
     */
    public ChatNewsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.type);
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them (id, img, title,
     * type); reordering either side shifts every value into the wrong field.
     */
    protected ChatNewsInfo(Parcel in) {
        this.id = in.readString();
        this.img = in.readString();
        this.title = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<ChatNewsInfo> CREATOR = new Parcelable.Creator<ChatNewsInfo>() {
        @Override
        public ChatNewsInfo createFromParcel(Parcel source) {
            return new ChatNewsInfo(source);
        }

        @Override
        public ChatNewsInfo[] newArray(int size) {
            return new ChatNewsInfo[size];
        }
    };
}
