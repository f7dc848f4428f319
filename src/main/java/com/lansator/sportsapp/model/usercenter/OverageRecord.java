/*
 * Holds a response whose Data part carries three balance strings, a refund flag and a list of log
 * entries. Only the innermost LogBean has parceling code, so the code shown can write single log
 * entries or lists of them into an Android Parcel, but not the whole record or its DataBean.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class OverageRecord extends ABaseModel{

    /**
     * The capital D is kept as written; a mapper that matches JSON keys to field names by
     * reflection would look for this exact spelling, so renaming the field changes which key fills
     * it.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String coupons;
        private String overage;
        private String principal;
        /**
         * refund has a getter but no setter in this class, so unless something fills it by
         * reflection it keeps its default of false.
         */
        private boolean refund;
        /**
         * May be null when nothing has filled it; getLog returns this list itself, so a caller
         * that changes it changes this record.
         */
        private List<LogBean> log;

        public String getCoupons() {
            return coupons;
        }

        public List<LogBean> getLog() {
            return log;
        }

        public String getOverage() {
            return overage;
        }

        public String getPrincipal() {
            return principal;
        }

        public boolean isRefund() {
            return refund;
        }

        public void setCoupons(String coupons) {
            this.coupons = coupons;
        }

        public void setLog(List<LogBean> log) {
            this.log = log;
        }

        public void setOverage(String overage) {
            this.overage = overage;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public static class LogBean implements Parcelable {
            private String date;
            private String payInfo;

            /**
             * Empty constructor for building an entry and filling it through the setters; the
             * protected Parcel constructor is reached through CREATOR.
             */
            public LogBean(){}

            public String getDate() {
                return date;
            }

            public String getPayInfo() {
                return payInfo;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setPayInfo(String payInfo) {
                this.payInfo = payInfo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes date and then payInfo; the Parcel constructor below must read in this
                // same order, because a Parcel stores values by position, not by name.
                dest.writeString(this.date);
                dest.writeString(this.payInfo);
            }

            protected LogBean(Parcel in) {
                this.date = in.readString();
                this.payInfo = in.readString();
            }

            /**
             * Android looks up this static field by its name to rebuild LogBean values from a
             * Parcel, and newArray lets it build arrays of them.
             */
            public static final Parcelable.Creator<LogBean> CREATOR = new Parcelable.Creator<LogBean>() {
                @Override
                public LogBean createFromParcel(Parcel source) {
                    return new LogBean(source);
                }

                @Override
                public LogBean[] newArray(int size) {
                    return new LogBean[size];
                }
            };
        }
    }
}
