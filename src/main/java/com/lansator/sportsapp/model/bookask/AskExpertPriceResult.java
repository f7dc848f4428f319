/*
 * Models the expert price response: Gson fills the "Data" object into DataEntity, which holds a
 * list of ExpertPrice entries under "expertInfos" and a publicPrice string. Both levels are
 * Parcelable; the outer class writes DataEntity as a nested Parcelable, and DataEntity writes its
 * list and then its price string, reading them back in the same order.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 专家价格
 */

public class AskExpertPriceResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }


    /**
     * Static nested, so both Gson and its CREATOR can build it without an outer
     * AskExpertPriceResult instance.
     */
    public static class DataEntity implements Parcelable {
        @SerializedName("expertInfos")
        private List<ExpertPrice> expertInfos;

        public String getPublicPrice() {
            return publicPrice;
        }

        public void setPublicPrice(String publicPrice) {
            this.publicPrice = publicPrice;
        }

        /**
         * Held as a String; no numeric parsing happens in this class, so callers convert it when
         * they need a number.
         */
        private String publicPrice;

        public List<ExpertPrice> getExpertInfos() {
            return expertInfos;
        }

        public void setExpertInfos(List<ExpertPrice> expertInfos) {
            this.expertInfos = expertInfos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.expertInfos);
            dest.writeString(this.publicPrice);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.expertInfos = in.createTypedArrayList(ExpertPrice.CREATOR);
            this.publicPrice = in.readString();
        }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records DataEntity's class name before its contents, which is why the
        // reader passes DataEntity's class loader; a null Data is written and read back as null.
        dest.writeParcelable(this.Data, flags);
    }

    public AskExpertPriceResult() {
    }

    protected AskExpertPriceResult(Parcel in) {
        this.Data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AskExpertPriceResult> CREATOR = new Parcelable.Creator<AskExpertPriceResult>() {
        @Override
        public AskExpertPriceResult createFromParcel(Parcel source) {
            return new AskExpertPriceResult(source);
        }

        @Override
        public AskExpertPriceResult[] newArray(int size) {
            return new AskExpertPriceResult[size];
        }
    };
}
