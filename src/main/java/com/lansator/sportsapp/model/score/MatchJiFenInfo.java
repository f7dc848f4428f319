/*
 * Holds a list of DataBean groups, each with a team name, a team image and its own list of
 * ListBean rows of statistics. Each ListBean getter for a counted or rated value, and also those
 * for leagueId, teamId and rank, passes the stored string through NumberUtils.formatNumber on
 * every read; name, leagueName, leagueImg, teamName and teamImg come back unchanged. Setters store
 * the text as given, so the private fields hold what was last set, while callers reading through
 * getters see the formatted form of the numeric ones.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class MatchJiFenInfo extends ABaseModel {

    /**
     * Null until setData runs; each element is one DataBean, and the outer list is returned
     * without copying.
     */
    private List<DataBean> Data;


    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String teamImg;
        private String teamName;
        /**
         * Rows for this group; null until set, and the returned reference is the stored list
         * itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTeamImg(String teamImg) {
            this.teamImg = teamImg;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        /**
         * Static nested row type with twenty-one String fields; every one is a String, even the
         * ones formatted as numbers, so sorting or arithmetic needs parsing first.
         */
        public static class ListBean {

            private String avgFumble;
            private String avgGoal;
            private String drawCount;
            private String drawRate;
            private String fumble;
            private String goal;
            private String goalDifferenc;
            /**
             * leagueId and teamId go through formatNumber like the statistics, so when matching
             * ids, compare values in the same form on both sides, either both read through the
             * getters or both raw.
             */
            private String leagueId;
            private String leagueName;
            private String lostCount;
            private String lostRate;
            private String matchCount;
            private String name;
            private String rank;
            private String score;
            private String winCount;
            private String winRate;
            private String leagueImg;
            /**
             * teamName and teamImg on each row exist besides the DataBean's own teamName and
             * teamImg; nothing here keeps the two levels in agreement.
             */
            private String teamId;
            private String teamName;
            private String teamImg;

            public String getAvgFumble() {
                return NumberUtils.formatNumber(avgFumble);
            }

            public String getAvgGoal() {
                return NumberUtils.formatNumber(avgGoal);
            }

            public String getDrawCount() {
                return NumberUtils.formatNumber(drawCount);
            }

            public String getDrawRate() {
                return NumberUtils.formatNumber(drawRate);
            }

            public String getFumble() {
                return NumberUtils.formatNumber(fumble);
            }

            public String getGoal() {
                return NumberUtils.formatNumber(goal);
            }

            public String getGoalDifferenc() {
                return NumberUtils.formatNumber(goalDifferenc);
            }

            /**
             * Formatted like the numeric fields, not returned raw like leagueName and leagueImg
             * next to it.
             */
            public String getLeagueId() {
                return NumberUtils.formatNumber(leagueId);
            }

            public String getLeagueImg() {
                return leagueImg;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public String getLostCount() {
                return NumberUtils.formatNumber(lostCount);
            }

            public String getLostRate() {
                return NumberUtils.formatNumber(lostRate);
            }

            public String getMatchCount() {
                return NumberUtils.formatNumber(matchCount);
            }

            public String getName() {
                return name;
            }

            /**
             * rank is formatted too, so its text can be shown directly, but ordering rows by it
             * still needs parsing, since string order puts "10" before "9".
             */
            public String getRank() {
                return NumberUtils.formatNumber(rank);
            }

            public String getScore() {
                return NumberUtils.formatNumber(score);
            }

            public String getTeamId() {
                return NumberUtils.formatNumber(teamId);
            }

            public String getTeamImg() {
                return teamImg;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getWinCount() {
                return NumberUtils.formatNumber(winCount);
            }

            public String getWinRate() {
                return NumberUtils.formatNumber(winRate);
            }

            /**
             * Setters keep the string as given and formatting happens only on reading, so setting
             * a getter's output back stores formatted text.
             */
            public void setAvgFumble(String avgFumble) {
                this.avgFumble = avgFumble;
            }

            public void setAvgGoal(String avgGoal) {
                this.avgGoal = avgGoal;
            }

            public void setDrawCount(String drawCount) {
                this.drawCount = drawCount;
            }

            public void setDrawRate(String drawRate) {
                this.drawRate = drawRate;
            }

            public void setFumble(String fumble) {
                this.fumble = fumble;
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }

            public void setGoalDifferenc(String goalDifferenc) {
                this.goalDifferenc = goalDifferenc;
            }

            public void setLeagueId(String leagueId) {
                this.leagueId = leagueId;
            }

            public void setLeagueImg(String leagueImg) {
                this.leagueImg = leagueImg;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public void setLostCount(String lostCount) {
                this.lostCount = lostCount;
            }

            public void setLostRate(String lostRate) {
                this.lostRate = lostRate;
            }

            public void setMatchCount(String matchCount) {
                this.matchCount = matchCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public void setTeamImg(String teamImg) {
                this.teamImg = teamImg;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setWinCount(String winCount) {
                this.winCount = winCount;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }
        }
    }

}
