/*
 * Groups the welfare section's data: a coupon count, renewal text and link, the welfare items and
 * the recommended items. It is parcelled as a whole, and each list is written through its element
 * type's own Parcelable code. The list getters never return null.
 */
package com.lansator.bst.model.home.user.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserWelfareItemList implements Parcelable {

    /**
     * 优惠券个数
     */
    private String coupon;
    /**
     * 显示的续费文案
     */
    private String renew;
    /**
     * Gson fills renewUrl from the JSON key renew_url.
     */
    @SerializedName("renew_url")
    private String renewUrl;
    private List<UserWelfareItem> list;
    private List<UserWelfareRecommendItem> recommend;

    public UserWelfareItemList() {
    }

    public String getCoupon() {
        return coupon;
    }

    /**
     * Falls back to an immutable empty list when none was set, so callers can loop directly but
     * cannot add to the result.
     */
    public List<UserWelfareItem> getList() {
        return list == null ? Collections.<UserWelfareItem>emptyList() : list;
    }

    /**
     * Same empty-list fallback as getList.
     */
    public List<UserWelfareRecommendItem> getRecommend() {
        return recommend == null ? Collections.<UserWelfareRecommendItem>emptyList() : recommend;
    }

    public String getRenew() {
        return renew;
    }

    public String getRenewUrl() {
        return renewUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings first and then the two typed lists; the Parcel constructor follows this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coupon);
        dest.writeString(this.renew);
        dest.writeString(this.renewUrl);
        // writeTypedList records a null list as a length of -1, and createTypedArrayList turns
        // that back into null, so the getters' empty-list fallback still applies after a round
        // trip.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.recommend);
    }

    protected UserWelfareItemList(Parcel in) {
        this.coupon = in.readString();
        this.renew = in.readString();
        this.renewUrl = in.readString();
        // Each element is rebuilt by its type's CREATOR, so both element types must keep matching
        // write and read orders.
        this.list = in.createTypedArrayList(UserWelfareItem.CREATOR);
        this.recommend = in.createTypedArrayList(UserWelfareRecommendItem.CREATOR);
    }

    public static final Parcelable.Creator<UserWelfareItemList> CREATOR = new Parcelable.Creator<UserWelfareItemList>() {
        @Override
        public UserWelfareItemList createFromParcel(Parcel source) {
            return new UserWelfareItemList(source);
        }

        @Override
        public UserWelfareItemList[] newArray(int size) {
            return new UserWelfareItemList[size];
        }
    };
}
