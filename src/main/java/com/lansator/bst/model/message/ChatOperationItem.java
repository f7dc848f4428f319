/*
 * Represents an operation entry with content, icon, id, title and url strings, and can be sent
 * between Android components as a Parcelable.
 */
package com.lansator.bst.model.message;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatOperationItem implements Parcelable {
    private String content;
    private String icon;
    private String id;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Kept because declaring the Parcel constructor removes the implicit default one.
     */
    public ChatOperationItem() {
    }

    /**
     * Field order here must match writeToParcel exactly: content, icon, id, title, url; a Parcel
     * stores no names, so a swap silently exchanges values.
     */
    protected ChatOperationItem(Parcel in) {
        content = in.readString();
        icon = in.readString();
        id = in.readString();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<ChatOperationItem> CREATOR = new Creator<ChatOperationItem>() {
        @Override
        public ChatOperationItem createFromParcel(Parcel in) {
            return new ChatOperationItem(in);
        }

        @Override
        public ChatOperationItem[] newArray(int size) {
            return new ChatOperationItem[size];
        }
    };
}
