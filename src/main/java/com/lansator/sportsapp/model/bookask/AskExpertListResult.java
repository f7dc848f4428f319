/*
 * Wraps a server response whose "Data" array Gson turns into AskExpert objects, on top of the
 * shared ABaseModel fields, and makes that list parcelable.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class AskExpertListResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private List<AskExpert> data;

    public List<AskExpert> getData() {
        return data;
    }

    public void setData(List<AskExpert> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the expert list is parceled, each element through AskExpert.writeToParcel; fields
        // inherited from ABaseModel are neither written nor read by this pair of methods.
        dest.writeTypedList(this.data);
    }

    public AskExpertListResult() {
    }

    protected AskExpertListResult(Parcel in) {
        this.data = in.createTypedArrayList(AskExpert.CREATOR);
    }

    public static final Parcelable.Creator<AskExpertListResult> CREATOR = new Parcelable.Creator<AskExpertListResult>() {
        @Override
        public AskExpertListResult createFromParcel(Parcel source) {
            return new AskExpertListResult(source);
        }

        @Override
        public AskExpertListResult[] newArray(int size) {
            return new AskExpertListResult[size];
        }
    };
}
