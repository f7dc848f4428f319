/*
 * Holds six text values: total, score, consume, saving, an upgrade description and a grade. They
 * are shared by FinancialDetail and FinancialReport as their single tactics object. The class is
 * Parcelable, with a fixed six-string write order that the Parcel constructor repeats.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class RaidersTacties implements Parcelable {
    /**
     * Numeric-looking values such as total, consume and saving stay as Strings, and no validation
     * or parsing happens here.
     */
    private String total;
    private String score;
    private String consume;
    private String saving;
    private String upgradeDesc;
    private String grade;

    public String getConsume() {
        return consume;
    }

    public String getGrade() {
        return grade;
    }

    public String getSaving() {
        return saving;
    }

    public String getScore() {
        return score;
    }

    public String getTotal() {
        return total;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: total, score, consume, saving, upgradeDesc, grade. Null strings are written and
        // read back as null.
        dest.writeString(this.total);
        dest.writeString(this.score);
        dest.writeString(this.consume);
        dest.writeString(this.saving);
        dest.writeString(this.upgradeDesc);
        dest.writeString(this.grade);
    }

    public RaidersTacties() {
    }

    /**
     * Must follow the same six-step order as writeToParcel, or the values land in the wrong fields
     * without any error.
     */
    protected RaidersTacties(Parcel in) {
        this.total = in.readString();
        this.score = in.readString();
        this.consume = in.readString();
        this.saving = in.readString();
        this.upgradeDesc = in.readString();
        this.grade = in.readString();
    }

    public static final Parcelable.Creator<RaidersTacties> CREATOR = new Parcelable.Creator<RaidersTacties>() {
        @Override
        public RaidersTacties createFromParcel(Parcel source) {
            return new RaidersTacties(source);
        }

        @Override
        public RaidersTacties[] newArray(int size) {
            return new RaidersTacties[size];
        }
    };
}
