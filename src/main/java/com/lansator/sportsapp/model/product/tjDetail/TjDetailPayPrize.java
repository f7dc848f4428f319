/*
 * Describes one prize, with a string type code plus title, count, validity, link and description,
 * all kept as strings. It can travel in a Parcel through writeToParcel and the protected Parcel
 * constructor.
 */
package com.lansator.sportsapp.model.product.tjDetail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type field is a string, so callers compare getType with the three constants using equals; a
 * code outside them matches none.
 */
public class TjDetailPayPrize implements Parcelable {
    /**
     * 球星
     */
    public static final String TYPE_STAR = "1";
    /**
     * 红包
     */
    public static final String TYPE_CASH_COUPON = "2";
    /**
     * 折扣券
     */
    public static final String TYPE_DISCOUNT_COUPON = "3";
    private String type;
    private String title;
    private String num;
    private String valid;
    private String url;
    private String desc;

    /**
     * A public no-argument constructor lets a reflective mapper build the object before it fills
     * the fields.
     */
    public TjDetailPayPrize() {
    }

    public String getDesc() {
        return desc;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValid() {
        return valid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.num);
        dest.writeString(this.valid);
        dest.writeString(this.url);
        dest.writeString(this.desc);
    }

    /**
     * Reads in the same order as writeToParcel: type, title, num, valid, url, desc. Any change to one
     * method must be made in the other.
     */
    protected TjDetailPayPrize(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.num = in.readString();
        this.valid = in.readString();
        this.url = in.readString();
        this.desc = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unparcels a TjDetailPayPrize.
     * newArray supplies typed arrays for array reads.
     */
    public static final Parcelable.Creator<TjDetailPayPrize> CREATOR = new Parcelable.Creator<TjDetailPayPrize>() {
        @Override
        public TjDetailPayPrize createFromParcel(Parcel source) {
            return new TjDetailPayPrize(source);
        }

        @Override
        public TjDetailPayPrize[] newArray(int size) {
            return new TjDetailPayPrize[size];
        }
    };
}
