/*
 * Wraps the list of selectable FinancialSelectWeek entries taken from the JSON "Data" key, so it
 * can be parcelled between Android components. Its only state is that list. It is written and read
 * as a typed list through FinancialSelectWeek.CREATOR.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * Fetch select weeks in finance
 */
public class FinancialSelectWeekResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private List<FinancialSelectWeek> data;

    public List<FinancialSelectWeek> getData() {
        return data;
    }

    public void setData(List<FinancialSelectWeek> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list round-trips as null and an empty list as empty. Each element's writeToParcel
        // writes its title, start date and end date in that order.
        dest.writeTypedList(this.data);
    }

    public FinancialSelectWeekResult() {
    }

    protected FinancialSelectWeekResult(Parcel in) {
        this.data = in.createTypedArrayList(FinancialSelectWeek.CREATOR);
    }

    public static final Parcelable.Creator<FinancialSelectWeekResult> CREATOR = new Parcelable.Creator<FinancialSelectWeekResult>() {
        @Override
        public FinancialSelectWeekResult createFromParcel(Parcel source) {
            return new FinancialSelectWeekResult(source);
        }

        @Override
        public FinancialSelectWeekResult[] newArray(int size) {
            return new FinancialSelectWeekResult[size];
        }
    };
}
