/*
 * Parcelable record of four strings: product name, score, suggestion and win description. Score is
 * kept as text, so any numeric use needs parsing by the caller.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancialSuggest implements Parcelable {
    private String productName;
    private String score;
    private String suggest;
    private String winDesc;

    public String getProductName() {
        return productName;
    }

    public String getScore() {
        return score;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getWinDesc() {
        return winDesc;
    }

    public FinancialSuggest() {
    }

    /**
     * Reads mirror writeToParcel exactly: productName, score, suggest, winDesc. A new field must
     * be appended at the same position in both methods.
     */
    protected FinancialSuggest(Parcel in) {
        productName = in.readString();
        score = in.readString();
        suggest = in.readString();
        winDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(score);
        dest.writeString(suggest);
        dest.writeString(winDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FinancialSuggest> CREATOR = new Creator<FinancialSuggest>() {
        @Override
        public FinancialSuggest createFromParcel(Parcel in) {
            return new FinancialSuggest(in);
        }

        // newArray gives an array of the requested size whose slots all start null.
        @Override
        public FinancialSuggest[] newArray(int size) {
            return new FinancialSuggest[size];
        }
    };
}
