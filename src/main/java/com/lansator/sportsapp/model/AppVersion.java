/*
 * Holder for version data: file size, force-upgrade flag, publish date, remark, URL and version
 * string, each with a getter and setter.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class AppVersion {
	
	/**
	 * FILESIZE and VERSION are kept as strings, so this class does no numeric comparison on them.
	 */
	private String FILESIZE;
    /**
     * An int flag whose values this class does not interpret.
     */
    private int ISFORCEUPGRADE;
    private Date PUBLISHDATE;
    private String REMARK;
    private String URL;
    private String VERSION;
    
	public String getFILESIZE() {
		return FILESIZE;
	}
	public int getISFORCEUPGRADE() {
		return ISFORCEUPGRADE;
	}
	public Date getPUBLISHDATE() {
		return PUBLISHDATE;
	}
	public String getREMARK() {
		return REMARK;
	}
	public String getURL() {
		return URL;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setFILESIZE(String fILESIZE) {
		FILESIZE = fILESIZE;
	}
	public void setISFORCEUPGRADE(int iSFORCEUPGRADE) {
		ISFORCEUPGRADE = iSFORCEUPGRADE;
	}
	public void setPUBLISHDATE(Date pUBLISHDATE) {
		PUBLISHDATE = pUBLISHDATE;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}
	
	

}
