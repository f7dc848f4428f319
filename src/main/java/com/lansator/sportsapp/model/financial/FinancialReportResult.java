/*
 * Wraps a single FinancialReport, taken from the JSON "Data" key by Gson, so the whole report can
 * be passed between Android components. The only parcelled state is that nested report. The nested
 * report writes and reads its own fields in turn.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

/**
 * Fetch report in a full match
 */
public class FinancialReportResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private FinancialReport data;

    public FinancialReport getData() {
        return data;
    }

    public void setData(FinancialReport data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to FinancialReport.writeToParcel. A null report is written so that the
        // constructor's readParcelable returns null.
        dest.writeParcelable(this.data, flags);
    }

    public FinancialReportResult() {
    }

    protected FinancialReportResult(Parcel in) {
        this.data = in.readParcelable(FinancialReport.class.getClassLoader());
    }

    public static final Parcelable.Creator<FinancialReportResult> CREATOR = new Parcelable.Creator<FinancialReportResult>() {
        @Override
        public FinancialReportResult createFromParcel(Parcel source) {
            return new FinancialReportResult(source);
        }

        @Override
        public FinancialReportResult[] newArray(int size) {
            return new FinancialReportResult[size];
        }
    };
}
