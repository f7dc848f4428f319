/*
 * Match header data: paired A and H fields for image, score and team, plus league, matchTime,
 * gameTimeRun, rp and a tab list. Scores are strings, so comparing or adding them needs parsing
 * first.
 */
package com.lansator.bst.model.master;

import java.util.List;

public class MasterMatchInfo {
    /**
     * Field names start with a capital letter and the getters, such as getAImg, follow them, so
     * renaming a field means renaming its getter too.
     */
    private String AImg;
    private String AScore;
    private String ATeam;
    private String HImg;
    private String HScore;
    private String HTeam;
    private String gameTimeRun;
    private String league;
    private String matchTime;
    private String rp;
    private List<TabItem> tab;

    public String getAImg() {
        return AImg;
    }

    public String getAScore() {
        return AScore;
    }

    public String getATeam() {
        return ATeam;
    }

    public String getHImg() {
        return HImg;
    }

    public String getHScore() {
        return HScore;
    }

    public String getHTeam() {
        return HTeam;
    }

    public String getGameTimeRun() {
        return gameTimeRun;
    }

    public String getLeague() {
        return league;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getRp() {
        return rp;
    }

    public List<TabItem> getTab() {
        return tab;
    }

    /**
     * Tab entry with id, name and a show flag. show is primitive, so an unset flag reads false,
     * which a caller filtering on isShow cannot tell from an explicit false.
     */
    public static class TabItem {
        private String id;
        private String name;
        private boolean show;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isShow() {
            return show;
        }
    }
}
