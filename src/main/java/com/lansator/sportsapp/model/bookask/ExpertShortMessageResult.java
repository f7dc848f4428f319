/*
 * Wraps a response whose "Data" array Gson turns into ExpertShortMessage items, on top of the
 * fields from ABaseModel, and parcels that list.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class ExpertShortMessageResult extends ABaseModel implements Parcelable{

    /**
     * Data : [{"MsgID":"138201","Label":"一、开场0-15min ：球队会在开场阶段"},{"MsgID":"138202","Label":"二、0-45min上半场：方针还是5-4-1"},{"MsgID":"138203","Label":"三、45-60min中场休息结束：皇家社会下半场仍然曾用5-4-1"},{"MsgID":"138204","Label":"四、60min-85min下半场下半场场场中后150分钟，巴黎下半场大门利口悄，之前皇家社会在原曾8分钟处在对方大门前啊圣费10分类处在对方混战但没有利用机会要求主前时间较多。实际上直到85分钟的一次脚脚尖带球给利落中路射利1.00"},{"MsgID":"138205","Label":"五、95min结束：巴黎一比二失利，完整高逆转，要求主前机会较多，但实际进攻性为较弱，下半场比赛时场时可能更圈态了。"}]
     * Error :
     * ErrorID :
     * ErrorCode : 0
     * Description : 成功
     */

    @SerializedName("Data")
    private List<ExpertShortMessage> data;

    public List<ExpertShortMessage> getData() {
        return data;
    }

    public void setData(List<ExpertShortMessage> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the message list is parceled, each item through ExpertShortMessage.writeToParcel;
        // the inherited ABaseModel fields are neither written nor read by this pair of methods.
        dest.writeTypedList(this.data);
    }

    public ExpertShortMessageResult() {
    }

    protected ExpertShortMessageResult(Parcel in) {
        // A null list written above comes back as null, and an empty one as an empty ArrayList.
        this.data = in.createTypedArrayList(ExpertShortMessage.CREATOR);
    }

    public static final Parcelable.Creator<ExpertShortMessageResult> CREATOR = new Parcelable.Creator<ExpertShortMessageResult>() {
        @Override
        public ExpertShortMessageResult createFromParcel(Parcel source) {
            return new ExpertShortMessageResult(source);
        }

        @Override
        public ExpertShortMessageResult[] newArray(int size) {
            return new ExpertShortMessageResult[size];
        }
    };
}
