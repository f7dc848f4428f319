/*
 * Plain data holder for one match event: a detail string, an int time, a string type id and a long
 * team id, each with a pass-through getter and setter.
 */
package com.lansator.sportsapp.model;

public class MatchInfoEvent {

	private String FEVENTDETAIL;
	private int FEVENTTIME;
	private String FEVENTTYPEID;
	private long FTEAMRID;

	public String getFEVENTDETAIL() {

		return FEVENTDETAIL;
	}

	public int getFEVENTTIME() {
		return FEVENTTIME;
	}

	public String getFEVENTTYPEID() {
		return FEVENTTYPEID;
	}

	public long getFTEAMRID() {
		return FTEAMRID;
	}

	public void setFEVENTDETAIL(String fEVENTDETAIL) {
		FEVENTDETAIL = fEVENTDETAIL;
	}

	public void setFEVENTTIME(int fEVENTTIME) {
		FEVENTTIME = fEVENTTIME;
	}

	public void setFEVENTTYPEID(String fEVENTTYPEID) {
		FEVENTTYPEID = fEVENTTYPEID;
	}

	public void setFTEAMRID(long fTEAMRID) {
		FTEAMRID = fTEAMRID;
	}
}
