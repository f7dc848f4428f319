/*
 * Plain holder for one item with id, title, image, URL, width and height. Unlike AdItem it is not
 * Serializable and has no type or description fields.
 */
package com.lansator.sportsapp.model;

public class AdvertiseItem {
	/**
	 * Id has a getter but no setter in this class.
	 */
	private String Id;
	private String FTITLE;
	private String FIMG;
	private String FURL;
	private int FWIDTH;
	private int FHEIGHT;
	
	public int getFHEIGHT() {
		return FHEIGHT;
	}
	public String getFIMG() {
		return FIMG;
	}
	public String getFTITLE() {
		return FTITLE;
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
