/*
 * Holds a list of selectable Parcelable entries with color, id, name and select. Unlike the other
 * odds filter entries, the id here is a String. So this DataBean does not implement Id and cannot
 * be passed where an Id is expected.
 */
package com.lansator.sportsapp.model.matchOdds;

import android.os.Parcel;
import android.os.Parcelable;
import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class OddsTime extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Parcelable {
        private String color;
        private String id;
        private String name;
        private boolean select;

        public String getColor() {
            return color;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public DataBean() {
        }

        /**
         * Reads three strings and then one byte, the same order writeToParcel uses. id is read
         * with readString to match its String type.
         */
        protected DataBean(Parcel in) {
            color = in.readString();
            id = in.readString();
            name = in.readString();
            select = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(color);
            dest.writeString(id);
            dest.writeString(name);
            // The trailing byte stores select as 1 or 0, and the constructor reads any nonzero
            // value as true.
            dest.writeByte((byte) (select ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Static CREATOR required by Parcelable. createFromParcel delegates to the protected
         * Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
