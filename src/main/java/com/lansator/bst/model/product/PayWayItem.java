/*
 * Describes one payment method with its id, type, label, icon, flags and extra text. It is
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order. resId
 * has no setter, so outside a parcel it stays 0.
 */
package com.lansator.bst.model.product;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付方式
 */

public class PayWayItem implements Parcelable {
    /**
     * Constant id "0"; other code can compare it with getId().
     */
    public final static String ID_V_COIN = "0";     // v币

    private String id;
    private String method;      //支付类型
    private String name;
    private String icon;
    private boolean isDefault, recommend;       //是否默认，是否推荐
    private String surplus;     // 额外的信息,如v币剩余数,会员已享受优惠
    private int resId = 0;      // 图标id

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public String getSurplus() {
        return surplus;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public int getResId() {
        return resId;
    }

    public PayWayItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.method);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // Booleans are written as single bytes, 1 or 0, and read back with != 0, so the two sides
        // must stay paired and in the same position.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        dest.writeString(this.surplus);
        // resId is written last and must stay last on the read side.
        dest.writeInt(this.resId);
    }

    protected PayWayItem(Parcel in) {
        this.id = in.readString();
        this.method = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.isDefault = in.readByte() != 0;
        this.recommend = in.readByte() != 0;
        this.surplus = in.readString();
        this.resId = in.readInt();
    }

    public static final Creator<PayWayItem> CREATOR = new Creator<PayWayItem>() {
        @Override
        public PayWayItem createFromParcel(Parcel source) {
            return new PayWayItem(source);
        }

        @Override
        public PayWayItem[] newArray(int size) {
            return new PayWayItem[size];
        }
    };
}
