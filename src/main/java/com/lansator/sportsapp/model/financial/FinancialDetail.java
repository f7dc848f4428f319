/*
 * Groups the product list, the tactics detail list and a single RaidersTacties object into one
 * Parcelable holder. The constructor must read the three parts back in the exact order that
 * writeToParcel wrote them. If the order changes on one side only, every later field is decoded
 * from the wrong bytes. FinancialDetailResult carries an instance of this class.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FinancialDetail implements Parcelable {

    private List<RaidersProduct> raidersProductList;
    private List<RaidersTacticsDetail> raidersTacticsDetailList;
    private RaidersTacties raidersTactics;

    public List<RaidersProduct> getRaidersProductList() {
        return raidersProductList;
    }

    public RaidersTacties getRaidersTactics() {
        return raidersTactics;
    }

    public List<RaidersTacticsDetail> getRaidersTacticsDetailList() {
        return raidersTacticsDetailList;
    }

    public void setRaidersProductList(List<RaidersProduct> raidersProductList) {
        this.raidersProductList = raidersProductList;
    }

    public void setRaidersTactics(RaidersTacties raidersTactics) {
        this.raidersTactics = raidersTactics;
    }

    public void setRaidersTacticsDetailList(List<RaidersTacticsDetail> raidersTacticsDetailList) {
        this.raidersTacticsDetailList = raidersTacticsDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.raidersProductList);
        dest.writeTypedList(this.raidersTacticsDetailList);
        // flags are passed on unchanged, and a null raidersTactics is written in a form that
        // readParcelable returns as null.
        dest.writeParcelable(this.raidersTactics, flags);
    }

    public FinancialDetail() {
    }

    /**
     * The read order mirrors writeToParcel: products, then tactics detail, then tactics. Each
     * typed list uses its element's CREATOR, and the single object uses its class loader.
     */
    protected FinancialDetail(Parcel in) {
        this.raidersProductList = in.createTypedArrayList(RaidersProduct.CREATOR);
        this.raidersTacticsDetailList = in.createTypedArrayList(RaidersTacticsDetail.CREATOR);
        this.raidersTactics = in.readParcelable(RaidersTacties.class.getClassLoader());
    }

    public static final Parcelable.Creator<FinancialDetail> CREATOR = new Parcelable.Creator<FinancialDetail>() {
        @Override
        public FinancialDetail createFromParcel(Parcel source) {
            return new FinancialDetail(source);
        }

        @Override
        public FinancialDetail[] newArray(int size) {
            return new FinancialDetail[size];
        }
    };
}
