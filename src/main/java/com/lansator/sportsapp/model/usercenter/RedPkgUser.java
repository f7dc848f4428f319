/*
 * Holds three strings, alipay, truename and money, and lets them cross components inside an
 * Android Parcel. RedPkgUserResult wraps one of these and nests it with writeParcelable.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPkgUser implements Parcelable{

    private String alipay;
    private String money;
    private String truename;

    public RedPkgUser(){}

    public String getAlipay() {
        return alipay;
    }

    public String getMoney() {
        return money;
    }

    public String getTruename() {
        return truename;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as alipay, truename, money rather than in declaration order; the Parcel
        // constructor reads the same sequence, and since all three are strings a mismatch would
        // silently swap values instead of failing.
        dest.writeString(this.alipay);
        dest.writeString(this.truename);
        dest.writeString(this.money);
    }

    protected RedPkgUser(Parcel in) {
        this.alipay = in.readString();
        this.truename = in.readString();
        this.money = in.readString();
    }

    public static final Parcelable.Creator<RedPkgUser> CREATOR = new Parcelable.Creator<RedPkgUser>() {
        @Override
        public RedPkgUser createFromParcel(Parcel source) {
            return new RedPkgUser(source);
        }

        @Override
        public RedPkgUser[] newArray(int size) {
            return new RedPkgUser[size];
        }
    };
}
