/*
 * Payment choices for reading one question, parsed by Gson and made Parcelable so the object can
 * be passed between Android components. questionId and price have setters and no SerializedName,
 * so callers fill them after parsing; title and read_way come from JSON. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. The nested ReadWayEntity follows
 * the same pattern for each option.
 */
package com.lansator.bst.model.product.expert.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ExpertQuestionPayInfo implements Parcelable {

    /**
     * String codes in the same form as ReadWayEntity's pay_type value; compare them with equals,
     * not ==.
     */
    public static final String PAY_TYPE_PAY = "1";
    public static final String PAY_TYPE_RECHARGE = "2";

    /**
     * Gson would only fill this from a key named questionId; setQuestionId lets the caller set it
     * after parsing.
     */
    private String questionId;

    private String price;

    @SerializedName("read_way")
    private List<ReadWayEntity> readWay;

    @SerializedName("title")
    private String title;

    public String getPrice() {
        return price;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * Returns an immutable empty list when read_way was absent from the JSON or null.
     */
    public List<ReadWayEntity> getReadWay() {
        return readWay == null ? Collections.<ReadWayEntity>emptyList() : readWay;
    }

    public String getTitle() {
        return title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is questionId, price, title, readWay. The Parcel constructor reads in this
        // exact order, and swapping either side shifts every later value.
        dest.writeString(this.questionId);
        dest.writeString(this.price);
        dest.writeString(this.title);
        // Each entry is written by ReadWayEntity.writeToParcel. A null list is recorded as null
        // and reads back as null.
        dest.writeTypedList(this.readWay);
    }

    public ExpertQuestionPayInfo() {
    }

    protected ExpertQuestionPayInfo(Parcel in) {
        this.questionId = in.readString();
        this.price = in.readString();
        this.title = in.readString();
        // Uses ReadWayEntity.CREATOR to rebuild each entry, matching writeTypedList on the write
        // side.
        this.readWay = in.createTypedArrayList(ReadWayEntity.CREATOR);
    }

    public static final Creator<ExpertQuestionPayInfo> CREATOR = new Creator<ExpertQuestionPayInfo>() {
        @Override
        public ExpertQuestionPayInfo createFromParcel(Parcel source) {
            return new ExpertQuestionPayInfo(source);
        }

        @Override
        public ExpertQuestionPayInfo[] newArray(int size) {
            return new ExpertQuestionPayInfo[size];
        }
    };

    /**
     * Parcelable like its outer class: four strings, with payType in the form of PAY_TYPE_PAY or
     * PAY_TYPE_RECHARGE.
     */
    public static class ReadWayEntity implements Parcelable {

        @SerializedName("pay_type")
        private String payType;
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;

        @SerializedName("url")
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public String getPayType() {
            return payType;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.payType);
            dest.writeString(this.name);
            dest.writeString(this.desc);
            dest.writeString(this.url);
        }

        public ReadWayEntity() {
        }

        /**
         * Must read the four strings in the same order that writeToParcel writes them: payType,
         * name, desc, url.
         */
        protected ReadWayEntity(Parcel in) {
            this.payType = in.readString();
            this.name = in.readString();
            this.desc = in.readString();
            this.url = in.readString();
        }

        public static final Creator<ReadWayEntity> CREATOR = new Creator<ReadWayEntity>() {
            @Override
            public ReadWayEntity createFromParcel(Parcel source) {
                return new ReadWayEntity(source);
            }

            @Override
            public ReadWayEntity[] newArray(int size) {
                return new ReadWayEntity[size];
            }
        };
    }
}
