/*
 * Describes one red-packet entry with a date, kind, kind name, total and an integer type, and can
 * travel inside an Android Parcel. RedPkgLogResult parcels whole lists of these by handing this
 * class's CREATOR to the Parcel.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPkg implements Parcelable {

    private String date;
    private String kind;
    private String kindName;
    private String total;
    private int type;

    public RedPkg(){}

    public String getDate() {
        return date;
    }

    public String getKind() {
        return kind;
    }

    public String getKindName() {
        return kindName;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is date, total, kind, kindName, type, which differs from the field
        // declarations; the Parcel constructor follows this same order, and both must change
        // together or values land in the wrong fields.
        dest.writeString(this.date);
        dest.writeString(this.total);
        dest.writeString(this.kind);
        dest.writeString(this.kindName);
        dest.writeInt(this.type);
    }

    protected RedPkg(Parcel in) {
        // Reads values back by position; since the four strings are read the same way, a
        // mismatched order would silently swap them, and readInt for type relies on writeInt
        // coming last.
        this.date = in.readString();
        this.total = in.readString();
        this.kind = in.readString();
        this.kindName = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<RedPkg> CREATOR = new Parcelable.Creator<RedPkg>() {
        @Override
        public RedPkg createFromParcel(Parcel source) {
            return new RedPkg(source);
        }

        @Override
        public RedPkg[] newArray(int size) {
            return new RedPkg[size];
        }
    };
}
