/*
 * Carries the same columns, accessors and public fields as NewsModules but is mapped to the
 * NewsModulesBst table, so the two kinds of record are stored apart. _id is the local key behind
 * getOID and setOID. Id is stored in column mid.
 */
package com.lansator.sportsapp.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

/**
 * The table name is the only mapping that differs from NewsModules.
 */
@Table(name = "NewsModulesBst")
public class NewsModulesBst {

	@Column(name = "_id")
	@Id
	private int _id;
	@Column(name = "mid")
	private int Id;
	@Column(name = "ftype")
	private int FTYPE;
	@Column(name = "fitemid")
	private int FITEMID;
	@Column(name = "fname", length = 20)
	private String FNAME;
	@Column(name = "fstyle")
	private int FSTYLE;
	@Column(name = "fisfixed")
	private int FISFIXED;
	/**
	 * The column name fusdefault differs from the field name; the annotation decides what is
	 * stored.
	 */
	@Column(name = "fusdefault")
	private int FISDEFAULT;
	@Column(name = "selected")
	public int selected;
	@Column(name = "orderid")
	public int orderId;

	public int getFISDEFAULT() {
		return FISDEFAULT;
	}

	public int getFISFIXED() {
		return FISFIXED;
	}

	public int getFITEMID() {
		return FITEMID;
	}

	public String getFNAME() {
		return FNAME;
	}

	public int getFSTYLE() {
		return FSTYLE;
	}

	public int getFTYPE() {
		return FTYPE;
	}

	public int getId() {
		return Id;
	}

	public int getOID() {
		return _id;
	}

	public int getOrderId() {
		return orderId;
	}

	/**
	 * Boxes the int into an Integer, so the result is never null.
	 */
	public Integer getSelected() {
		return selected;
	}

	public void setFISDEFAULT(int fISDEFAULT) {
		FISDEFAULT = fISDEFAULT;
	}

	public void setFISFIXED(int fISFIXED) {
		FISFIXED = fISFIXED;
	}

	public void setFITEMID(int fITEMID) {
		FITEMID = fITEMID;
	}

	public void setFNAME(String fNAME) {
		FNAME = fNAME;
	}

	public void setFSTYLE(int fSTYLE) {
		FSTYLE = fSTYLE;
	}

	public void setFTYPE(int fTYPE) {
		FTYPE = fTYPE;
	}

	/**
	 * Stores into Id, which maps to column mid.
	 */
	public void setId(int mid) {
		this.Id = mid;
	}

	public void setOID(int _id) {
		this._id = _id;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
