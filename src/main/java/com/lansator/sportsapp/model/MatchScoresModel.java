/*
 * Wraps one page of match items with a result code, a message and a flag telling whether another
 * page exists. getData never returns null.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class MatchScoresModel {

	private int Code;
	private boolean IsHasNextPage;
	private String Message;
 
	private List<MatchScoresItem> Data;
 
	public int getCode() {
		return Code;
	}
 
	public List<MatchScoresItem> getData() {
		// A missing list yields a fresh ArrayList that is not stored, so items added to it are
		// lost on the next call.
		return Data == null ? new ArrayList<MatchScoresItem>() : Data;
	}
 
	public String getMessage() {
		return Message;
	}
 
	public boolean isIsHasNextPage() {
		return IsHasNextPage;
	}
 
	public void setCode(int code) {
		Code = code;
	}
 
	public void setData(List<MatchScoresItem> data) {
		Data = data;
	}
 
	public void setIsHasNextPage(boolean isHasNextPage) {
		IsHasNextPage = isHasNextPage;
	}
 
	public void setMessage(String message) {
		Message = message;
	}

}
