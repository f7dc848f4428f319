/*
 * Serializable record of one item with id, type, description, image, title, URL, width and height,
 * read through getters. Id, FTYPE and FDESC have getters but no setters in this class.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class AdItem implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after class changes that stay
	 * compatible.
	 */
	private static final long serialVersionUID = -78409400106907611L;
	private String Id;
	private String FTYPE;
	private String FDESC;
	private String FIMG;
	private String FTITLE;
	private String FURL;
	private int FWIDTH;
	private int FHEIGHT;

	public String getFDESC() {
		return FDESC;
	}

	public int getFHEIGHT() {
		return FHEIGHT;
	}

	public String getFIMG() {
		return FIMG;
	}

	public String getFTITLE() {
		return FTITLE;
	}

	public String getFTYPE() {
		return FTYPE;
	}

	public String getFURL() {
		return FURL;
	}

	public int getFWIDTH() {
		return FWIDTH;
	}

	public String getId() {
		return Id;
	}

	public void setFHEIGHT(int fHEIGHT) {
		FHEIGHT = fHEIGHT;
	}

	public void setFIMG(String fIMG) {
		FIMG = fIMG;
	}

	public void setFTITLE(String fTITLE) {
		FTITLE = fTITLE;
	}

	public void setFURL(String fURL) {
		FURL = fURL;
	}

	public void setFWIDTH(int fWIDTH) {
		FWIDTH = fWIDTH;
	}

}
