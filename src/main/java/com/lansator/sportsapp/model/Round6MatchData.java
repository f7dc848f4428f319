/*
 * Holds one match row for Round6MatchRecord's list: scores at 90 minutes and at half time, red
 * cards, league, time, odds, and team ids and names for the H and A sides. Values are stored
 * exactly as set, with no consistency checks between them.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class Round6MatchData {

	private int ARedCard;
	private int AScore90;
	private int HRedCard;
	private int HScore90;
	private int HalfAScore;
	/**
	 * Half-time scores are independent of the 90-minute scores, and nothing checks that a half
	 * score does not exceed the full one.
	 */
	private int HalfHScore;
	private boolean IsNF;
	private String LeagueName;
	private int MatchId;
	private Date MatchTime;
	private String Odds;
	private int OddsResult;
	/**
	 * Team ids are long here while MatchId is int. Round8MatchData uses int for its team ids, so
	 * copying between the two needs a cast.
	 */
	private long TeamAId;
	private String TeamAName;
	private long TeamHId;
	private String TeamHName;

	public int getARedCard() {
		return ARedCard;
	}

	public int getAScore90() {
		return AScore90;
	}

	public int getHRedCard() {
		return HRedCard;
	}

	public int getHScore90() {
		return HScore90;
	}

	public int getHalfAScore() {
		return HalfAScore;
	}

	public int getHalfHScore() {
		return HalfHScore;
	}

	/**
	 * Named getIsNF rather than isNF, so bean introspection sees the property as isNF.
	 */
	public boolean getIsNF() {
		return IsNF;
	}

	public String getLeagueName() {
		return LeagueName;
	}

	public int getMatchId() {
		return MatchId;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it also changes this object.
	 */
	public Date getMatchTime() {
		return MatchTime;
	}

	public String getOdds() {
		return Odds;
	}

	public int getOddsResult() {
		return OddsResult;
	}

	public long getTeamAId() {
		return TeamAId;
	}

	public String getTeamAName() {
		return TeamAName;
	}

	public long getTeamHId() {
		return TeamHId;
	}

	public String getTeamHName() {
		return TeamHName;
	}

	public void setARedCard(int ARedCard) {
		this.ARedCard = ARedCard;
	}

	public void setAScore90(int AScore90) {
		this.AScore90 = AScore90;
	}

	public void setHRedCard(int HRedCard) {
		this.HRedCard = HRedCard;
	}

	public void setHScore90(int HScore90) {
		this.HScore90 = HScore90;
	}

	public void setHalfAScore(int halfAScore) {
		this.HalfAScore = halfAScore;
	}

	public void setHalfHScore(int halfHScore) {
		this.HalfHScore = halfHScore;
	}

	public void setIsNF(boolean isNF) {
		IsNF = isNF;
	}

	public void setLeagueName(String leagueName) {
		LeagueName = leagueName;
	}

	public void setMatchId(int matchId) {
		MatchId = matchId;
	}

	public void setMatchTime(Date matchTime) {
		MatchTime = matchTime;
	}

	public void setOdds(String odds) {
		Odds = odds;
	}

	public void setOddsResult(int oddsResult) {
		OddsResult = oddsResult;
	}

	public void setTeamAId(long teamAId) {
		TeamAId = teamAId;
	}

	public void setTeamAName(String teamAName) {
		TeamAName = teamAName;
	}

	public void setTeamHId(long teamHId) {
		TeamHId = teamHId;
	}

	public void setTeamHName(String teamHName) {
		TeamHName = teamHName;
	}

}
