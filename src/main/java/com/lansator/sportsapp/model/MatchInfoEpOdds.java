/*
 * Plain data holder for one odds row: a company name, a string id, two int ids, two odds strings,
 * and a flag that marks the row as a heading instead of data. It has no logic; accessors pass
 * fields straight through.
 */
package com.lansator.sportsapp.model;

public class MatchInfoEpOdds {

	private String FCOMPANYNAME;
	private String FRQID;
	/**
	 * Read and written through getFODDCOMPANYID and setFODDCOMPANYID, whose names lack the R in
	 * this field's name.
	 */
	private int FODDCOMPANYRID;
	private int FORDERID;
	private String FAP;
	private String FHP;

	/**
	 * Defaults to false, so a row counts as data unless setIsTitle(true) is called.
	 */
	private boolean isTitle = false; // 是否是title，用于标题

	public String getFAP() {
		return FAP;
	}

	public String getFCOMPANYNAME() {
		return FCOMPANYNAME;
	}

	public String getFHP() {
		return FHP;
	}

	public int getFODDCOMPANYID() {
		return FODDCOMPANYRID;
	}

	public int getFORDERID() {
		return FORDERID;
	}

	public String getFRQID() {
		return FRQID;
	}

	public boolean getIsTitle() {
		return isTitle;
	}

	public void setFAP(String fAP) {
		FAP = fAP;
	}

	public void setFCOMPANYNAME(String fCOMPANYNAME) {
		FCOMPANYNAME = fCOMPANYNAME;
	}

	public void setFHP(String fHP) {
		FHP = fHP;
	}

	public void setFODDCOMPANYID(int fODDCOMPANYID) {
		FODDCOMPANYRID = fODDCOMPANYID;
	}

	public void setFORDERID(int fORDERID) {
		FORDERID = fORDERID;
	}

	public void setFRQID(String fRQID) {
		FRQID = fRQID;
	}

	public void setIsTitle(boolean isTitle) {
		this.isTitle = isTitle;
	}
}
