/*
 * Pairs a message id with its label text, read from the JSON keys "MsgID" and "Label", and parcels
 * the two strings in that order so lists of messages can be passed between components.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExpertShortMessage implements Parcelable{

    /**
     * MsgID : 138201
     * Label : 一、开场0-15min ：球队会在开场阶段
     */

    @SerializedName("MsgID")
    private String msgID;
    @SerializedName("Label")
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id first, label second; the Parcel constructor reads them back in this order, so the two
        // methods must change together.
        dest.writeString(this.msgID);
        dest.writeString(this.label);
    }

    public ExpertShortMessage() {
    }

    protected ExpertShortMessage(Parcel in) {
        this.msgID = in.readString();
        this.label = in.readString();
    }

    public static final Parcelable.Creator<ExpertShortMessage> CREATOR = new Parcelable.Creator<ExpertShortMessage>() {
        @Override
        public ExpertShortMessage createFromParcel(Parcel source) {
            return new ExpertShortMessage(source);
        }

        @Override
        public ExpertShortMessage[] newArray(int size) {
            return new ExpertShortMessage[size];
        }
    };
}
