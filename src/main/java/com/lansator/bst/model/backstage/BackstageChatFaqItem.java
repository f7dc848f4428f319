/*
 * A FAQ entry of content and title that can pass between Android components as a Parcelable.
 * writeToParcel writes content then title, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.lansator.bst.model.backstage;

import android.os.Parcel;
import android.os.Parcelable;

public class BackstageChatFaqItem implements Parcelable {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public BackstageChatFaqItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, otherwise content
        // and title would come back swapped.
        dest.writeString(this.content);
        dest.writeString(this.title);
    }

    protected BackstageChatFaqItem(Parcel in) {
        this.content = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<BackstageChatFaqItem> CREATOR = new Parcelable.Creator<BackstageChatFaqItem>() {
        @Override
        public BackstageChatFaqItem createFromParcel(Parcel source) {
            return new BackstageChatFaqItem(source);
        }

        @Override
        public BackstageChatFaqItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcelable framework then
            // fills.
            return new BackstageChatFaqItem[size];
        }
    };
}
