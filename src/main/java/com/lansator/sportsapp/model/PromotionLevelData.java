/*
 * Pairs a level label with two match results, MatchA and MatchB, each a PromotionMatchData. All
 * three stay null until they are set.
 */
package com.lansator.sportsapp.model;

public class PromotionLevelData {

	public String getLevel() {
		return Level;
	}

	public PromotionMatchData getMatchA() {
		return MatchA;
	}

	public PromotionMatchData getMatchB() {
		return MatchB;
	}

	public void setLevel(String level) {
		Level = level;
	}

	public void setMatchA(PromotionMatchData matchA) {
		MatchA = matchA;
	}

	public void setMatchB(PromotionMatchData matchB) {
		MatchB = matchB;
	}

	private String Level;
	private PromotionMatchData MatchA, MatchB;

}
