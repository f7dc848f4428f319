/*
 * Plain data holder for one company's odds entry: a company name, two int ids, an opening and a
 * current odds string, and a selection flag. It has no logic; every getter returns its field
 * exactly as the matching setter stored it.
 */
package com.lansator.sportsapp.model;

public class MatchInfoAnOdds {
	private String FCOMPANYNAME;
	private int FODDCOMPANYID;
	private int FORDERID;
	private String firstOdds;
	private String nowOdds;

	/**
	 * Starts false on each new instance and changes only through setIsSelected.
	 */
	private boolean isSelected = false; // 是否选中

	public String getFCOMPANYNAME() {
		return FCOMPANYNAME;
	}

	public int getFODDCOMPANYID() {
		return FODDCOMPANYID;
	}

	public int getFORDERID() {
		return FORDERID;
	}

	public String getFirstOdds() {
		return firstOdds;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public String getNowOdds() {
		return nowOdds;
	}

	public void setFCOMPANYNAME(String fCOMPANYNAME) {
		FCOMPANYNAME = fCOMPANYNAME;
	}

	public void setFODDCOMPANYID(int fODDCOMPANYID) {
		FODDCOMPANYID = fODDCOMPANYID;
	}

	public void setFORDERID(int fORDERID) {
		FORDERID = fORDERID;
	}

	public void setFirstOdds(String firstOdds) {
		this.firstOdds = firstOdds;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setNowOdds(String nowOdds) {
		this.nowOdds = nowOdds;
	}

}
