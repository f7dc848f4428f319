/*
 * Models a list of odds entries, one DataEntity each, with an id, a name, an OddInfoEntity and
 * three lists of timed LogsEntity samples. LogsEntity implements ChartPoint so samples can be
 * plotted directly: x is the sample time in milliseconds and y is the odds string parsed to
 * double. The getters for lists and odd info replace null with fresh empty objects, so callers can
 * iterate without null checks. Those substitutes are never stored back into the entity.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.chart.ChartPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchScoreOdds extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // A null list yields a new empty ArrayList on every call. Items added to that list are
        // lost, so use setData to attach a list.
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public void setData(List<DataEntity> data) {
        Data = data;
    }

    public static class DataEntity {

        private int id;
        private String name;
        private OddInfoEntity oddInfo;
        private List<LogsEntity> hLogs;
        private List<LogsEntity> aLogs;
        private List<LogsEntity> cLogs;
        private int mCompanyColor;
        private int position;
        /**
         * mCompanyColor, position and isSelected have setters and are only stored and returned;
         * nothing in this class derives them.
         */
        private boolean isSelected;

        public List<LogsEntity> getALogs() {
            return aLogs == null ? new ArrayList<LogsEntity>() : aLogs;
        }

        public List<LogsEntity> getCLogs() {
            return cLogs == null ? new ArrayList<LogsEntity>() : cLogs;
        }

        public int getCompanyColor() {
            return mCompanyColor;
        }

        public List<LogsEntity> getHLogs() {
            return hLogs == null ? new ArrayList<LogsEntity>() : hLogs;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public OddInfoEntity getOddInfo() {
            // When oddInfo is null, a new OddInfoEntity is returned with every string set to ""
            // and isLive at 0. Setters called on that object do not reach this entity.
            return oddInfo == null ? new OddInfoEntity() : oddInfo;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setALogs(List<LogsEntity> ALogs) {
            this.aLogs = ALogs;
        }

        public void setCLogs(List<LogsEntity> CLogs) {
            this.cLogs = CLogs;
        }

        public void setCompanyColor(int companyColor) {
            mCompanyColor = companyColor;
        }

        public void setHLogs(List<LogsEntity> HLogs) {
            this.hLogs = HLogs;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOddInfo(OddInfoEntity oddInfo) {
            this.oddInfo = oddInfo;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public static class LogsEntity implements ChartPoint {

        private String odds;
        private String date;
        private Date ts;

        public String getDate() {
            return date;
        }

        public String getOdds() {
            return odds;
        }

        /**
         * Returns 0 when ts is null, so an undated sample plots at x = 0.
         */
        public long getTime() {
            return ts == null ? 0 : ts.getTime();
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public void setTs(Date ts) {
            this.ts = ts;
        }

        @Override
        public double getXValue() {
            // Widens the long millisecond time to double. This is exact for any timestamp below
            // 2^53 ms.
            return getTime();
        }

        @Override
        public double getYValue() {
            return NumberUtils.toDouble(odds);
        }

        public Date getTs() {
            return ts;
        }
    }

    public static class OddInfoEntity {

        /**
         * Every string starts as "", so the getters return "" instead of null unless a null is
         * stored.
         */
        private String hp = "";
        private String cp = "";
        private String ap = "";
        private String hfirstp = "";
        private String cfirstp = "";
        private String afirstp = "";
        private String uname = "";
        private String dname = "";
        /**
         * uname, dname, hasc, aasc and casc have getters but no setters here.
         */
        private String hasc = "";
        private String aasc = "";
        private String casc = "";

        /**
         * Kept as an int. getIsLive exposes the raw value, and isLive() reduces it to a boolean.
         */
        private int isLive = 0;

        public String getAasc() {
            return aasc;
        }

        public String getAfirstp() {
            return afirstp;
        }

        public String getAp() {
            return ap;
        }

        public String getCasc() {
            return casc;
        }

        public String getCfirstp() {
            return cfirstp;
        }

        public String getCp() {
            return cp;
        }

        public String getDname() {
            return dname;
        }

        public String getHasc() {
            return hasc;
        }

        public String getHfirstp() {
            return hfirstp;
        }

        public String getHp() {
            return hp;
        }

        public int getIsLive() {
            return isLive;
        }

        public String getUname() {
            return uname;
        }

        public boolean isLive() {
            // True only for exactly 1; 0, 2 and any other value read as false.
            return isLive == 1;
        }

        public void setAfirstp(String afirstp) {
            this.afirstp = afirstp;
        }

        public void setAp(String ap) {
            this.ap = ap;
        }

        public void setCfirstp(String cfirstp) {
            this.cfirstp = cfirstp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public void setHfirstp(String hfirstp) {
            this.hfirstp = hfirstp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }
    }
}
