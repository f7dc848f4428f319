/*
 * Holds product details that Gson can fill through its SerializedName keys and that can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same nine string fields in the same order, and CREATOR rebuilds instances through that
 * constructor. The class carries two separate id/name pairs: id and name come from product_id and
 * product_name, while productId and productName have no annotation and keep their own field names
 * as keys.
 */
package com.lansator.sportsapp.model.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushNewProduct implements Parcelable,Serializable {
    /**
     * Filled from the key product_id, while productId is a separate field. Setting one never
     * changes the other.
     */
    @SerializedName("product_id")
    private String id;

    @SerializedName("product_desc")
    private String desc;

    @SerializedName("head_url")
    private String headUrl;

    @SerializedName("product_name")
    private String name;
    private String countdown;
    @SerializedName("gradeName")
    private String gradeName;
    /**
     * matchId has a getter but no setter, so it is filled only from parsed data or a Parcel.
     */
    private String matchId;
    private String productId;
    private String productName;

    public String getCountdown() {
        return countdown;
    }

    public String getDesc() {
        return desc;
    }


    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getName() {
        return name;
    }
    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is productId, productName, countdown, matchId, id, desc, headUrl, name,
        // gradeName. The constructor below must read in exactly this order, or values land in the
        // wrong fields. A new field has to go in the same position in both places.
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.countdown);
        dest.writeString(this.matchId);
        dest.writeString(this.id);
        dest.writeString(this.desc);
        dest.writeString(this.headUrl);
        dest.writeString(this.name);
        dest.writeString(this.gradeName);
    }

    /**
     * The no-arg constructor is for Gson and for building by hand with setters.
     */
    public PushNewProduct() {
    }

    /**
     * Called by CREATOR.createFromParcel. It reads strings in the order writeToParcel wrote them.
     */
    protected PushNewProduct(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.countdown = in.readString();
        this.matchId = in.readString();
        this.id = in.readString();
        this.desc = in.readString();
        this.headUrl = in.readString();
        this.name = in.readString();
        this.gradeName = in.readString();
    }

    public static final Creator<PushNewProduct> CREATOR = new Creator<PushNewProduct>() {
        @Override
        public PushNewProduct createFromParcel(Parcel source) {
            return new PushNewProduct(source);
        }

        @Override
        public PushNewProduct[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the framework to fill.
            return new PushNewProduct[size];
        }
    };
}
