/*
 * Extends ABaseModel with a hasNext flag and one DataEntity. That DataEntity describes a team and
 * its league and holds two lists: LeagueJiFenEntity items and scheduleEntity groups. Each
 * scheduleEntity in turn holds a month string and its scheduleListEntity rows. Every getter along
 * this path replaces a null object or list with an empty one, so a caller can walk from getData
 * through getSchedule to getScheduleList without null checks. Those substitutes are never stored,
 * so writes must go through the setters.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程
 */
public class ballMatchModel extends ABaseModel {

    private boolean hasNext;

    private DataEntity Data;

    /**
     * When Data is null, this returns a new DataEntity whose ints are 0, whose Strings are null
     * and whose list getters yield empty lists. It isn't stored, so calling setters on it leaves
     * this model unchanged.
     */
    public DataEntity getData() {
        if(Data==null){
            return new DataEntity();
        }
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }


    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Fields are read and written through separate getter and setter blocks. Only the two list
     * getters add behaviour.
     */
    public static class DataEntity {

        private int teamId;
        private String teamImg;
        private String teamName;
        private int leagueId;
        private String leagueName;

        private String city;
        private int rank;
        private String teacher;

        /**
         * The field is capitalized, so its setter assigns it without this; renaming the parameter
         * to match the field would make that assignment do nothing.
         */
        private List<LeagueJiFenEntity> LeagueJiFen;
        private List<scheduleEntity> schedule;

        public String getCity() {
            return city;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public List<LeagueJiFenEntity> getLeagueJiFen() {
            if(LeagueJiFen==null){
                return  new ArrayList<>();
            }
            return LeagueJiFen;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public int getRank() {
            return rank;
        }

        /**
         * A null schedule yields a fresh empty list on each call, not stored.
         */
        public List<scheduleEntity> getSchedule() {
            if(schedule==null){
                return  new ArrayList<>();
            }
            return schedule;
        }

        public String getTeacher() {
            return teacher;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public void setLeagueJiFen(List<LeagueJiFenEntity> leagueJiFen) {
            LeagueJiFen = leagueJiFen;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSchedule(List<scheduleEntity> schedule) {
            this.schedule = schedule;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }
        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }
        public void setTeamImg(String teamImg) {
            this.teamImg = teamImg;
        }
        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        /**
         * Groups a month string with the scheduleListEntity rows for it. getScheduleList follows
         * the same null-to-empty rule as the outer getters.
         */
        public static class scheduleEntity{

            private String month;
            private List<scheduleListEntity> scheduleList;

            public String getMonth() {
                return month;
            }

            public List<scheduleListEntity> getScheduleList() {
                if(scheduleList==null){
                    return   new ArrayList<>();
                }
                return scheduleList;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setScheduleList(List<scheduleListEntity> scheduleList) {
                this.scheduleList = scheduleList;
            }
        }
    }
}
