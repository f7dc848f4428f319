/*
 * Describes one product entry: identifier, name, image, rank, description, buy count, win text and
 * score. Every value is held as a String. The class is Parcelable. Eight strings are written in a
 * fixed order and read back in that same order, so adding or moving a field means changing both
 * methods together.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class RaidersProduct implements Parcelable {
    /**
     * Even productRank, buyCount and score are Strings, so sorting or arithmetic on them needs
     * parsing by the caller.
     */
    private String productId;
    private String productName;
    private String productImg;
    private String productRank;
    private String productDesc;
    private String buyCount;
    private String winDesc;
    private String score;

    public String getBuyCount() {
        return buyCount;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductRank() {
        return productRank;
    }

    public String getScore() {
        return score;
    }

    public String getWinDesc() {
        return winDesc;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductRank(String productRank) {
        this.productRank = productRank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWinDesc(String winDesc) {
        this.winDesc = winDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, image, rank, description, buy count, win text, score. Nulls are
        // allowed, and the constructor below depends on this sequence.
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productImg);
        dest.writeString(this.productRank);
        dest.writeString(this.productDesc);
        dest.writeString(this.buyCount);
        dest.writeString(this.winDesc);
        dest.writeString(this.score);
    }

    public RaidersProduct() {
    }

    /**
     * Mirrors the write order string by string. Because all eight fields share one type, a
     * mismatch gives no error, only shifted values.
     */
    protected RaidersProduct(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.productImg = in.readString();
        this.productRank = in.readString();
        this.productDesc = in.readString();
        this.buyCount = in.readString();
        this.winDesc = in.readString();
        this.score = in.readString();
    }

    public static final Parcelable.Creator<RaidersProduct> CREATOR = new Parcelable.Creator<RaidersProduct>() {
        @Override
        public RaidersProduct createFromParcel(Parcel source) {
            return new RaidersProduct(source);
        }

        @Override
        public RaidersProduct[] newArray(int size) {
            return new RaidersProduct[size];
        }
    };
}
