/*
 * Pairs two lists, FutureMatchData rows and Round8MatchData rows. Each is read through a getter
 * that stores a new empty list when its field is null.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class Round8MatchRecord {

	private List<FutureMatchData> FutureMatches;
	private List<Round8MatchData> Round8Matches;

	public List<FutureMatchData> getFutureMatches() {
		if (FutureMatches == null) {
			FutureMatches = new ArrayList<FutureMatchData>();
		}
		return FutureMatches;
	}

	public List<Round8MatchData> getRound8Matches() {
		if (Round8Matches == null) {
			Round8Matches = new ArrayList<Round8MatchData>();
		}
		return Round8Matches;
	}

	/**
	 * Setters keep the caller's list reference, and null brings back lazy creation on the next
	 * read.
	 */
	public void setFutureMatches(List<FutureMatchData> futureMatches) {
		FutureMatches = futureMatches;
	}

	public void setRound8Matches(List<Round8MatchData> round8Matches) {
		Round8Matches = round8Matches;
	}
}
