/*
 * Holds a page of money records with a next-page flag, a message and a status. Each record turns
 * its Date into display text, computed lazily or on setFDATE and cached in time.
 */
package com.lansator.sportsapp.model;

import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoneyCheckModel {

	private List<DataEntity> Data;
	private boolean HasNext;
	private String Msg;
	private int Status;

	public List<DataEntity> getData() {
		// Returns a fresh, unstored empty list when Data is null, so callers never get null.
		return Data==null?new ArrayList<DataEntity>():Data;
	}

	public boolean getHasNext() {
		return HasNext;
	}

	public String getMsg() {
		return Msg;
	}

	public int getStatus() {
		return Status;
	}

	public void setData(List<DataEntity> Data) {
		this.Data = Data;
	}

	public void setHasNext(boolean HasNext) {
		this.HasNext = HasNext;
	}

	public void setMsg(String Msg) {
		this.Msg = Msg;
	}

	public void setStatus(int Status) {
		this.Status = Status;
	}

/**
 * Not static, so each record is tied to an enclosing MoneyCheckModel instance and cannot be
 * created without one.
 */
public  class DataEntity {

		private Date FDATE;
		private String FDESC;
		private int FID;
		private int FMEMBERID;
		private String FMONEY;
		private int FSTATUS;
		private int FTYPE;
		private String time;

		public Date getFDATE() {
			return FDATE;
		}


		public String getFDESC() {
			return FDESC;
		}

		public int getFID() {
			return FID;
		}

		public int getFMEMBERID() {
			return FMEMBERID;
		}

		public String getFMONEY() {
			return FMONEY;
		}

		public int getFSTATUS() {
			return FSTATUS;
		}

		public int getFTYPE() {
			return FTYPE;
		}

		/**
		 * Formats FDATE in the device time zone only while time is still null, e.g. a Date at
		 * 09:05:03 local time gives text ending in "09:05:03". Later calls return the cached text,
		 * and a null FDATE leaves time null.
		 */
		public String getTime() {
			if(time==null){
				if(FDATE!=null){
					time=DateFormat.format("yyyy-MM-dd HH:mm:ss",FDATE).toString();
				}
			}

			return time;
		}

		public void setFDATE(Date FDATE) {
			this.FDATE = FDATE;
			if(FDATE!=null){
				// Refreshes the cached text; a null Date leaves the earlier text in place.
				time=DateFormat.format("yyyy-MM-dd HH:mm:ss",FDATE).toString();
			}
		}

		public void setFDESC(String FDESC) {
			this.FDESC = FDESC;
		}

		public void setFID(int FID) {
			this.FID = FID;
		}

		public void setFMEMBERID(int FMEMBERID) {
			this.FMEMBERID = FMEMBERID;
		}

		public void setFMONEY(String FMONEY) {
			this.FMONEY = FMONEY;
		}

		public void setFSTATUS(int FSTATUS) {
			this.FSTATUS = FSTATUS;
		}

		public void setFTYPE(int FTYPE) {
			this.FTYPE = FTYPE;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}
}
