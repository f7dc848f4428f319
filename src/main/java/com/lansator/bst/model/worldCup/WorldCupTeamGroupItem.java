/*
 * A group name together with its list of teams, each team carrying its table values. Every value
 * in TeamItem is a string, so sorting or adding them means parsing first. rank is the only value
 * with a setter, so code can assign ranks itself while every other value stays as filled.
 */
package com.lansator.bst.model.worldCup;

import java.util.List;

public class WorldCupTeamGroupItem {
    private String group;
    private List<TeamItem> team;

    public String getGroup() {
        return group;
    }

    /**
     * The stored team list itself is returned, so sorting it in place reorders this group.
     */
    public List<TeamItem> getTeam() {
        return team;
    }

    /**
     * The table counts for one team: draw, fumble, goal, lose, match, score and win, plus its id,
     * image and name.
     */
    public static class TeamItem {
        private String draw;
        private String fumble;
        private String goal;
        private String id;
        private String img;
        private String lose;
        private String match;
        private String name;
        private String rank;
        private String score;
        private String win;

        public String getDraw() {
            return draw;
        }

        public String getFumble() {
            return fumble;
        }

        public String getGoal() {
            return goal;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLose() {
            return lose;
        }

        public String getMatch() {
            return match;
        }

        public String getName() {
            return name;
        }

        public String getRank() {
            return rank;
        }

        /**
         * Because rank is a string, a computed position has to be turned into text before it is
         * set.
         */
        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getScore() {
            return score;
        }

        public String getWin() {
            return win;
        }
    }
}
