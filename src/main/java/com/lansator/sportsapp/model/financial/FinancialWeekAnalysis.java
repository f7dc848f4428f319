/*
 * Holds five descriptive strings for a week's analysis: win, score, result, win rate and other
 * text. The score is kept as text, so no numeric parsing happens here. The class is Parcelable,
 * and the field order in writeToParcel is the contract the Parcel constructor depends on.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancialWeekAnalysis implements Parcelable {
    private String winDesc;
    private String score;
    private String resultDesc;
    private String winRateDesc;
    private String otherDesc;

    public String getOtherDesc() {
        return otherDesc;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getScore() {
        return score;
    }

    public String getWinDesc() {
        return winDesc;
    }

    public String getWinRateDesc() {
        return winRateDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWinDesc(String winDesc) {
        this.winDesc = winDesc;
    }

    public void setWinRateDesc(String winRateDesc) {
        this.winRateDesc = winRateDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so any field left unset by the JSON round-trips as null
        // instead of failing.
        dest.writeString(this.winDesc);
        dest.writeString(this.score);
        dest.writeString(this.resultDesc);
        dest.writeString(this.winRateDesc);
        dest.writeString(this.otherDesc);
    }

    public FinancialWeekAnalysis() {
    }

    /**
     * Reads in the same order as writeToParcel. Swapping two lines on one side only would quietly
     * exchange values, for example score and resultDesc, because every field is a String.
     */
    protected FinancialWeekAnalysis(Parcel in) {
        this.winDesc = in.readString();
        this.score = in.readString();
        this.resultDesc = in.readString();
        this.winRateDesc = in.readString();
        this.otherDesc = in.readString();
    }

    public static final Parcelable.Creator<FinancialWeekAnalysis> CREATOR = new Parcelable.Creator<FinancialWeekAnalysis>() {
        @Override
        public FinancialWeekAnalysis createFromParcel(Parcel source) {
            return new FinancialWeekAnalysis(source);
        }

        @Override
        public FinancialWeekAnalysis[] newArray(int size) {
            return new FinancialWeekAnalysis[size];
        }
    };
}
