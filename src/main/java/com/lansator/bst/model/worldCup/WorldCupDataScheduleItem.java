/*
 * Carries one match of the schedule as decoded: teams, scores, league, start date with several
 * companion text fields, and feature flags with their image fields. Nothing is computed here.
 * Every getter returns its field unchanged, so scores, ranks and dates stay text and may be null.
 */
package com.lansator.bst.model.worldCup;

/**
 * 世界杯赛程数据
 */

public class WorldCupDataScheduleItem {

    /**
     * All-caps field name; under name-based mapping the JSON key must match this exact spelling.
     */
    private String FVSTYPE;

    /** 客队排名*/
    private String aRank;

    /** 客队队伍图片*/
    private String aTeamImg;

    private String bookTJ;

    /** 当前时间 */
    private String currentTime;

    /** 专家信息*/
    private Object expert;

    /** 半场客队分数*/
    private String fahalfscore;

    /** 客队图标*/
    private String falogo;

    /**
     * fap and fhp follow the fa/fh prefix split seen in falogo and fhlogo, which the comments mark
     * as away and home.
     */
    private String fap;
    /**
     * The score is kept as text and pairs with fhscore. Parse it before comparing, because as
     * strings "10" ranks below "9".
     */
    private String fascore;

    /** 让球*/
    private String fconceded;
    /**
     * Text kept apart from the fconceded value itself.
     */
    private String fconcededRemark;

    private String fhalftime;
    private String fhalftimeStr;
    /**
     * Pairs with fahalfscore above under the same fa/fh split.
     */
    private String fhhalfscore;

    /** 主队图标*/
    private String fhlogo;

    private String fhp;
    private String fhscore;

    private String fleaguename;
    private String fleaguerid;

    /** 比赛id*/
    private String fmatchrid;

    /** 日期*/
    private String fstartdate;
    /**
     * Three text companions of fstartdate; none is derived from it here, so they are only as
     * consistent as the data that came with them.
     */
    private String fstartdateShortDateStr;
    private String fstartdateShortStr;
    private String fstartdateStr;

    /** 赛事状态*/
    private String fstateid;
    private String fstatename;
    private String fstyle;

    /**
     * fteama* and fteamh* split teams by the a/h letter, matching aRank/hRank and
     * aTeamImg/hTeamImg, which the comments mark as away and home.
     */
    private String fteamaname;
    private String fteamarid;

    private String fteamhname;
    private String fteamhrid;

    /** 比赛时间*/
    private String gameTime;

    /** 主队排名*/
    private String hRank;

    /** 主队图片*/
    private String hTeamImg;
    /**
     * Each has-flag matches an img field by suffix (Analysis, Ka, Niu, TJ). No check ties a true
     * flag to a non-null image, and hasChat and hasLive have no image field.
     */
    private boolean hasAnalysis;
    private boolean hasChat;
    private boolean hasKa;
    private boolean hasLive;
    private boolean hasNiu;
    private boolean hasTJ;

    /** 比赛分析标签图片*/
    private String imgAnalysis;

    private String imgKa;

    private String imgNiu;
    private String imgTJ;

    /**
     * The boolean getters for these are named isIsAttention and isIsAttentionLeague, so the prefix
     * appears twice.
     */
    private boolean isAttention;
    private boolean isAttentionLeague;
    /**
     * isBigLeague is text, not a boolean, unlike the two flags above it.
     */
    private String isBigLeague;
    /**
     * Typed Object like expert, so its runtime type depends on the decoder; check it before
     * casting.
     */
    private Object leagueImg;

    /**
     * Getter named getARank for field aRank; getHRank, getATeamImg and getHTeamImg follow the same
     * pattern.
     */
    public String getARank() {
        return aRank;
    }

    public String getATeamImg() {
        return aTeamImg;
    }

    public String getBookTJ() {
        return bookTJ;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public Object getExpert() {
        return expert;
    }

    public String getFVSTYPE() {
        return FVSTYPE;
    }

    public String getFahalfscore() {
        return fahalfscore;
    }

    public String getFalogo() {
        return falogo;
    }

    public String getFap() {
        return fap;
    }

    public String getFascore() {
        return fascore;
    }

    public String getFconceded() {
        return fconceded;
    }

    public String getFconcededRemark() {
        return fconcededRemark;
    }

    public String getFhalftime() {
        return fhalftime;
    }

    public String getFhalftimeStr() {
        return fhalftimeStr;
    }

    public String getFhhalfscore() {
        return fhhalfscore;
    }

    public String getFhlogo() {
        return fhlogo;
    }

    public String getFhp() {
        return fhp;
    }

    public String getFhscore() {
        return fhscore;
    }

    public String getFleaguename() {
        return fleaguename;
    }

    public String getFleaguerid() {
        return fleaguerid;
    }

    public String getFmatchrid() {
        return fmatchrid;
    }

    public String getFstartdate() {
        return fstartdate;
    }

    public String getFstartdateShortDateStr() {
        return fstartdateShortDateStr;
    }

    public String getFstartdateShortStr() {
        return fstartdateShortStr;
    }

    public String getFstartdateStr() {
        return fstartdateStr;
    }

    public String getFstateid() {
        return fstateid;
    }

    public String getFstatename() {
        return fstatename;
    }

    public String getFstyle() {
        return fstyle;
    }

    public String getFteamaname() {
        return fteamaname;
    }

    public String getFteamarid() {
        return fteamarid;
    }

    public String getFteamhname() {
        return fteamhname;
    }

    public String getFteamhrid() {
        return fteamhrid;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getHRank() {
        return hRank;
    }

    public String getHTeamImg() {
        return hTeamImg;
    }

    public String getImgAnalysis() {
        return imgAnalysis;
    }

    public String getImgKa() {
        return imgKa;
    }

    public String getImgNiu() {
        return imgNiu;
    }

    public String getImgTJ() {
        return imgTJ;
    }

    public String getIsBigLeague() {
        return isBigLeague;
    }

    public Object getLeagueImg() {
        return leagueImg;
    }

    public boolean isHasAnalysis() {
        return hasAnalysis;
    }

    public boolean isHasChat() {
        return hasChat;
    }

    public boolean isHasKa() {
        return hasKa;
    }

    public boolean isHasLive() {
        return hasLive;
    }

    public boolean isHasNiu() {
        return hasNiu;
    }

    public boolean isHasTJ() {
        return hasTJ;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isIsAttentionLeague() {
        return isAttentionLeague;
    }
}
