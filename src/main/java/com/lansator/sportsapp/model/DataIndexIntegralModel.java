/*
 * Response model for one page of a standings table, plus a hasNext paging flag. Each row is a team
 * with rank, score, match, win, draw and loss counts, goal and fumble, all kept as strings
 * alongside the team id, name and image.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class DataIndexIntegralModel extends ABaseModel {
    private List<DataEntity> Data;
    /**
     * True when another page follows this one.
     */
    private boolean hasNext;

    public List<DataEntity> getData() {
        return Data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class DataEntity {
        /**
         * Numeric values arrive as strings, so sorting or summing them requires parsing first.
         */
        private String drawCount;
        private String fumble;
        private String goal;
        private String lostCount;
        private String matchCount;
        private String rank;
        private String score;
        private String teamId;
        private String teamImg;
        private String teamName;
        private String winCount;

        public String getDrawCount() {
            return drawCount;
        }

        public String getFumble() {
            return fumble;
        }

        public String getGoal() {
            return goal;
        }

        public String getLostCount() {
            return lostCount;
        }

        public String getMatchCount() {
            return matchCount;
        }

        public String getRank() {
            return rank;
        }

        public String getScore() {
            return score;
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

        public String getWinCount() {
            return winCount;
        }
    }
}
