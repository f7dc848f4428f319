/*
 * Plain holder for a feedback submission: contact mobile, email and QQ number, the message text, a
 * version string and an int APP code. Each field has one getter and one setter, with no checks.
 */
package com.lansator.sportsapp.model;

public class Feedback {
	private String MOBILE;
	private String EMAIL;
	private String QQ;
	private String MSG;
	private String VERSION;
	private int APP;
	
	public String getEMAIL() {
		return EMAIL;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public String getMSG() {
		return MSG;
	}
	public String getQQ() {
		return QQ;
	}
	public String getVERSION() {
		return VERSION;
	}
	public int getAPP() {
		return APP;
	}
	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	public void setMSG(String mSG) {
		MSG = mSG;
	}
	public void setQQ(String qQ) {
		QQ = qQ;
	}
	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}
	public void setAPP(int aPP) {
		APP = aPP;
	}
	
	
	
}
