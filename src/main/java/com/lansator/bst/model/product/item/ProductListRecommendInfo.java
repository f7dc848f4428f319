/*
 * Carries an icon, title, text and short text for a product list recommendation, filled from JSON
 * and passed between Android components as a Parcelable.
 */
package com.lansator.bst.model.product.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductListRecommendInfo implements Parcelable {

    private String icon;
    private String title;
    private String text;
    @SerializedName("short_text")
    private String shortText;

    public ProductListRecommendInfo() {
    }

    public String getIcon() {
        return icon;
    }

    public String getShortText() {
        return shortText;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.shortText);
    }

    protected ProductListRecommendInfo(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.shortText = in.readString();
    }

    public static final Parcelable.Creator<ProductListRecommendInfo> CREATOR = new Parcelable.Creator<ProductListRecommendInfo>() {
        @Override
        public ProductListRecommendInfo createFromParcel(Parcel source) {
            return new ProductListRecommendInfo(source);
        }

        @Override
        public ProductListRecommendInfo[] newArray(int size) {
            return new ProductListRecommendInfo[size];
        }
    };
}
