/*
 * Holds the data for one match: the two team names, a score and a total score. All are strings
 * stored exactly as given, with no parsing or checks, and each is null until set.
 */
package com.lansator.sportsapp.model;

public class PromotionMatchData {

	public String getScore() {
		return Score;
	}

	public String getTeamAName() {
		return TeamAName;
	}

	public String getTeamHName() {
		return TeamHName;
	}

	public String getTotalScore() {
		return TotalScore;
	}

	public void setScore(String score) {
		Score = score;
	}

	public void setTeamAName(String teamAName) {
		TeamAName = teamAName;
	}

	public void setTeamHName(String teamHName) {
		TeamHName = teamHName;
	}

	public void setTotalScore(String totalScore) {
		TotalScore = totalScore;
	}

	private String TeamAName, TeamHName;
	private String Score;
	private String TotalScore;

}
