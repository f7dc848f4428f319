/*
 * Serializable address entry holding an id, member id, two phone fields, name, address text,
 * postal code, region id and region name, and a default flag, plus a local isChecked selection
 * flag. Every field has a plain getter and setter, and no method checks or converts any value.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class Address implements Serializable{

	/**
	 * A fixed version id keeps serialized copies readable across compatible class changes.
	 */
	private static final long serialVersionUID = 7507929259658844366L;
	
	private int Id;
	private String FMEMBERID;
	private String FTEL;
	private String FMOBILE;
	private String FNAME;
	private String FADDRESS;
	private String FPOSTALCODE;
	private int FREGIONID;
	private String FSHIPPINGREGION;
	/**
	 * FISDEFAULT is an int rather than a boolean, and this class gives no meaning to its values.
	 */
	private int FISDEFAULT;
	
	/**
	 * Starts false on each new instance, and it is serialized with the other fields because it is
	 * not transient.
	 */
	private boolean isChecked = false;

	public String getFADDRESS() {
		return FADDRESS;
	}

	public int getFISDEFAULT() {
		return FISDEFAULT;
	}

	public String getFMEMBERID() {
		return FMEMBERID;
	}

	public String getFMOBILE() {
		return FMOBILE;
	}

	public String getFNAME() {
		return FNAME;
	}

	public String getFPOSTALCODE() {
		return FPOSTALCODE;
	}

	public int getFREGIONID() {
		return FREGIONID;
	}

	public String getFSHIPPINGREGION() {
		return FSHIPPINGREGION;
	}

	public String getFTEL() {
		return FTEL;
	}

	public int getId() {
		return Id;
	}

	public void setFADDRESS(String fADDRESS) {
		FADDRESS = fADDRESS;
	}

	public void setFISDEFAULT(int fISDEFAULT) {
		FISDEFAULT = fISDEFAULT;
	}

	public void setFMEMBERID(String fMEMBERID) {
		FMEMBERID = fMEMBERID;
	}

	public void setFMOBILE(String fMOBILE) {
		FMOBILE = fMOBILE;
	}

	public void setFNAME(String fNAME) {
		FNAME = fNAME;
	}

	public void setFPOSTALCODE(String fPOSTALCODE) {
		FPOSTALCODE = fPOSTALCODE;
	}

	public void setFREGIONID(int fREGIONID) {
		FREGIONID = fREGIONID;
	}

	public void setFSHIPPINGREGION(String fSHIPPINGREGION) {
		FSHIPPINGREGION = fSHIPPINGREGION;
	}

	public void setFTEL(String fTEL) {
		FTEL = fTEL;
	}

	public void setId(int id) {
		Id = id;
	}

	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
}
