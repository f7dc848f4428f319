/*
 * Parcelable record of five strings: count, pay, product name, saving and upgrade pay. Monetary
 * values are text, so any sums or comparisons require parsing first.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class RaidersTacticsDetail implements Parcelable {
    private String count;
    private String pay;
    private String productName;
    private String saving;
    private String upgradePay;

    public String getCount() {
        return count;
    }

    public String getPay() {
        return pay;
    }

    public String getProductName() {
        return productName;
    }

    public String getSaving() {
        return saving;
    }

    public String getUpgradePay() {
        return upgradePay;
    }

    public RaidersTacticsDetail() {
    }

    /**
     * Reads follow the exact order of writeToParcel: count, pay, productName, saving, upgradePay.
     * A mismatch would shift every later value into the wrong field.
     */
    protected RaidersTacticsDetail(Parcel in) {
        count = in.readString();
        pay = in.readString();
        productName = in.readString();
        saving = in.readString();
        upgradePay = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(pay);
        dest.writeString(productName);
        dest.writeString(saving);
        dest.writeString(upgradePay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<RaidersTacticsDetail> CREATOR = new Creator<RaidersTacticsDetail>() {
        @Override
        public RaidersTacticsDetail createFromParcel(Parcel in) {
            return new RaidersTacticsDetail(in);
        }

        @Override
        public RaidersTacticsDetail[] newArray(int size) {
            return new RaidersTacticsDetail[size];
        }
    };
}
