/*
 * Holds a list of selectable entries with an int id and a name, and makes each entry Parcelable so
 * it can pass between Android components. The select flag is mutable so selection can be tracked
 * on the objects. Implementing Id lets these entries be handled together with the other types that
 * expose an int getId.
 */
package com.lansator.sportsapp.model.matchOdds;

import android.os.Parcel;
import android.os.Parcelable;
import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class Handicap extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Id, Parcelable {
        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
         * Reads the fields in exactly the order writeToParcel writes them: int, then string, then
         * byte. Changing one side without the other shifts every later value.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            select = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            // The flag travels as one byte, 1 for true and 0 for false, and the Parcel constructor
            // decodes it with != 0.
            dest.writeByte((byte) (select ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild DataBean instances, and arrays of
         * them, from a Parcel.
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
