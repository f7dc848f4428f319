/*
 * Holds a list of labelled numeric award values under Data. Each ValuesEntity can be written to
 * and rebuilt from an Android Parcel, so it can be passed between components.
 */
package com.lansator.sportsapp.model.ask;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class AskAwardValues extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private List<ValuesEntity> values;

        public List<ValuesEntity> getValues() {
            return values;
        }

        public void setValues(List<ValuesEntity> values) {
            this.values = values;
        }

    }

    public static class ValuesEntity implements Parcelable {
        private int id;
        private String label;
        private double value;

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Gives the double as text, for example 2.0 becomes "2.0" and 10 becomes "10.0";
         * getValueDouble returns the raw number.
         */
        public String getValue() {
            return String.valueOf(value);
        }

        public double getValueDouble() {
            return value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(double value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, value, label. The Parcel constructor must read in this same
            // order, or fields get the wrong bytes.
            dest.writeInt(this.id);
            dest.writeDouble(this.value);
            dest.writeString(this.label);
        }

        public ValuesEntity() {
        }

        /**
         * Reads back in write order: id 3, value 2.5, label "x" come out as readInt 3, readDouble
         * 2.5, readString "x".
         */
        protected ValuesEntity(Parcel in) {
            this.id = in.readInt();
            this.value = in.readDouble();
            this.label = in.readString();
        }

        /**
         * Parcelable types need a static CREATOR to rebuild objects. newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<ValuesEntity> CREATOR = new Creator<ValuesEntity>() {
            @Override
            public ValuesEntity createFromParcel(Parcel source) {
                return new ValuesEntity(source);
            }

            @Override
            public ValuesEntity[] newArray(int size) {
                return new ValuesEntity[size];
            }
        };
    }
}
