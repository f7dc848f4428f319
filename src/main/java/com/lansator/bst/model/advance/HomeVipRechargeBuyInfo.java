/*
 * Carries the purchase details attached to a recharge option as strings: actId, payType, payId,
 * tjIds and money. It is Parcelable so RechargeEntity can nest it with writeParcelable.
 * writeToParcel and the Parcel constructor use the same five-field order, and the class has
 * getters only.
 */
package com.lansator.bst.model.advance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description：会员中心，购买信息实体
 */

public class HomeVipRechargeBuyInfo implements Parcelable {
    private String actId;
    private String payType;
    private String payId;
    private String tjIds;
    /**
     * 购买的价格
     */
    private String money;

    public String getActId() {
        return actId;
    }

    public String getMoney() {
        return money;
    }

    public String getPayId() {
        return payId;
    }

    public String getPayType() {
        return payType;
    }

    public String getTjIds() {
        return tjIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order actId, payType, payId, tjIds, money must match the Parcel constructor; reordering
     * one side shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actId);
        dest.writeString(this.payType);
        dest.writeString(this.payId);
        dest.writeString(this.tjIds);
        dest.writeString(this.money);
    }

    public HomeVipRechargeBuyInfo() {
    }

    protected HomeVipRechargeBuyInfo(Parcel in) {
        this.actId = in.readString();
        this.payType = in.readString();
        this.payId = in.readString();
        this.tjIds = in.readString();
        this.money = in.readString();
    }

    /**
     * RechargeEntity's readParcelable reaches this CREATOR through the class loader it passes.
     */
    public static final Creator<HomeVipRechargeBuyInfo> CREATOR = new Creator<HomeVipRechargeBuyInfo>() {
        @Override
        public HomeVipRechargeBuyInfo createFromParcel(Parcel source) {
            return new HomeVipRechargeBuyInfo(source);
        }

        @Override
        public HomeVipRechargeBuyInfo[] newArray(int size) {
            return new HomeVipRechargeBuyInfo[size];
        }
    };
}
