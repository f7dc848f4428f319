/*
 * Represents one welfare entry, such as a cash voucher or a recharge coupon, shown with a value,
 * text, icon and target link. It is passed between Android components as a Parcelable. The type
 * field holds one of the two string codes declared at the top.
 */
package com.lansator.bst.model.home.user.welfare;

import android.os.Parcel;
import android.os.Parcelable;

public class UserWelfareItem implements Parcelable {

    /**
     * 代金券的类型
     */
    public static final String TYPE_CASH = "1";

    /**
     * 充值券的类型
     */
    public static final String TYPE_RECHARGE = "2";

    private String id;
    /**
     * 币值
     */
    private String num;
    /**
     * 显示的描述文字
     */
    private String desc;

    /**
     * 类型
     * 1 代表代金券 2代表充值券
     */
    private String type;

    /**
     * 点击后要跳转的url
     */
    private String url;

    /**
     * 显示的icon
     */
    private String icon;

    /**
     * Needed because declaring the Parcel constructor removes the default no-argument constructor.
     */
    public UserWelfareItem() {
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings in declaration order; the Parcel constructor must read them in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.num);
        dest.writeString(this.desc);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.icon);
    }

    /**
     * A field that was null when written comes back null, because Parcel string writes keep null.
     */
    protected UserWelfareItem(Parcel in) {
        this.id = in.readString();
        this.num = in.readString();
        this.desc = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.icon = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild items, including the ones
     * UserWelfareItemList reads through createTypedArrayList.
     */
    public static final Parcelable.Creator<UserWelfareItem> CREATOR = new Parcelable.Creator<UserWelfareItem>() {
        @Override
        public UserWelfareItem createFromParcel(Parcel source) {
            return new UserWelfareItem(source);
        }

        @Override
        public UserWelfareItem[] newArray(int size) {
            return new UserWelfareItem[size];
        }
    };
}
