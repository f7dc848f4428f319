/*
 * Holds a recommended item's image, title and url and is a Parcelable, so it can be passed between
 * Android components. CREATOR rebuilds an instance through the protected Parcel constructor, which
 * reads the strings in the exact order writeToParcel wrote them.
 */
package com.lansator.bst.model.home.user.welfare;

import android.os.Parcel;
import android.os.Parcelable;

public class UserWelfareRecommendItem implements Parcelable {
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

    public UserWelfareRecommendItem() {
    }

    /**
     * Must read img, title, then url to mirror writeToParcel, and reordering either side alone
     * would shift values into the wrong fields.
     */
    protected UserWelfareRecommendItem(Parcel in) {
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
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    public static final Creator<UserWelfareRecommendItem> CREATOR = new Creator<UserWelfareRecommendItem>() {
        @Override
        public UserWelfareRecommendItem createFromParcel(Parcel in) {
            return new UserWelfareRecommendItem(in);
        }

        @Override
        public UserWelfareRecommendItem[] newArray(int size) {
            // Returns an array of the requested size whose elements all start as null.
            return new UserWelfareRecommendItem[size];
        }
    };
}
