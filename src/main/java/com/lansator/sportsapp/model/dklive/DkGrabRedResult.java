/*
 * Describes the result of a red-packet grab. The outer object holds one DataEntity plus five
 * status codes, and DataEntity holds the amount, URLs, titles, the status and a list of
 * RecordEntity rows. Both nested types implement Parcelable so Android can pass them between
 * components, and each writes and reads its fields in one fixed order. getData() and getRecord()
 * never return null: a missing value becomes a new empty object or list.
 */
package com.lansator.sportsapp.model.dklive;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 红包领取说明
 */

public class DkGrabRedResult extends ABaseModel {

    /**
     * Status codes are strings, compared against DataEntity.getStatus() with equals.
     */
    public static final String STATUS_END = "0";//红包已领取完
    public static final String STATUS_HAS_SUCCESS = "1";//红包领取成功
    public static final String STATUS_HAS_FAILURE = "2";//红包领取失败
    public static final String STATUS_CAN_GRAB = "3";//可以抢
    public static final String STATUS_NOT_TEAM = "4";//未标注本场比赛主队
    private DataEntity data;

    public DataEntity getData() {
        // When data is null, each call returns a fresh DataEntity that is not stored, so setters
        // called on it do not reach this object; use setData to keep one.
        return data == null ? new DataEntity() : data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Parcelable {

        /**
         * Held as a double; setMoney(int) widens its argument, so both overloads store the same
         * kind of value.
         */
        private double money;
        private String bagUrl;
        private String freeUrl;
        private String freeImg;
        private String status;
        private String bagTitle;

        public String getBagTitle() {
            return bagTitle;
        }

        private ArrayList<RecordEntity> record;

        /**
         * Formats money with at least one integer digit, up to six decimals, no grouping and no
         * trailing zeros: 2.0 gives "2", 0.25 gives "0.25" and 1.23456789 gives "1.234568". The
         * pattern is given without a locale, so the decimal separator follows the default locale.
         */
        public String getMoney() {
            return  new DecimalFormat("###########0.######").format(money);
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setBagUrl(String bagUrl) {
            this.bagUrl = bagUrl;
        }

        public void setFreeUrl(String freeUrl) {
            this.freeUrl = freeUrl;
        }

        public void setFreeImg(String freeImg) {
            this.freeImg = freeImg;
        }


        public void setRecord(ArrayList<RecordEntity> record) {
            this.record = record;
        }

        public String getBagUrl() {
            return bagUrl;
        }

        public String getFreeUrl() {
            return freeUrl;
        }

        public String getFreeImg() {
            return freeImg;
        }

        /**
         * A null record reads as a new ArrayList that is not stored, so adding to it does not
         * change the entity.
         */
        public ArrayList<RecordEntity> getRecord() {
            return record == null ? new ArrayList<RecordEntity>() : record;
        }

        public String getStatus() {
            return status;
        }

        public DataEntity() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order money, bagUrl, freeUrl, freeImg, record, bagTitle, status must match
            // the read order in the Parcel constructor. Changing one without the other shifts
            // every later value.
            dest.writeDouble(this.money);
            dest.writeString(this.bagUrl);
            dest.writeString(this.freeUrl);
            dest.writeString(this.freeImg);
            dest.writeTypedList(this.record);
            dest.writeString(this.bagTitle);
            dest.writeString(this.status);
        }

        protected DataEntity(Parcel in) {
            this.money = in.readDouble();
            this.bagUrl = in.readString();
            this.freeUrl = in.readString();
            this.freeImg = in.readString();
            // Rebuilds the rows through RecordEntity.CREATOR; a null list written by
            // writeTypedList comes back as null, and getRecord() then maps that to an empty list.
            this.record = in.createTypedArrayList(RecordEntity.CREATOR);
            this.bagTitle = in.readString();
            this.status = in.readString();
        }

        /**
         * Android recreates DataEntity from a Parcel through this field, which must be public
         * static and named CREATOR; it calls the protected constructor.
         */
        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    /**
     * One row of the record list. Its fields start as "", and its Parcel write and read both use
     * the order goals, num, totals.
     */
    public static class RecordEntity implements Parcelable {

        public RecordEntity() {

        }

        private String goals = "";
        private String num = "";
        private String totals = "";

        public String getGoals() {
            return goals;
        }

        public void setGoals(String goals) {
            this.goals = goals;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTotals() {
            return totals;
        }

        public void setTotals(String totals) {
            this.totals = totals;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goals);
            dest.writeString(this.num);
            dest.writeString(this.totals);
        }

        protected RecordEntity(Parcel in) {
            this.goals = in.readString();
            this.num = in.readString();
            this.totals = in.readString();
        }

        public static final Parcelable.Creator<RecordEntity> CREATOR = new Parcelable.Creator<RecordEntity>() {
            @Override
            public RecordEntity createFromParcel(Parcel source) {
                return new RecordEntity(source);
            }

            @Override
            public RecordEntity[] newArray(int size) {
                return new RecordEntity[size];
            }
        };
    }
}
