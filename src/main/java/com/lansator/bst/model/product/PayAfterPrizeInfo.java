/*
 * Holds the prize details shown after a purchase: a number, a title, a description and a gift
 * list, with no setters. The class is Parcelable, so it can travel between Android components;
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.lansator.bst.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * 购买后查看奖品信息
 */

public class PayAfterPrizeInfo implements Parcelable {
    private String num;     //幸运号码
    private String title;   //标题
    private String desc;    //描述
    private List<String> gift;      //奖品


    public String getDesc() {
        return desc;
    }

    public List<String> getGift() {
        // Also covers the case where a null list was written to the parcel, because
        // createStringArrayList then gives back null.
        return gift == null ? Collections.emptyList() : gift;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }


    public PayAfterPrizeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.num);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeStringList(this.gift);
    }

    protected PayAfterPrizeInfo(Parcel in) {
        this.num = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        // Rebuilds the gift list as a new ArrayList, or as null when a null list was written.
        this.gift = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PayAfterPrizeInfo> CREATOR = new Parcelable.Creator<PayAfterPrizeInfo>() {
        @Override
        public PayAfterPrizeInfo createFromParcel(Parcel source) {
            return new PayAfterPrizeInfo(source);
        }

        @Override
        public PayAfterPrizeInfo[] newArray(int size) {
            return new PayAfterPrizeInfo[size];
        }
    };
}
