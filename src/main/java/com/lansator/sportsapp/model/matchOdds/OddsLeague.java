/*
 * Holds one DataBean with two lists: selectable league entries and plain title entries. Only
 * LeagueBean is Parcelable and implements Id, so league selections can be handed between Android
 * components while titles stay plain data. getData returns OddsLeague.DataBean, and its getLeague
 * and getTitle return types nested one level deeper inside it.
 */
package com.lansator.sportsapp.model.matchOdds;

import android.os.Parcel;
import android.os.Parcelable;
import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class OddsLeague extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<DataBean.LeagueBean> league;
        private List<DataBean.TitleBean> title;

        public List<DataBean.LeagueBean> getLeague() {
            return league;
        }

        public List<DataBean.TitleBean> getTitle() {
            return title;
        }

        /**
         * A league entry keyed by an int id, with a color, a name, a mutable select flag and a
         * string typeId.
         */
        public static class LeagueBean implements Id, Parcelable {
            private String color;
            private int id;
            private String name;
            private boolean select;
            private String typeId;

            public String getColor() {
                return color;
            }

            public int getId() {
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

            public String getTypeId() {
                return typeId;
            }

            public LeagueBean() {
            }

            /**
             * Five values are read in the fixed order color, id, name, select, typeId, mirroring
             * writeToParcel. typeId is last on both sides, so any added field must take the same
             * slot in both methods.
             */
            protected LeagueBean(Parcel in) {
                color = in.readString();
                id = in.readInt();
                name = in.readString();
                select = in.readByte() != 0;
                typeId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(color);
                dest.writeInt(id);
                dest.writeString(name);
                // select goes out as a single byte, 1 or 0, placed between name and typeId.
                dest.writeByte((byte) (select ? 1 : 0));
                dest.writeString(typeId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Required static CREATOR. createFromParcel delegates to the protected Parcel
             * constructor, and newArray allocates an empty LeagueBean array.
             */
            public static final Creator<LeagueBean> CREATOR = new Creator<LeagueBean>() {
                @Override
                public LeagueBean createFromParcel(Parcel in) {
                    return new LeagueBean(in);
                }

                @Override
                public LeagueBean[] newArray(int size) {
                    return new LeagueBean[size];
                }
            };
        }

        /**
         * Title entries use a String id, unlike the int id of LeagueBean, so they cannot implement
         * Id, whose getId returns int.
         */
        public static class TitleBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
