/*
 * Carries seven settable request values and can be passed through an Android Parcel. writeToParcel
 * and the Parcel constructor move the values in one fixed order, five strings, then a byte, then
 * an int, and CREATOR rebuilds instances from that data.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.os.Parcel;
import android.os.Parcelable;

public class BigOddsChangeReq implements Parcelable {
    private String matchId;
    /**
     * Defaults to BigOddsReq.TYPE_HANDICAP ("an"); the other constant there is TYPE_BIG_SMALL
     * ("ou"), but setType accepts any string.
     */
    private String type = BigOddsReq.TYPE_HANDICAP;
    private String dt;
    private String pan;
    private String attentionCid;
    /**
     * An instance built with the no-arg constructor starts with homeSuccess true and lastMin 0.
     */
    private boolean homeSuccess = true;
    private int lastMin;

    /**
     * Needed because the Parcel constructor below removes the implicit no-arg constructor.
     */
    public BigOddsChangeReq(){}

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getAttentionCid() {
        return attentionCid;
    }

    public void setAttentionCid(String attentionCid) {
        this.attentionCid = attentionCid;
    }

    public boolean isHomeSuccess() {
        return homeSuccess;
    }

    public void setHomeSuccess(boolean homeSuccess) {
        this.homeSuccess = homeSuccess;
    }

    public int getLastMin() {
        return lastMin;
    }

    public void setLastMin(int lastMin) {
        this.lastMin = lastMin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go first, in this order; the constructor below must read them the same
        // way, or each later value lands in the wrong field.
        dest.writeString(this.matchId);
        dest.writeString(this.type);
        dest.writeString(this.dt);
        dest.writeString(this.pan);
        dest.writeString(this.attentionCid);
        // lastMin is written to the parcel after homeSuccess, so after unparcelling it keeps the
        // value it was set to.
        dest.writeByte(this.homeSuccess ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lastMin);
    }

    /**
     * Reads fields in the same order they are written; lastMin is read last, after homeSuccess.
     */
    protected BigOddsChangeReq(Parcel in) {
        this.matchId = in.readString();
        this.type = in.readString();
        this.dt = in.readString();
        this.pan = in.readString();
        this.attentionCid = in.readString();
        // Reads the single byte; a request with homeSuccess false wrote 0, so this yields false,
        // and any non-zero byte yields true.
        this.homeSuccess = in.readByte() != 0;
        this.lastMin = in.readInt();
    }

    public static final Parcelable.Creator<BigOddsChangeReq> CREATOR = new Parcelable.Creator<BigOddsChangeReq>() {
        @Override
        public BigOddsChangeReq createFromParcel(Parcel source) {
            return new BigOddsChangeReq(source);
        }

        @Override
        public BigOddsChangeReq[] newArray(int size) {
            return new BigOddsChangeReq[size];
        }
    };
}
