/*
 * Parcelable record of five strings (icon, id, name, num, url) that can be passed between Android
 * components. writeToParcel and the Parcel constructor must write and read fields in the same
 * order, and CREATOR is what Android calls to rebuild instances.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancialCenter implements Parcelable {
    private String icon;
    private String id;
    private String name;
    private String num;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getUrl() {
        return url;
    }

    public FinancialCenter() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two reads would
     * silently put, say, the id into icon.
     */
    protected FinancialCenter(Parcel in) {
        icon = in.readString();
        id = in.readString();
        name = in.readString();
        num = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(num);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<FinancialCenter> CREATOR = new Creator<FinancialCenter>() {
        @Override
        public FinancialCenter createFromParcel(Parcel in) {
            return new FinancialCenter(in);
        }

        @Override
        public FinancialCenter[] newArray(int size) {
            return new FinancialCenter[size];
        }
    };
}
