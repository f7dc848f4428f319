/*
 * Holds a list of per-day entries plus two int flags and a help link, all returned unchanged
 * except DataEntity.getDay. Unlike the list model beside it, getData here has no empty-list
 * fallback.
 */
package com.lansator.sportsapp.model.sign;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class SignModel extends ABaseModel {

    private List<DataEntity> Data;
    private int HasDayReward;
    private int HasWeekReward;
    private String HelpUrl;

    public List<DataEntity> getData() {
        // Returns null when no list was set, so callers must check before iterating.
        return Data;
    }

    public int getHasDayReward() {
        return HasDayReward;
    }

    public int getHasWeekReward() {
        return HasWeekReward;
    }

    public String getHelpUrl() {
        return HelpUrl;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public void setHasDayReward(int HasDayReward) {
        this.HasDayReward = HasDayReward;
    }

    public void setHasWeekReward(int HasWeekReward) {
        this.HasWeekReward = HasWeekReward;
    }

    public void setHelpUrl(String HelpUrl) {
        this.HelpUrl = HelpUrl;
    }

    public static class DataEntity {

        private String Day;
        private int IsSign;
        private String Month;

        public String getDay() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so callers get ""
            // in either case and need no null check. getMonth has no such fallback and can return
            // null.
            return TextUtils.isEmpty(Day) ? "" : Day;
        }

        public int getIsSign() {
            return IsSign;
        }

        public String getMonth() {
            return Month;
        }

        public void setDay(String Day) {
            this.Day = Day;
        }

        public void setIsSign(int IsSign) {
            this.IsSign = IsSign;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }
    }
}
