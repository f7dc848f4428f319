/*
 * Holds one odds record as private fields behind matching getters and setters. Values are stored
 * and returned exactly as given, with no checks or derived values.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class NewOdds {

	/**
	 * Starts at 1 rather than 0, so an instance whose order is never set reports 1.
	 */
	private int FORDERID = 1;
	/**
	 * Read and written through getFODDCOMPANYID and setFODDCOMPANYID, whose names differ from this
	 * field's.
	 */
	private int FODDCOMPANYRID;
	/**
	 * Kept as a byte, so a setter argument outside -128..127 must already be narrowed by the
	 * caller.
	 */
	private byte FISFIRST;
	private String FRQID;
	private String FCOMPANYNAME;
	private String FHP;
	private String FAP;
	private String FVSTYPE;
	private Date FPTIME;

	public String getFAP() {
		return FAP;
	}

	public String getFCOMPANYNAME() {
		return FCOMPANYNAME;
	}

	public String getFHP() {
		return FHP;
	}

	public byte getFISFIRST() {
		return FISFIRST;
	}

	public int getFODDCOMPANYID() {
		return FODDCOMPANYRID;
	}

	public int getFORDERID() {
		return FORDERID;
	}

	public Date getFPTIME() {
		return FPTIME;
	}

	public String getFRQID() {
		return FRQID;
	}

	public String getFVSTYPE() {
		return FVSTYPE;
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

	public void setFISFIRST(byte fISFIRST) {
		FISFIRST = fISFIRST;
	}

	public void setFODDCOMPANYID(int fODDCOMPANYID) {
		FODDCOMPANYRID = fODDCOMPANYID;
	}

	public void setFORDERID(int fORDERID) {
		FORDERID = fORDERID;
	}

	public void setFPTIME(Date fPTIME) {
		FPTIME = fPTIME;
	}

	public void setFRQID(String fRQID) {
		FRQID = fRQID;
	}

	public void setFVSTYPE(String fVSTYPE) {
		FVSTYPE = fVSTYPE;
	}

}
