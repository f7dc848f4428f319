/*
 * Models a page of the match list: a title, a hasNext flag and a list of match entries. Each
 * ListEntity holds one match, mostly as raw Strings from JSON. Its expert, hot-expert list and
 * attention flag can be replaced through setters. Two of its getters shorten their field to at
 * most four characters and store the shortened value back, so calling them changes the object.
 * getList has no null fallback.
 */
package com.lansator.bst.model.home.match;

import android.text.TextUtils;

import java.util.List;

/**
 * Describe: 赛事列表实体
 */

public class HomeMatchListInfo {


    /**
     * title :
     * state : 1
     * hasNext : 0
     */
    private String title;
    /**
     * A real boolean. setHasNext lets a caller override the deserialized value.
     */
    private boolean hasNext;

    private List<ListEntity> list;

    /**
     * Returns the field as stored, so it is null when the response had no list and setList was not
     * called.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        /**
         * This is a String, not a boolean. It is returned as received, with no conversion.
         */
        private String isBigLeague;
        private String fmatchrid;
        private String fleaguename;
        private String fleaguerid;
        private String fstatename;
        private String fstartdate;
        private String fstartdateStr;
        private String fstartdateShortStr;
        private String fstartdateShortDateStr;
        private String fteamhrid;
        private String fteamarid;
        private String fahalfscore;
        private String fhhalfscore;
        private String fascore;
        private String fhscore;
        private String fstateid;
        private String fteamhname;
        private String fteamaname;
        private String fhlogo;
        private String falogo;
        private String fap;
        private String fhp;
        private String fhalftime;
        private String fhalftimeStr;
        private String fconceded;
        private String fconcededRemark;
        private String fstyle;
        private String leagueImg;
        /**
         * Filled from JSON, and setAttention can change it later. The getter is named
         * isIsAttention.
         */
        private boolean isAttention;
        private String currentTime;
        private String FVSTYPE;
        private String bookTJ;
        private String imgTJ;
        private boolean hasAnalysis;
        private String imgAnalysis;
        /**
         * Filled from JSON, and setExpert can replace it. Null when neither supplies a value.
         */
        private MatchExpertEntity expert;

        private boolean hasNiu;
        private String imgNiu;


        private String gameTime;
        private String aTeamImg;
        private String hTeamImg;

        private String aRank;

        private String hRank;

        private boolean hasKa;

        private boolean hasChat;

        private boolean hasLive;


        private String imgKa;


        /**
         * Filled from JSON, or set through setHotExpertList. getHotExpertList returns it with no
         * null check.
         */
        private MatchHotExpertList hotExpertList;

        public String getFVSTYPE() {
            return FVSTYPE;
        }

        public String getIsBigLeague() {
            return isBigLeague;
        }

        public String getFmatchrid() {
            return fmatchrid;
        }

        public String getFleaguename() {
            return fleaguename;
        }

        public String getFleaguerid() {
            return fleaguerid;
        }

        public String getFstatename() {
            return fstatename;
        }

        public String getFstartdate() {
            return fstartdate;
        }

        public String getFstartdateStr() {
            return fstartdateStr;
        }

        public String getFstartdateShortStr() {
            return fstartdateShortStr;
        }

        public String getFstartdateShortDateStr() {
            return fstartdateShortDateStr;
        }

        public String getFteamhrid() {
            return fteamhrid;
        }

        public String getFteamarid() {
            return fteamarid;
        }

        public String getFahalfscore() {
            return fahalfscore;
        }

        public String getFhhalfscore() {
            return fhhalfscore;
        }

        public String getFascore() {
            return fascore;
        }

        public String getFhscore() {
            return fhscore;
        }

        public String getFstateid() {
            return fstateid;
        }

        public String getFteamhname() {
            return fteamhname;
        }

        public String getFteamaname() {
            return fteamaname;
        }

        public String getFhlogo() {
            return fhlogo;
        }

        public String getFalogo() {
            return falogo;
        }

        /**
         * Shortens the field in place to its first four characters whenever it is longer, so every
         * later read sees the shortened value. For example, "0.4567" becomes "0.45" on the first
         * call and stays that way. Null, empty, and values of four characters or fewer are
         * returned unchanged.
         */
        public String getFap() {
            if (!TextUtils.isEmpty(fap)&&fap.length()>4){
                fap = fap.substring(0,4);
            }
            return fap;
        }

        /**
         * Same in-place shortening as getFap: a value longer than four characters, such as
         * "1.2345", is stored and returned as "1.23". Null or short values are returned unchanged.
         */
        public String getFhp() {
            if (!TextUtils.isEmpty(fhp)&&fhp.length()>4){
                fhp = fhp.substring(0,4);
            }
            return fhp;
        }

        public String getFhalftime() {
            return fhalftime;
        }

        public String getFhalftimeStr() {
            return fhalftimeStr;
        }

        public String getFconceded() {
            return fconceded;
        }

        public String getFconcededRemark() {
            return fconcededRemark;
        }

        public String getFstyle() {
            return fstyle;
        }

        public String getLeagueImg() {
            return leagueImg;
        }

        /**
         * Reads the isAttention field, which setAttention can change after deserialization.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getBookTJ() {
            return bookTJ;
        }

        public String getImgTJ() {
            return imgTJ;
        }

        public boolean isHasAnalysis() {
            return hasAnalysis;
        }

        public String getImgAnalysis() {
            return imgAnalysis;
        }

        public MatchExpertEntity getExpert() {
            return expert;
        }

        public boolean isHasNiu() {
            return hasNiu;
        }

        public String getImgNiu() {
            return imgNiu;
        }

        public String getGameTime() {
            return gameTime;
        }

        public String getATeamImg() {
            return aTeamImg;
        }

        public String getHTeamImg() {
            return hTeamImg;
        }

        public boolean isHasKa() {
            return hasKa;
        }

        public String getImgKa() {
            return imgKa;
        }

        public MatchHotExpertList getHotExpertList() {
            return hotExpertList;
        }

        public void setExpert(MatchExpertEntity expert) {
            this.expert = expert;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public void setHotExpertList(MatchHotExpertList hotExpertList) {
            this.hotExpertList = hotExpertList;
        }

        public String getARank() {
            return aRank;
        }

        public String getHRank() {
            return hRank;
        }

        public boolean isHasChat() {
            return hasChat;
        }

        public boolean isHasLive() {
            return hasLive;
        }

        /**
         * Reads hasTJ, which is declared below this getter. Like the other boolean flags, it is
         * false when JSON does not supply it.
         */
        public boolean isHasTJ() {
            return hasTJ;
        }

        private boolean hasTJ;
    }

}
