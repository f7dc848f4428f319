/*
 * Holds one page of the schedule score list: a status code, a DataBean with a date string and its
 * MatchScoresItem list, and a flag saying whether another page exists. It does not extend
 * ABaseModel and declares its own code field.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

public class ScheduleScoreModel {

    private int code;
    private DataBean Data;
    private boolean IsHasNextPage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The getter name repeats the field's Is prefix. The flag is false until set.
     */
    public boolean isIsHasNextPage() {
        return IsHasNextPage;
    }

    public void setIsHasNextPage(boolean IsHasNextPage) {
        this.IsHasNextPage = IsHasNextPage;
    }

    public static class DataBean {

        private String date;
        private List<MatchScoresItem> matchList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<MatchScoresItem> getMatchList() {
            return matchList;
        }

        public void setMatchList(List<MatchScoresItem> matchList) {
            this.matchList = matchList;
        }


    }
}
