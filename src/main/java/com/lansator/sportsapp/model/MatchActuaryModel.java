/*
 * Holds one match's display data as plain fields: teams, colors, images, ranks, scores, status,
 * start time and several analysis and recommendation flags. Setters store values unchanged. A few
 * getters swap a fixed placeholder in for null or an empty string, so a view can bind the result
 * directly: ranks fall back to "暂无" and all four scores, full-time and half-time, fall back to
 * "0". The other getters may return null. No method reads a field other than its own, so the order
 * in which fields are set does not matter.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

public class MatchActuaryModel {
    private String league;
    private String half;
    private String hNoLose;
    private String hWin;
    private String cp;
    private String hColor;
    private String aColor;
    private String hTeam;
    private String aTeam;
    private String hp;
    private String ap;
    private String odds;
    private String single;
    private String big;
    private String desc;
    private boolean isGetFreeAnalysis;
    private String status;
    /**
     * Plain int, so it reads 0 until setTjId is called.
     */
    private int tjId;
    private boolean hasAnalysisTj;//是否有竞彩分析
    private boolean isGetFreeTj;//是否预览分析
    private boolean hasTj;//是否有推荐
    private String ascore;
    private String hscore;
    private String hhalfscore;
    private String ahalfscore;
    private String startTime;
    private int matchId;
    
    private String himg;
    private String aimg;
    
	/**
	 * Raw rank text. Read it through getHrank or getArank, which replace a blank value with a
	 * placeholder.
	 */
	private String hrank;
	private String arank;
	
	
	private String leagueColor;
	
	
	public String getLeagueColor() {
		return leagueColor;
	}

	/**
	 * TextUtils.isEmpty is true for both null and "". So hrank = "" returns "暂无", while hrank =
	 * "3" returns "3" unchanged.
	 */
	public String getHrank() {
		return TextUtils.isEmpty(hrank) ? "暂无" : hrank;
	}

	public void setHrank(String hrank) {
		this.hrank = hrank;
	}
	
	/**
	 * Same fallback as getHrank, applied to the away-side rank field.
	 */
	public String getArank() {
		return TextUtils.isEmpty(arank) ? "暂无" : arank;
	}

	public void setArank(String arank) {
		this.arank = arank;
	}


	public String getHimg() {
		return himg;
	}

	public String getAimg() {
		return aimg;
	}

	public void setHimg(String himg) {
		this.himg = himg;
	}

	public void setAimg(String aimg) {
		this.aimg = aimg;
	}

	/**
	 * Returned as stored, with no fallback or parsing, so it may be null.
	 */
	public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * Returns "0" for null or "" so the score text is never blank, while "2" passes through. The
     * result stays a String, so a caller that needs a number must parse it.
     */
    public String getAscore() {
        return TextUtils.isEmpty(ascore) ? "0" : ascore;
    }

    public void setAscore(String ascore) {
        this.ascore = ascore;
    }

    /**
     * Same "0" fallback as getAscore, applied to the home score.
     */
    public String getHscore() {
        return TextUtils.isEmpty(hscore) ? "0" : hscore;
    }


    /**
     * Half-time scores use the same "0" fallback as full-time ones, so a view gets "0" rather than
     * null when no half-time value was set.
     */
    public String getAhalfscore() {
        return TextUtils.isEmpty(ahalfscore) ? "0" : ahalfscore;
    }

    public void setAhalfscore(String ahalfscore) {
        this.ahalfscore = ahalfscore;
    }

    public String getHhalfscore() {
        return TextUtils.isEmpty(hhalfscore) ? "0" : hhalfscore;
    }

    public void setHhalfscore(String hhalfscore) {
        this.hhalfscore = hhalfscore;
    }

    /**
     * Stores the raw value. getHscore applies the fallback on read, so passing null or "" here is
     * allowed.
     */
    public void setHscore(String hscore) {
        this.hscore = hscore;
    }

    public boolean isHasAnalysisTj() {
        return hasAnalysisTj;
    }

    public void setHasAnalysisTj(boolean hasAnalysisTj) {
        this.hasAnalysisTj = hasAnalysisTj;
    }

    public boolean isIsGetFreeTj() {
        return isGetFreeTj;
    }

    public void setIsGetFreeTj(boolean isGetFreeTj) {
        this.isGetFreeTj = isGetFreeTj;
    }

    public boolean isHasTj() {
        return hasTj;
    }

    public void setHasTj(boolean hasTj) {
        this.hasTj = hasTj;
    }

    public int getTjId() {
        return tjId;
    }

    public void setTjId(int tjId) {
        this.tjId = tjId;
    }

    /**
     * Status is free text with no fallback, unlike the scores, so this may return null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIsGetFreeAnalysis() {

        return isGetFreeAnalysis;
    }

    public void setIsGetFreeAnalysis(boolean isGetFreeAnalysis) {
        this.isGetFreeAnalysis = isGetFreeAnalysis;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getHalf() {
        return half;
    }

    public void setHalf(String half) {
        this.half = half;
    }

    public String getHNoLose() {
        return hNoLose;
    }

    public void setHNoLose(String noLose) {
        hNoLose = noLose;
    }

    public String getHWin() {
        return hWin;
    }

    public void setHWin(String win) {
        hWin = win;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getHColor() {
        return hColor;
    }

    public void setHColor(String color) {
        hColor = color;
    }

    public String getAColor() {
        return aColor;
    }

    public void setAColor(String color) {
        aColor = color;
    }

    public String getHTeam() {
        return hTeam;
    }

    public void setHTeam(String team) {
        hTeam = team;
    }

    public String getATeam() {
        return aTeam;
    }

    public void setATeam(String team) {
        aTeam = team;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    /**
     * Returned exactly as stored, with no fallback, so it may be null like most getters in this
     * class.
     */
    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }
    
    
}
