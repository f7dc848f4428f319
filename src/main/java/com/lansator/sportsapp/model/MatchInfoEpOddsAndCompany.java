/*
 * Groups a list of company odds entries with a list of odds rows. Each getter creates and keeps an
 * empty ArrayList on first read if none is held, so callers always get a list they can add to.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class MatchInfoEpOddsAndCompany {
	private List<MatchInfoAnOdds> matchInfoCompanyList;
	private List<MatchInfoEpOdds> matchInfoEpOddsList;

	public List<MatchInfoAnOdds> getMatchInfoCompanyList() {
		if (null == matchInfoCompanyList) {
			matchInfoCompanyList = new ArrayList<MatchInfoAnOdds>();
		}
		return matchInfoCompanyList;
	}

	public List<MatchInfoEpOdds> getMatchInfoEpOddsList() {
		if (null == matchInfoEpOddsList) {
			matchInfoEpOddsList = new ArrayList<MatchInfoEpOdds>();
		}
		return matchInfoEpOddsList;
	}

	/**
	 * Stores the given list reference as is; passing null makes the next getter call replace it
	 * with a new empty list.
	 */
	public void setMatchInfoCompanyList(List<MatchInfoAnOdds> matchCompanySources) {
		this.matchInfoCompanyList = matchCompanySources;
	}

	public void setMatchInfoEpOddsList(List<MatchInfoEpOdds> matchIfoEpOdds) {
		this.matchInfoEpOddsList = matchIfoEpOdds;
	}
}
