/*
 * Wraps a single RedPkgUser as a response model and parcels it by nesting the user's own parcel
 * form inside this one.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

public class RedPkgUserResult extends ABaseModel implements Parcelable {

    private RedPkgUser data;

    public RedPkgUserResult(){}

    public RedPkgUser getData() {
        return data;
    }

    public void setData(RedPkgUser data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents, so the read side needs a
        // class loader that can find RedPkgUser; a null data is written as null and read back as
        // null.
        dest.writeParcelable(this.data, flags);
    }

    protected RedPkgUserResult(Parcel in) {
        this.data = in.readParcelable(RedPkgUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<RedPkgUserResult> CREATOR = new Parcelable.Creator<RedPkgUserResult>() {
        @Override
        public RedPkgUserResult createFromParcel(Parcel source) {
            return new RedPkgUserResult(source);
        }

        @Override
        public RedPkgUserResult[] newArray(int size) {
            return new RedPkgUserResult[size];
        }
    };
}
