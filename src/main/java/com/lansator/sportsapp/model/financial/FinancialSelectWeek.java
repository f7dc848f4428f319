/*
 * Describes one selectable week as a title plus start and end dates, all kept as plain strings
 * with no parsing. The class is Parcelable and defines value equality. Two weeks are equal exactly
 * when all three strings match, with null treated as a value. hashCode combines the same three
 * fields, so equal weeks give equal hashes, for example in sets or list lookups.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancialSelectWeek implements Parcelable {

    private String selectTitle;
    private String startDate;
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    public String getSelectTitle() {
        return selectTitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.selectTitle);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    public FinancialSelectWeek() {
    }

    protected FinancialSelectWeek(Parcel in) {
        this.selectTitle = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    public static final Parcelable.Creator<FinancialSelectWeek> CREATOR = new Parcelable.Creator<FinancialSelectWeek>() {
        @Override
        public FinancialSelectWeek createFromParcel(Parcel source) {
            return new FinancialSelectWeek(source);
        }

        @Override
        public FinancialSelectWeek[] newArray(int size) {
            return new FinancialSelectWeek[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a subclass instance is never equal to a
        // FinancialSelectWeek, even with the same fields.
        if (o == null || FinancialSelectWeek.class != o.getClass()) return false;

        FinancialSelectWeek that = (FinancialSelectWeek) o;

        // A null field equals only a null field. For example, a null title against the title ""
        // returns false.
        if (selectTitle != null ? !selectTitle.equals(that.selectTitle) : that.selectTitle != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        return endDate != null ? endDate.equals(that.endDate) : that.endDate == null;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier combination, with null counted as 0. With only endDate
        // "a" set, the result is 0, then 31*0+0=0, then 31*0+97=97.
        int result = selectTitle != null ? selectTitle.hashCode() : 0;
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        return result;
    }
}
