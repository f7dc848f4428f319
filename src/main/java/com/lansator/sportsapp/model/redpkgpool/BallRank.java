/*
 * Wraps a single DataBean of flags and display strings under one Data field; the outer class adds
 * only that field to what ABaseModel provides. Reading goes through getData() and then the bean's
 * getters, and getData() returns null until setData has run, so callers must check it before
 * reading any flag.
 */
package com.lansator.sportsapp.model.redpkgpool;

import com.lansator.sportsapp.model.ABaseModel;

public class BallRank extends ABaseModel {

    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * The three flags default to false, so a bean whose flags were never set reads as hasTask,
         * show and canSign all false.
         */
        private boolean hasTask;
        private boolean show;
        private boolean canSign;
        private String signText;
        private String taskText;
        /**
         * Ranks, the yesterday value and the profit count are kept as Strings, so any numeric
         * comparison or sorting needs parsing first, and a null means the value was not supplied.
         */
        private String monthRank;
        private String weekRank;
        private String yesterday;
        private String profitCount;

        public String getMonthRank() {
            return monthRank;
        }

        public String getProfitCount() {
            return profitCount;
        }

        public String getSignText() {
            return signText;
        }

        public String getTaskText() {
            return taskText;
        }

        public String getWeekRank() {
            return weekRank;
        }

        public String getYesterday() {
            return yesterday;
        }

        public boolean isCanSign() {
            return canSign;
        }

        public boolean isHasTask() {
            return hasTask;
        }

        public boolean isShow() {
            return show;
        }

        public void setCanSign(boolean canSign) {
            this.canSign = canSign;
        }

        public void setHasTask(boolean hasTask) {
            this.hasTask = hasTask;
        }

        public void setMonthRank(String monthRank) {
            this.monthRank = monthRank;
        }

        public void setProfitCount(String profitCount) {
            this.profitCount = profitCount;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setSignText(String signText) {
            this.signText = signText;
        }

        public void setTaskText(String taskText) {
            this.taskText = taskText;
        }

        public void setWeekRank(String weekRank) {
            this.weekRank = weekRank;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }
    }
}
