/*
 * Holds an update result: image URL, code, message and an AllowGet int.
 */
package com.lansator.sportsapp.model;

public class Update {

	private String ImgUrl;
	/**
	 * Code and Message are public, so they can be read or changed without the accessors.
	 */
	public int Code;
	public String Message;
	private int AllowGet;

	public void setImgUrl(String ImgUrl) {
		this.ImgUrl = ImgUrl;
	}

	public void setCode(int Code) {
		this.Code = Code;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public void setAllowGet(int AllowGet) {
		this.AllowGet = AllowGet;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public int getCode() {
		return Code;
	}

	public String getMessage() {
		return Message;
	}

	public int getAllowGet() {
		return AllowGet;
	}
}
