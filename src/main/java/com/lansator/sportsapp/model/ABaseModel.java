/*
 * Common response fields (status, code and message texts) that other models extend, with
 * getActualMsg picking one non-empty message text.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

public class ABaseModel {

	private String errMsg;
	private String Msg;

	private int code;
	private int Status;

	private String msg;

	public String getActualMsg() {
		// Msg wins over errMsg, and if both are null or empty the result is "", so callers never
		// get null. For example, Msg="" and errMsg="x" returns "x".
		if (!TextUtils.isEmpty(Msg)) {
			return Msg;
		} else if (!TextUtils.isEmpty(errMsg)) {
			return errMsg;
		} else {
			return "";
		}
	}

	public int getCode() {
		return code;
	}

	public String getErrMsg() {
		// A null errMsg becomes "" here, unlike getMsg, which can return null.
		return errMsg == null ? "" : errMsg;
	}

	/**
	 * @return the lMsg
	 */
	public String getLMsg() {
		return msg;
	}

	public String getMsg() {
		return Msg;
	}

	public int getStatus() {
		return Status;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public void setStatus(int status) {
		Status = status;
	}

	@Override
	public String toString() {
		return "ABaseModel{" +
				"Status=" + Status +
				", code=" + code +
				", errMsg='" + errMsg + '\'' +
				", Msg='" + Msg + '\'' +
				'}';
	}
}
