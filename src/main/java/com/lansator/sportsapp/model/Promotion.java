/*
 * Maps one promotion record to the Promotion table through the ORM annotations, with _id as the
 * key column and getters and setters for member, version, source, type, order, phone, app and fee
 * values.
 */
package com.lansator.sportsapp.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

@Table(name = "Promotion")
public class Promotion {

	@Column(name = "_id")
	@Id
	private int _id;
	@Column(name = "memberid")
	private String MEMBERID;
	@Column(name = "version")
	private String VERSION;
	@Column(name = "src")
	private String SRC;
	@Column(name = "type")
	private int TYPE;
	@Column(name = "orderid")
	private String ORDERID;
	@Column(name = "phoneime")
	private String PHONEIME;

	/**
	 * APP starts at 1 and PAYFEE at 0, so a new object carries these values unless a setter
	 * changes them.
	 */
	@Column(name = "app")
	private int APP = 1;
	/**
	 * PAYFEE is mapped to the column named payee, so queries on the table must use that column
	 * name.
	 */
	@Column(name = "payee")
	private double PAYFEE = 0d;

	public int getAPP() {
		return APP;
	}

	/**
	 * getId and setId read and write the _id key field.
	 */
	public int getId() {
		return _id;
	}

	public String getMEMBERID() {
		return MEMBERID;
	}

	public String getORDERID() {
		return ORDERID;
	}

	public double getPAYFEE() {
		return PAYFEE;
	}

	public String getPHONEIME() {
		return PHONEIME;
	}

	public String getSRC() {
		return SRC;
	}

	public int getTYPE() {
		return TYPE;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setAPP(int aPP) {
		APP = aPP;
	}

	public void setId(int _id) {
		this._id = _id;
	}

	public void setMEMBERID(String mEMBERID) {
		MEMBERID = mEMBERID;
	}

	public void setORDERID(String oRDERID) {
		ORDERID = oRDERID;
	}

	public void setPAYFEE(double pAYFEE) {
		PAYFEE = pAYFEE;
	}

	public void setPHONEIME(String pHONEIME) {
		PHONEIME = pHONEIME;
	}

	public void setSRC(String sRC) {
		SRC = sRC;
	}

	public void setTYPE(int tYPE) {
		TYPE = tYPE;
	}

	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}

}
