/*
 * Aggregates statistics over a list of Round6MatchData rows: win, draw and total counts, integer
 * rates, average scores and win odds for the H and A sides, plus BigBall and SmallBall counts.
 * Every value is stored as given, and none is computed from the match list or from the other
 * fields. Counts, rates and the list can therefore disagree unless whoever fills the object keeps
 * them aligned.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class Round6MatchRecord {

	private double AvgDiffScore;
	private double AvgHalfScore;
	private double AvgScore;
	private int BigBall;
	private int DrawCount;
	/**
	 * Rates are ints while averages and odds are doubles, so a rate holds no fraction; a value
	 * such as 33.33 must be rounded or truncated before setDrawRate.
	 */
	private int DrawRate;
	private List<Round6MatchData> Round6Matches;
	private int SmallBall;
	private int TeamATotalWinCount;
	private int TeamAWinCount;
	private double TeamAWinOdds;
	private int TeamAWinRate;
	private int TeamHTotalWinCount;
	private int TeamHWinCount;
	private double TeamHWinOdds;
	private int TeamHWinRate;
	private int TotalDrawCount;
	private int TotalMatchCount;

	public double getAvgDiffScore() {
		return AvgDiffScore;
	}

	public double getAvgHalfScore() {
		return AvgHalfScore;
	}

	public double getAvgScore() {
		return AvgScore;
	}

	public int getBigBall() {
		return BigBall;
	}

	public int getDrawCount() {
		return DrawCount;
	}

	public int getDrawRate() {
		return DrawRate;
	}

	/**
	 * On first read with a null field, creates and keeps an empty list, so callers can add rows to
	 * it directly. The list size is not tied to TotalMatchCount.
	 */
	public List<Round6MatchData> getRound6Matches() {
		if (Round6Matches == null) {
			Round6Matches = new ArrayList<Round6MatchData>();
		}
		return Round6Matches;
	}

	public int getSmallBall() {
		return SmallBall;
	}

	public int getTeamATotalWinCount() {
		return TeamATotalWinCount;
	}

	public int getTeamAWinCount() {
		return TeamAWinCount;
	}

	public double getTeamAWinOdds() {
		return TeamAWinOdds;
	}

	public int getTeamAWinRate() {
		return TeamAWinRate;
	}

	public int getTeamHTotalWinCount() {
		return TeamHTotalWinCount;
	}

	public int getTeamHWinCount() {
		return TeamHWinCount;
	}

	public double getTeamHWinOdds() {
		return TeamHWinOdds;
	}

	public int getTeamHWinRate() {
		return TeamHWinRate;
	}

	public int getTotalDrawCount() {
		return TotalDrawCount;
	}

	public int getTotalMatchCount() {
		return TotalMatchCount;
	}

	public void setAvgDiffScore(double avgDiffScore) {
		AvgDiffScore = avgDiffScore;
	}

	public void setAvgHalfScore(double avgHalfScore) {
		AvgHalfScore = avgHalfScore;
	}

	public void setAvgScore(double avgScore) {
		AvgScore = avgScore;
	}

	public void setBigBall(int bigBall) {
		BigBall = bigBall;
	}

	public void setDrawCount(int drawCount) {
		DrawCount = drawCount;
	}

	public void setDrawRate(int drawRate) {
		DrawRate = drawRate;
	}

	/**
	 * Keeps the caller's list reference without copying it; null restores the lazy empty-list path
	 * on the next getRound6Matches call.
	 */
	public void setRound6Matches(List<Round6MatchData> round6Matches) {
		Round6Matches = round6Matches;
	}

	public void setSmallBall(int smallBall) {
		SmallBall = smallBall;
	}

	public void setTeamATotalWinCount(int teamATotalWinCount) {
		TeamATotalWinCount = teamATotalWinCount;
	}

	public void setTeamAWinCount(int teamAWinCount) {
		TeamAWinCount = teamAWinCount;
	}

	public void setTeamAWinOdds(double teamAWinOdds) {
		TeamAWinOdds = teamAWinOdds;
	}

	public void setTeamAWinRate(int teamAWinRate) {
		TeamAWinRate = teamAWinRate;
	}

	public void setTeamHTotalWinCount(int teamHTotalWinCount) {
		TeamHTotalWinCount = teamHTotalWinCount;
	}

	/**
	 * Changing a count does not update its rate: setting TeamHWinCount to 3 with TotalMatchCount 6
	 * leaves TeamHWinRate at its previous value.
	 */
	public void setTeamHWinCount(int teamHWinCount) {
		TeamHWinCount = teamHWinCount;
	}

	public void setTeamHWinOdds(double teamHWinOdds) {
		TeamHWinOdds = teamHWinOdds;
	}

	public void setTeamHWinRate(int teamHWinRate) {
		TeamHWinRate = teamHWinRate;
	}

	public void setTotalDrawCount(int totalDrawCount) {
		TotalDrawCount = totalDrawCount;
	}

	public void setTotalMatchCount(int totalMatchCount) {
		TotalMatchCount = totalMatchCount;
	}
}
