/*
 * Carries a schedule group: a Date, its text form and a list of ListEntity match rows. Both levels
 * are Parcelable, so they can be passed in an Android Parcel. Each writeToParcel and its Parcel
 * constructor must handle fields in exactly the same order, and both encode a null Date as -1 and
 * restore it as null. ListEntity equality and hash code depend only on MatchId, so two rows with
 * the same id count as one in sets and list lookups.
 */
package com.lansator.sportsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * 赛程数据
 */

public class MatchSchedulesModel implements Parcelable {
    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected Parcel
     * constructor, and newArray gives typed arrays of the requested size.
     */
    public static final Parcelable.Creator<MatchSchedulesModel> CREATOR = new Parcelable.Creator<MatchSchedulesModel>() {
        @Override
        public MatchSchedulesModel createFromParcel(Parcel source) {
            return new MatchSchedulesModel(source);
        }

        @Override
        public MatchSchedulesModel[] newArray(int size) {
            return new MatchSchedulesModel[size];
        }
    };

    private Date time;
    private String timeStr;

    private List<ListEntity> list;

    public MatchSchedulesModel() {
    }

    public List<ListEntity> getList() {
        return list;
    }

    public Date getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first as epoch milliseconds, with -1 standing for a null time; the constructor
        // reads this long before anything else.
        dest.writeLong(this.time != null ? this.time.getTime() : -1);
        dest.writeString(this.timeStr);
        // writeTypedList writes each row through ListEntity.writeToParcel; on the read side,
        // createTypedArrayList rebuilds the rows through ListEntity.CREATOR.
        dest.writeTypedList(this.list);
    }

    /**
     * Reads in the same order as writeToParcel: time, timeStr, then the list. Changing one side
     * without the other misaligns every later field.
     */
    protected MatchSchedulesModel(Parcel in) {
        long tmpTime = in.readLong();
        this.time = tmpTime == -1 ? null : new Date(tmpTime);
        this.timeStr = in.readString();
        this.list = in.createTypedArrayList(ListEntity.CREATOR);
    }

    /**
     * Match row. MatchId identifies the row for equals and hashCode, and the other fields are
     * display data that plays no part in equality.
     */
    public static class ListEntity implements Parcelable {

        public static final Parcelable.Creator<ListEntity> CREATOR = new Parcelable.Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel source) {
                return new ListEntity(source);
            }

            @Override
            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };
        private String MatchId;
        private String LeagueName;
        private String TeamHName;
        private String TeamAName;
        private Date MatchTime;
        private String Status;
        private String AScore;
        private String HScore;
        private int liveType;

        public ListEntity() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Compares the exact class rather than using instanceof, so a subclass instance never
            // equals a ListEntity.
            if (o == null || o.getClass() != ListEntity.class) {
                return false;
            }
            ListEntity entity = (ListEntity) o;
            // Matches on MatchId alone and ignores scores, status and time. MatchId must be set
            // before equals or hashCode runs; a null MatchId here throws NullPointerException.
            return MatchId.equals(entity.MatchId);
        }

        public String getAScore() {
            return AScore;
        }

        public String getHScore() {
            return HScore;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getMatchId() {
            return MatchId;
        }

        public Date getMatchTime() {
            return MatchTime;
        }

        public String getStatus() {
            return Status;
        }

        public String getTeamAName() {
            return TeamAName;
        }

        public String getTeamHName() {
            return TeamHName;
        }

        public void setAScore(String AScore) {
            this.AScore = AScore;
        }

        public void setHScore(String HScore) {
            this.HScore = HScore;
        }

        public void setLeagueName(String LeagueName) {
            this.LeagueName = LeagueName;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public void setMatchTime(Date MatchTime) {
            this.MatchTime = MatchTime;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setTeamAName(String TeamAName) {
            this.TeamAName = TeamAName;
        }

        public void setTeamHName(String TeamHName) {
            this.TeamHName = TeamHName;
        }

        /**
         * Hashes only MatchId to stay consistent with equals, so rows with the same id land in the
         * same hash bucket.
         */
        @Override
        public int hashCode() {
            return MatchId.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes HScore before AScore and Status after both, which differs from the field
         * declaration order; the Parcel constructor follows this written order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.MatchId);
            dest.writeString(this.LeagueName);
            dest.writeString(this.TeamHName);
            dest.writeString(this.TeamAName);
            // Uses the same -1-for-null convention as the outer time field.
            dest.writeLong(this.MatchTime != null ? this.MatchTime.getTime() : -1);
            dest.writeString(this.HScore);
            dest.writeString(this.AScore);
            dest.writeString(this.Status);
            dest.writeInt(this.liveType);
        }

        /**
         * Mirrors writeToParcel step by step. Both scores are strings, so swapping their reads
         * would exchange the two scores without any error.
         */
        protected ListEntity(Parcel in) {
            this.MatchId = in.readString();
            this.LeagueName = in.readString();
            this.TeamHName = in.readString();
            this.TeamAName = in.readString();
            long tmpMatchTime = in.readLong();
            this.MatchTime = tmpMatchTime == -1 ? null : new Date(tmpMatchTime);
            this.HScore = in.readString();
            this.AScore = in.readString();
            this.Status = in.readString();
            this.liveType = in.readInt();
        }
    }

}
