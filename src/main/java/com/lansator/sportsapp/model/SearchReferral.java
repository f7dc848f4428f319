/*
 * Holds five upper-case fields, read and written through matching getters and setters.
 */
package com.lansator.sportsapp.model;

public class SearchReferral {

	private String FNAME;
	/**
	 * FTYPE and FISDEFAULT are plain ints, and no range or allowed values are enforced.
	 */
	private int FTYPE;
	private String FURL2;
	private String FIMAGEURL;
	private int FISDEFAULT;

	public String getFIMAGEURL() {
		return FIMAGEURL;
	}

	public int getFISDEFAULT() {
		return FISDEFAULT;
	}

	public String getFNAME() {
		return FNAME;
	}

	public int getFTYPE() {
		return FTYPE;
	}

	public String getFURL2() {
		return FURL2;
	}

	/**
	 * this. is required because each parameter has the same name as its field.
	 */
	public void setFIMAGEURL(String FIMAGEURL) {
		this.FIMAGEURL = FIMAGEURL;
	}

	public void setFISDEFAULT(int FISDEFAULT) {
		this.FISDEFAULT = FISDEFAULT;
	}

	public void setFNAME(String FNAME) {
		this.FNAME = FNAME;
	}

	public void setFTYPE(int FTYPE) {
		this.FTYPE = FTYPE;
	}

	public void setFURL2(String FURL2) {
		this.FURL2 = FURL2;
	}
}
