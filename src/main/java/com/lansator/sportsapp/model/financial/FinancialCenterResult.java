/*
 * Wraps a list of FinancialCenter entries, carried under the "Data" key of the JSON, so that it
 * can be passed between Android components as a Parcelable. The only state is that list.
 * writeToParcel and the Parcel constructor must handle it in the same way for a round trip to
 * work.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * Fetch center list in finance
 */
public class FinancialCenterResult extends ABaseModel implements Parcelable {

    /**
     * Gson fills this from the "Data" key. It stays null if the key is missing.
     */
    @SerializedName("Data")
    private List<FinancialCenter> data;

    public List<FinancialCenter> getData() {
        return data;
    }

    public void setData(List<FinancialCenter> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 marker, and createTypedArrayList in the constructor turns
        // that marker back into null. An empty list stays empty.
        dest.writeTypedList(this.data);
    }

    public FinancialCenterResult() {
    }

    protected FinancialCenterResult(Parcel in) {
        this.data = in.createTypedArrayList(FinancialCenter.CREATOR);
    }

    public static final Parcelable.Creator<FinancialCenterResult> CREATOR = new Parcelable.Creator<FinancialCenterResult>() {
        @Override
        public FinancialCenterResult createFromParcel(Parcel source) {
            return new FinancialCenterResult(source);
        }

        @Override
        public FinancialCenterResult[] newArray(int size) {
            return new FinancialCenterResult[size];
        }
    };
}
