/*
 * Models the match calendar response: a list of days and a list of filter options. Gson fills
 * them, or the setters can replace them. The getters return an immutable empty list when a field
 * is null, even after a setter stored null. FilterEntity is Parcelable so it can be passed between
 * Android components. Only its id, title and icon cross the parcel, not its selection state.
 */
package com.lansator.bst.model.home.match;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * Describe:赛事日历实体
 */

public class HomeMatchCalendar {

    /**
     * calendar : [{"date":"2017-03-23","day":"23","week":"星期四","act":0,"chat":1,"key":""},{"date":"2017-03-24","day":"24","week":"星期五","act":0,"chat":1,"key":""},{"date":"2017-03-25","day":"25","week":"星期六","act":0,"chat":0,"key":""},{"date":"2017-03-26","day":"26","week":"星期日","act":0,"chat":0,"key":""},{"date":"2017-03-27","day":"27","week":"星期一","act":0,"chat":0,"key":""},{"date":"2017-03-28","day":"28","week":"星期二","act":0,"chat":0,"key":""},{"date":"2017-03-29","day":"29","week":"星期三","act":0,"chat":0,"key":""},{"date":"2017-03-30","day":"30","week":"星期四","act":0,"chat":0,"key":""},{"date":"2017-03-31","day":"31","week":"星期五","act":0,"chat":0,"key":""}]
     * filter : [{"id":"1","title":"统计数据"},{"id":"2","title":"时间分析"},{"id":"3","title":"赛事分析"},{"id":"4","title":"舆论分析"},{"id":"5","title":"转播平台"}]
     */

    private List<CalendarEntity> calendar;
    /**
     * Holds the filter options. The sample pairs an id with a title.
     */
    private List<FilterEntity> filter;

    /**
     * The empty fallback is immutable. Callers that need to modify the list should set their own
     * list through setCalendar.
     */
    public List<CalendarEntity> getCalendar() {
        return calendar == null ? Collections.<CalendarEntity>emptyList() : calendar;
    }

    public List<FilterEntity> getFilter() {
        return filter == null ? Collections.<FilterEntity>emptyList() : filter;
    }


    /**
     * Accepts null. The getter still returns an empty list in that case.
     */
    public void setCalendar(List<CalendarEntity> calendar) {
        this.calendar = calendar;
    }

    public void setFilter(List<FilterEntity> filter) {
        this.filter = filter;
    }

    /**
     * One calendar day, filled from JSON, with read-only getters.
     */
    public static class CalendarEntity {
        /**
         * date : 2017-03-23
         * day : 23
         * week : 星期四
         * act : 0
         * chat : 1
         * key :
         */

        private String date;
        private String day;
        private String week;
        /**
         * act and chat are declared as booleans and read through isAct and isChat. No logic here
         * turns the sample's numeric values into booleans.
         */
        private boolean act;
        private boolean chat;
        /**
         * The sample has no today key. Without one, the value stays false.
         */
        private boolean today;

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public String getWeek() {
            return week;
        }

        public boolean isAct() {
            return act;
        }

        public boolean isChat() {
            return chat;
        }

        public boolean isToday() {
            return today;
        }
    }

    /**
     * This filter option implements Parcelable with a CREATOR. Its fields cross the parcel in a
     * fixed order.
     */
    public static class FilterEntity implements Parcelable {
        /**
         * Public no-argument constructor. It sits alongside the protected Parcel constructor used
         * by CREATOR.
         */
        public FilterEntity() {
        }

        /**
         * id : 1
         * title : 统计数据
         */

        private String id;
        private String title;
        private String icon;

        /**
         * This flag is not written to the parcel. An entity rebuilt from a Parcel starts
         * unselected, whatever its source state was.
         */
        private boolean isSelected = false;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Returns 0 because no file descriptors are written to the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, title, icon. The Parcel constructor must read in this same
            // order, or the values end up in the wrong fields.
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.icon);
        }

        /**
         * Reads the three strings back in the order writeToParcel wrote them.
         */
        protected FilterEntity(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.icon = in.readString();
        }

        /**
         * Android uses this CREATOR to rebuild FilterEntity objects, and arrays of them, from a
         * Parcel.
         */
        public static final Creator<FilterEntity> CREATOR = new Creator<FilterEntity>() {
            @Override
            public FilterEntity createFromParcel(Parcel source) {
                return new FilterEntity(source);
            }

            @Override
            public FilterEntity[] newArray(int size) {
                return new FilterEntity[size];
            }
        };
    }
}
