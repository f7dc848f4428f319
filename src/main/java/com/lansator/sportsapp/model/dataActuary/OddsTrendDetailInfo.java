/*
 * Models the odds-trend detail response as nested beans. OddsTrendDetailInfo wraps a DataEntityX,
 * which holds purchase and paging flags and one DataEntity. The DataEntity holds the match time, a
 * list of CompanyEntity and a list of OddEntity. Each OddEntity carries item rows and three series
 * of ChartData points; these implement ChartPoint for the chart widget and sort by their x value.
 * List getters return an empty list instead of null, and Date fields have millisecond getters that
 * return 0 when the date is missing, so callers can iterate and compare without null checks.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.support.annotation.NonNull;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.chart.ChartPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 赔率详情
 */

public class OddsTrendDetailInfo extends ABaseModel {

    /**
     * Data : {"data":{"matchTime":"2017-08-22 21:45","company":[{"id":"1","name":"威廉希尔"}],"odd":[{"hDataList":[{"x":1503406562000,"y":0.12},{"x":1503384180000,"y":0}],"item":[{"ap":"1","hp":"0+","time":"2017-08-22 21:30:41","ts":"2017-08-22 21:30:41","cp":"1.04-"},{"ap":"1","hp":"0+","time":"2017-08-22 21:23:00","ts":"2017-08-22 21:23:00","cp":"1.04-"}],"cDataList":[{"x":1503406562000,"y":0.84},{"x":1503384180000,"y":0.92}],"aDataList":[{"x":1503406562000,"y":0.96},{"x":1503384180000,"y":0.92}],"companyId":"1","companyName":"威廉希尔"}]}}
     */

    private DataEntityX Data;

    /**
     * Returns null until the payload is set; the nested getters guard only their own fields.
     */
    public DataEntityX getData() {
        return Data;
    }

    public void setData(DataEntityX Data) {
        this.Data = Data;
    }

    /**
     * Purchase and paging flags default to false and price to null; data may be null.
     */
    public static class DataEntityX {
        /**
         * data : {"matchTime":"2017-08-22 21:45","company":[{"id":"1","name":"威廉希尔"}],"odd":[{"hDataList":[{"x":1503406562000,"y":0.12},{"x":1503384180000,"y":0}],"item":[{"ap":"1","hp":"0+","time":"2017-08-22 21:30:41","ts":"2017-08-22 21:30:41","cp":"1.04-"},{"ap":"1","hp":"0+","time":"2017-08-22 21:23:00","ts":"2017-08-22 21:23:00","cp":"1.04-"}],"cDataList":[{"x":1503406562000,"y":0.84},{"x":1503384180000,"y":0.92}],"aDataList":[{"x":1503406562000,"y":0.96},{"x":1503384180000,"y":0.92}],"companyId":"1","companyName":"威廉希尔"}]}
         * isBuy : true
         * price : 1.5
         * hasData : true
         * hasNext : true
         */

        private DataEntity data;
        private boolean isBuy;
        private String price;
        private boolean hasData;
        private boolean hasNext;

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }

    /**
     * Declares no setters, so its values cannot be changed through this class's methods.
     */
    public static class DataEntity {
        /**
         * matchTime : 2017-08-22 21:45
         * company : [{"id":"1","name":"威廉希尔"}]
         * odd : [{"hDataList":[{"x":1503406562000,"y":0.12},{"x":1503384180000,"y":0}],"item":[{"ap":"1","hp":"0+","time":"2017-08-22 21:30:41","ts":"2017-08-22 21:30:41","cp":"1.04-"},{"ap":"1","hp":"0+","time":"2017-08-22 21:23:00","ts":"2017-08-22 21:23:00","cp":"1.04-"}],"cDataList":[{"x":1503406562000,"y":0.84},{"x":1503384180000,"y":0.92}],"aDataList":[{"x":1503406562000,"y":0.96},{"x":1503384180000,"y":0.92}],"companyId":"1","companyName":"威廉希尔"}]
         */

        private Date matchTime;
        private List<CompanyEntity> company;
        private List<OddEntity> odd;

        /**
         * Returns epoch milliseconds from Date.getTime, or 0 when matchTime is null, so callers
         * always get a number; 0 cannot be told apart from a time at the epoch itself.
         */
        public long getStartTime() {
            return matchTime == null ? 0 : matchTime.getTime();
        }

        public Date getMatchTime() {
            return matchTime;
        }

        public List<CompanyEntity> getCompany() {
            // On null, a new empty list is returned on every call and is not stored, so items
            // added to it are lost; when the field is set, the stored list itself is returned.
            // getOdd follows the same rule.
            return company == null ? new ArrayList<CompanyEntity>() : company;
        }

        public List<OddEntity> getOdd() {
            return odd == null ? new ArrayList<OddEntity>() : odd;
        }

    }

    /**
     * Pairs item rows and three point series with companyId and companyName, and the company
     * fields have getters only.
     */
    public static class OddEntity {
        /**
         * hDataList : [{"x":1503406562000,"y":0.12},{"x":1503384180000,"y":0}]
         * item : [{"ap":"1","hp":"0+","time":"2017-08-22 21:30:41","ts":"2017-08-22 21:30:41","cp":"1.04-"},{"ap":"1","hp":"0+","time":"2017-08-22 21:23:00","ts":"2017-08-22 21:23:00","cp":"1.04-"}]
         * cDataList : [{"x":1503406562000,"y":0.84},{"x":1503384180000,"y":0.92}]
         * aDataList : [{"x":1503406562000,"y":0.96},{"x":1503384180000,"y":0.92}]
         * companyId : 1
         * companyName : 威廉希尔
         */

        private List<ChartData> hDataList;
        private List<ItemEntity> item;
        private List<ChartData> cDataList;
        private List<ChartData> aDataList;
        private String companyId;
        private String companyName;

        /**
         * The getter names keep a lowercase letter after get; all three series and item use the
         * same null-to-new-empty-list rule as DataEntity.
         */
        public List<ChartData> gethDataList() {
            return hDataList == null ? new ArrayList<ChartData>() : hDataList;
        }

        public List<ItemEntity> getItem() {
            return item == null ? new ArrayList<ItemEntity>() : item;
        }

        public List<ChartData> getcDataList() {
            return cDataList == null ? new ArrayList<ChartData>() : cDataList;
        }

        public List<ChartData> getaDataList() {
            return aDataList == null ? new ArrayList<ChartData>() : aDataList;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Only the three series have setters, so a caller can store, for instance, a sorted copy
         * of a series; item and the company fields cannot be set through this class.
         */
        public void sethDataList(List<ChartData> hDataList) {
            this.hDataList = hDataList;
        }

        public void setcDataList(List<ChartData> cDataList) {
            this.cDataList = cDataList;
        }

        public void setaDataList(List<ChartData> aDataList) {
            this.aDataList = aDataList;
        }
    }

    /**
     * Holds the time twice: time as text, which has a setter, and ts as a Date, which can be read
     * in milliseconds.
     */
    public static class ItemEntity {
        /**
         * ap : 1
         * hp : 0+
         * time : 2017-08-22 21:30:41
         * ts : 2017-08-22 21:30:41
         * cp : 1.04-
         */

        private String ap;
        private String hp;
        private String time;
        private Date ts;
        private String cp;

        public void setTime(String time) {
            this.time = time;
        }

        public String getAp() {
            return ap;
        }

        public String getHp() {
            return hp;
        }

        public String getTime() {
            return time;
        }

        /**
         * Returns 0 when ts is null, otherwise its epoch milliseconds; time is independent of ts,
         * so setTime does not change this value.
         */
        public long getTimeStamp() {
            return ts == null ? 0 : ts.getTime();
        }

        public Date getTs() {
            return ts;
        }

        public String getCp() {
            return cp;
        }
    }

    /**
     * Read-only pair of id and name strings, either of which may be null.
     */
    public static class CompanyEntity {
        /**
         * id : 1
         * name : 威廉希尔
         */

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The constructor sets x and y and no setters exist, so a point does not change after it is
     * built.
     */
    public static class ChartData implements ChartPoint, Comparable<ChartData> {

        private double x;
        private double y;

        public ChartData(double x, double y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Supplies the x and y values the ChartPoint interface asks for.
         */
        @Override
        public double getXValue() {
            return x;
        }

        @Override
        public double getYValue() {
            return y;
        }

        /**
         * Orders by x only and ignores y. With x values 2.0 and 1.0 the first point returns 1, and
         * reversed it returns -1. Two points with equal x compare as 0 even when their y differs,
         * so Collections.sort arranges a series by ascending x.
         */
        @Override
        public int compareTo(@NonNull ChartData o) {
            if (getXValue() > o.getXValue()) return 1;
            else if (getXValue() == o.getXValue()) return 0;
            else return -1;
        }
    }
}
