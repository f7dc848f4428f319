/*
 * Wraps a single-expert response: Gson reads the "Data" object into one AskExpert, and the class
 * parcels that expert as a nested Parcelable.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

public class ExpertInfoResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private AskExpert data;

    public AskExpert getData() {
        return data;
    }

    public void setData(AskExpert data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public ExpertInfoResult() {
    }

    protected ExpertInfoResult(Parcel in) {
        // readParcelable needs AskExpert's class loader to resolve the class name that
        // writeParcelable stored and reach AskExpert.CREATOR.
        this.data = in.readParcelable(AskExpert.class.getClassLoader());
    }

    public static final Creator<ExpertInfoResult> CREATOR = new Creator<ExpertInfoResult>() {
        @Override
        public ExpertInfoResult createFromParcel(Parcel source) {
            return new ExpertInfoResult(source);
        }

        @Override
        public ExpertInfoResult[] newArray(int size) {
            return new ExpertInfoResult[size];
        }
    };
}
