/*
 * Carries one purchase quote for a product list, with prices and counts kept as strings, both raw
 * (price, ori_price) and preformatted (price_str, ori_price_str). It implements Parcelable so it
 * can be passed between Android components in a Bundle or Intent. writeToParcel and the protected
 * Parcel constructor copy all nine fields, and CREATOR rebuilds the object on the receiving side.
 */
package com.lansator.bst.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductListBuyInfo implements Parcelable {

    @SerializedName(value = "info")
    private String info;
    @SerializedName(value = "price")
    private String price;
    @SerializedName(value = "price_str")
    private String priceStr;
    @SerializedName(value = "ori_price")
    private String oriPrice;
    @SerializedName(value = "ori_price_str")
    private String oriPriceStr;
    @SerializedName(value = "tjIds")
    private String tjIds;
    @SerializedName(value = "payType")
    private String payType;
    @SerializedName(value = "money")
    private String money;
    @SerializedName(value = "num")
    private String num;

    public String getInfo() {
        return info;
    }

    public String getMoney() {
        return money;
    }

    public String getNum() {
        return num;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getOriPriceStr() {
        return oriPriceStr;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getTjIds() {
        return tjIds;
    }

    /**
     * This no-arg constructor is kept alongside the Parcel one so the class can still be created
     * empty, as Gson does when a no-arg constructor exists.
     */
    public ProductListBuyInfo() {
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so removing or
     * renaming it breaks reading the object back.
     */
    public static final Creator<ProductListBuyInfo> CREATOR = new Creator<ProductListBuyInfo>() {
        @Override
        public ProductListBuyInfo createFromParcel(Parcel source) {
            return new ProductListBuyInfo(source);
        }

        @Override
        public ProductListBuyInfo[] newArray(int size) {
            return new ProductListBuyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nine strings in a fixed order that the Parcel constructor reads back in the
        // same order; adding or reordering a field needs matching changes in both, or values shift
        // into the wrong fields.
        dest.writeString(this.info);
        dest.writeString(this.price);
        dest.writeString(this.priceStr);
        dest.writeString(this.oriPrice);
        dest.writeString(this.oriPriceStr);
        dest.writeString(this.tjIds);
        dest.writeString(this.payType);
        dest.writeString(this.money);
        dest.writeString(this.num);
    }

    protected ProductListBuyInfo(Parcel in) {
        // Reads in exactly the write order, and null strings round-trip because writeString and
        // readString both accept null.
        this.info = in.readString();
        this.price = in.readString();
        this.priceStr = in.readString();
        this.oriPrice = in.readString();
        this.oriPriceStr = in.readString();
        this.tjIds = in.readString();
        this.payType = in.readString();
        this.money = in.readString();
        this.num = in.readString();
    }
}
