/*
 * Describes one news column as a row of the NewsModules table; every field is bound to a column by
 * ORM annotations and exposed through plain accessors. _id is the local key reached through getOID
 * and setOID, while Id holds the value stored in column mid. selected and orderId are public, so
 * they can be changed directly as well as through their setters.
 */
package com.lansator.sportsapp.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

/**
 * 服务端新闻栏目的Model
 */
@Table(name = "NewsModules")
public class NewsModules {

	@Column(name = "_id")
	@Id
	private int _id;
	@Column(name = "mid")
	private int Id;
	@Column(name = "ftype")
	private int FTYPE;
	@Column(name = "fitemid")
	private int FITEMID;
	/**
	 * length = 20 is passed to the ORM for the fname column.
	 */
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
	/**
	 * Public, so code may write it without setSelected.
	 */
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

	public void setId(int id) {
		this.Id = id;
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
