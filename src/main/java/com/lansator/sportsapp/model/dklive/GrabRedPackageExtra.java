/*
 * A Parcelable holder for one grab attempt's outcome: several id and text strings, a boolean
 * result flag and a nested DkGrabRedResult.DataEntity. writeToParcel flattens the fields in a
 * fixed order, and the protected Parcel constructor reads them back in that same order. CREATOR is
 * what Android uses to rebuild instances from a Parcel.
 */
package com.lansator.sportsapp.model.dklive;

import android.os.Parcel;
import android.os.Parcelable;

public class GrabRedPackageExtra implements Parcelable {

    private String desc1;
    private String desc2;
    private DkGrabRedResult.DataEntity freeRecommend;
    private boolean grabResult;
    private String kind;
    private String matchId;
    private String msg;
    private String redId;

    /**
     * Leaves every string and the nested entity null and grabResult false until the setters fill
     * them.
     */
    public GrabRedPackageExtra() {

    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public DkGrabRedResult.DataEntity getFreeRecommend() {
        return freeRecommend;
    }

    public String getKind() {
        return kind;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMsg() {
        return msg;
    }

    public String getRedId() {
        return redId;
    }

    public boolean isGrabResult() {
        return grabResult;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setFreeRecommend(DkGrabRedResult.DataEntity freeRecommend) {
        this.freeRecommend = freeRecommend;
    }

    public void setGrabResult(boolean grabResult) {
        this.grabResult = grabResult;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.redId);
        dest.writeString(this.kind);
        dest.writeString(this.desc1);
        dest.writeString(this.desc2);
        // Encoded as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.grabResult ? (byte) 1 : (byte) 0);
        // The nested entity goes last and must also be read last.
        dest.writeParcelable(this.freeRecommend, flags);
    }

    /**
     * Used only through CREATOR; it mirrors writeToParcel field by field.
     */
    protected GrabRedPackageExtra(Parcel in) {
        this.matchId = in.readString();
        this.redId = in.readString();
        this.kind = in.readString();
        this.desc1 = in.readString();
        this.desc2 = in.readString();
        this.grabResult = in.readByte() != 0;
        // DataEntity's class loader is passed so the nested type can be resolved when it is read
        // back.
        this.freeRecommend = in.readParcelable(DkGrabRedResult.DataEntity.class.getClassLoader());
    }

    /**
     * The Android framework looks up this static field by name to create instances and arrays when
     * unparceling.
     */
    public static final Parcelable.Creator<GrabRedPackageExtra> CREATOR = new Parcelable.Creator<GrabRedPackageExtra>() {
        @Override
        public GrabRedPackageExtra createFromParcel(Parcel source) {
            return new GrabRedPackageExtra(source);
        }

        @Override
        public GrabRedPackageExtra[] newArray(int size) {
            return new GrabRedPackageExtra[size];
        }
    };
}
