/*
 * Holds one row of a league standings table: team id and name, rank, points, counts of matches,
 * wins, draws and losses, and the goal figures.
 */
package com.lansator.sportsapp.model;

public class MatchStandings {
	/**
	 * DrawCount : 4 Fumble : 12 Goal : 38 GoalDifference : -8 LoseCount : 13
	 * MatchCount : 30 Points : 26 Rank : 13 TeamId : 1741 TeamName : 卡尔卡诺
	 * WinCount : 5
	 */
	private int DrawCount;
	/**
	 * Sits next to Goal and GoalDifference, but no method relates the three; each is stored
	 * exactly as set.
	 */
	private int Fumble;
	private int Goal;
	/**
	 * Signed, so a negative value such as -8 is valid. It is never recomputed from the other
	 * counts.
	 */
	private int GoalDifference;
	private int LoseCount;
	/**
	 * Not checked against WinCount, DrawCount and LoseCount; the class accepts any combination of
	 * them.
	 */
	private int MatchCount;
	private int Points;
	private int Rank;
	/**
	 * A long, matching the long team ids kept by MatchScoresItem.
	 */
	private long TeamId;
	private String TeamName;
	private int WinCount;

	public int getDrawCount() {
		return DrawCount;
	}

	public int getFumble() {
		return Fumble;
	}

	public int getGoal() {
		return Goal;
	}

	public int getGoalDifference() {
		return GoalDifference;
	}

	public int getLoseCount() {
		return LoseCount;
	}

	public int getMatchCount() {
		return MatchCount;
	}

	public int getPoints() {
		return Points;
	}

	public int getRank() {
		return Rank;
	}

	public long getTeamId() {
		return TeamId;
	}

	public String getTeamName() {
		return TeamName;
	}

	public int getWinCount() {
		return WinCount;
	}

	public void setDrawCount(int DrawCount) {
		this.DrawCount = DrawCount;
	}

	public void setFumble(int Fumble) {
		this.Fumble = Fumble;
	}

	public void setGoal(int Goal) {
		this.Goal = Goal;
	}

	public void setGoalDifference(int GoalDifference) {
		this.GoalDifference = GoalDifference;
	}

	public void setLoseCount(int LoseCount) {
		this.LoseCount = LoseCount;
	}

	public void setMatchCount(int MatchCount) {
		this.MatchCount = MatchCount;
	}

	public void setPoints(int Points) {
		this.Points = Points;
	}

	public void setRank(int Rank) {
		this.Rank = Rank;
	}

	public void setTeamId(long TeamId) {
		this.TeamId = TeamId;
	}

	public void setTeamName(String TeamName) {
		this.TeamName = TeamName;
	}

	public void setWinCount(int WinCount) {
		this.WinCount = WinCount;
	}
}
