/*
 * Models a player statistics response on three levels: Data holds the player's id, name, image and
 * number plus a list of groups; each StatisticInfoEntity names a group and holds its rows; each
 * StatisticListEntity row carries one season's league, team and counts. The list getters replace
 * null with an immutable empty list, so callers can loop without null checks but cannot add to the
 * result. Every class here is Serializable.
 */
package com.lansator.sportsapp.model.data;

import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 球员的统计信息
 */

public class PlayerStatisticInfo extends ABaseModel implements Serializable{

    /**
     * No setter is declared, so getData returns null unless the field was filled directly; check
     * it before reading any rows.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity implements Serializable{
        /**
         * playerId : 1034183
         * playerName : 法比安-鲁伊斯
         * no : 21
         */

        private String playerId = "";
        /**
         * The String fields start empty, so unset values read as "" rather than null.
         */
        private String playerName = "";
        private String playerImg = "";
        private String no = "";
        private List<StatisticInfoEntity> statisticInfo;

        public String getPlayerId() {
            return playerId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerImg() {
            return playerImg;
        }

        public String getNo() {
            return no;
        }

        public List<StatisticInfoEntity> getStatisticInfo() {
            // A null list yields Collections.emptyList(), so a loop over the result simply runs
            // zero times.
            return statisticInfo == null ? Collections.<StatisticInfoEntity>emptyList() : statisticInfo;
        }

    }

    public static class StatisticInfoEntity implements Serializable{

        /**
         * A group-level name; StatisticListEntity has its own statisticName field, and nothing
         * here copies one into the other.
         */
        private String statisticName = "";
        private List<StatisticListEntity> statisticList;

        public List<StatisticListEntity> getStatisticList() {
            return statisticList == null ? Collections.<StatisticListEntity>emptyList() : statisticList;
        }

        public String getStatisticName() {
            return statisticName;
        }
    }

    public static class StatisticListEntity implements Serializable{
        /**
         * statisticName : 联赛
         * season : 2016/2017
         * leagueId : 320435
         * leagueName : 女王杯
         * leagueImg :
         * teamId : 619678
         * teamName : 塔拉贡纳
         * teamImg :
         * first : 0
         * alternate : 1
         * matchDuration : 30
         * matchCount : 1
         * goal : 0
         * red : 0
         * yellow : 0
         */

        private String statisticName = "";
        private String season = "";
        private String leagueId = "";
        private String leagueName = "";
        private String leagueImg = "";
        private String teamId = "";
        private String teamName = "";
        private String teamImg = "";
        /**
         * Counts such as first, alternate, matchDuration, matchCount, goal, red and yellow are
         * kept as text. Parsing the "" default with Integer.parseInt throws NumberFormatException,
         * so check for empty before converting; the sample value matchCount "1" parses to 1.
         */
        private String first = "";
        private String alternate = "";
        private String matchDuration = "";
        private String matchCount = "";
        private String goal = "";
        private String red= "";
        private String yellow = "";

        public String getAlternate() {
            return alternate;
        }

        public String getFirst() {
            return first;
        }

        public String getGoal() {
            return goal;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getLeagueImg() {
            return leagueImg;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getMatchCount() {
            return matchCount;
        }

        public String getMatchDuration() {
            return matchDuration;
        }

        public String getRed() {
            return red;
        }

        public String getSeason() {
            return season;
        }

        public String getStatisticName() {
            return statisticName;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getYellow() {
            return yellow;
        }

        /**
         * The only setter in this file, so statisticName is the one row value a caller can change
         * after the object is built.
         */
        public void setStatisticName(String statisticName) {
            this.statisticName = statisticName;
        }
    }
}
