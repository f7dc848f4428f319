/*
 * Read-only record for one day's hot spot: a day label, analysis text, and two nested lists, one
 * of expert entries and one of match entries. No code here assigns any field, so every getter
 * returns null unless the instance was populated from outside this class.
 */
package com.lansator.sportsapp.model.financial;

import java.util.List;

public class DayHotSpot {
    private String dayOfWeek;
    private List<ExpertListEntity> expertList;
    private String matchAnalysis;
    private List<MatchListEntity> matchList;

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public List<ExpertListEntity> getExpertList() {
        return expertList;
    }

    public String getMatchAnalysis() {
        return matchAnalysis;
    }

    public List<MatchListEntity> getMatchList() {
        return matchList;
    }

    /**
     * Identifies an expert by id, image and name. All three are strings, including the id.
     */
    public static class ExpertListEntity {
        private String expertId;
        private String expertImg;
        private String expertName;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertImg() {
            return expertImg;
        }

        public String getExpertName() {
            return expertName;
        }
    }

    public static class MatchListEntity {
        private String league;
        private String matchAgainst;
        private String matchTime;

        public String getLeague() {
            return league;
        }

        public String getMatchAgainst() {
            return matchAgainst;
        }

        public String getMatchTime() {
            return matchTime;
        }
    }
}
