/*
 * Wraps a list of RedPkg entries as a response model that can be sent through an Android Parcel,
 * handing each element to RedPkg's own parceling code.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class RedPkgLogResult extends ABaseModel implements Parcelable{

    private List<RedPkg> data;

    public RedPkgLogResult(){}

    public List<RedPkg> getData() {
        return data;
    }

    public void setData(List<RedPkg> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the data list is parceled; writeTypedList records the size, or -1 for a null list,
        // so createTypedArrayList rebuilds a null list as null and an empty one as empty.
        dest.writeTypedList(this.data);
    }

    protected RedPkgLogResult(Parcel in) {
        this.data = in.createTypedArrayList(RedPkg.CREATOR);
    }

    public static final Parcelable.Creator<RedPkgLogResult> CREATOR = new Parcelable.Creator<RedPkgLogResult>() {
        @Override
        public RedPkgLogResult createFromParcel(Parcel source) {
            return new RedPkgLogResult(source);
        }

        @Override
        public RedPkgLogResult[] newArray(int size) {
            return new RedPkgLogResult[size];
        }
    };
}
