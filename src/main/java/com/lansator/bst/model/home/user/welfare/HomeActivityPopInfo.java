/*
 * Carries image, title and url strings and can cross Android component boundaries as a Parcelable.
 * writeToParcel writes the three strings in a fixed order, and the Parcel constructor, which
 * CREATOR calls, reads them back in that same order.
 */
package com.lansator.bst.model.home.user.welfare;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeActivityPopInfo implements Parcelable {
    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public HomeActivityPopInfo() {
    }

    /**
     * Read order must match writeToParcel exactly (img, title, url), and a new field has to be
     * added at the same position in both methods.
     */
    protected HomeActivityPopInfo(Parcel in) {
        img = in.readString();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returning 0 states that no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<HomeActivityPopInfo> CREATOR = new Creator<HomeActivityPopInfo>() {
        @Override
        public HomeActivityPopInfo createFromParcel(Parcel in) {
            return new HomeActivityPopInfo(in);
        }

        @Override
        public HomeActivityPopInfo[] newArray(int size) {
            return new HomeActivityPopInfo[size];
        }
    };
}
