/*
 * Holds title, desc, url and wxUrl strings, set once through the constructor, and passes them
 * between Android components as a Parcelable.
 */
package com.lansator.bst.model.message;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatPayDiscountInfo implements Parcelable {
    private String desc;
    private String title;
    private String url;
    private String wxUrl;

    /**
     * Takes title before desc, while the parcel stores desc first; the two orders are independent,
     * and only the read and write sides must agree with each other.
     */
    public ChatPayDiscountInfo(String title, String desc, String url, String wxUrl) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.wxUrl = wxUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads desc, title, url, wxUrl, mirroring writeToParcel; adding a field means appending it at
     * the same position in both.
     */
    protected ChatPayDiscountInfo(Parcel in) {
        desc = in.readString();
        title = in.readString();
        url = in.readString();
        wxUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(wxUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatPayDiscountInfo> CREATOR = new Creator<ChatPayDiscountInfo>() {
        @Override
        public ChatPayDiscountInfo createFromParcel(Parcel in) {
            return new ChatPayDiscountInfo(in);
        }

        @Override
        public ChatPayDiscountInfo[] newArray(int size) {
            return new ChatPayDiscountInfo[size];
        }
    };
}
