/*
 * Prop item with string fields that can be passed between Android components as a Parcelable.
 * Price drives what is displayed: getShowPrice shows 免费 when isFree finds that the price parses to
 * zero, and otherwise returns the raw price string.
 */
package com.lansator.bst.model.dkactvity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.util.NumberUtils;

/**
 * Description : 道具实体类
 */
public class PropItemEntity implements Parcelable {

    private String id;
    private String name;
    private String img;
    private String price;
    private String desc;
    private String type;
    private String seq;

    public PropItemEntity() {
    }

    /**
     * Builds a placeholder with empty strings for id, seq, img, price and name, while desc and
     * type stay null.
     */
    public static PropItemEntity createEmptyProp() {
        PropItemEntity entity = new PropItemEntity();
        entity.id = "";
        entity.seq = "";
        entity.img = "";
        entity.price = "";
        entity.name = "";
        return entity;
    }

    /**
     * Reads must follow the write order in writeToParcel exactly, so adding or reordering a field
     * means changing both methods together.
     */
    protected PropItemEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        img = in.readString();
        price = in.readString();
        desc = in.readString();
        type = in.readString();
        seq = in.readString();
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSeq() {
        return seq;
    }

    public String getType() {
        return type;
    }

    public String getShowPrice() {
        if (isFree()) {
            return "免费";
        } else {
            return price;
        }
    }

    public boolean isFree() {
        // Any price that parses to zero counts as free, for example "0" or "0.00"; what a blank or
        // non-numeric price gives depends on NumberUtils.parseDouble.
        return NumberUtils.parseDouble(price) == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(price);
        dest.writeString(desc);
        dest.writeString(type);
        dest.writeString(seq);
    }

    public static final Creator<PropItemEntity> CREATOR = new Creator<PropItemEntity>() {
        @Override
        public PropItemEntity createFromParcel(Parcel in) {
            return new PropItemEntity(in);
        }

        @Override
        public PropItemEntity[] newArray(int size) {
            return new PropItemEntity[size];
        }
    };
}
