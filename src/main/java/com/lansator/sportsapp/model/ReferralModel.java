/*
 * Wraps a list of Referral objects together with a HasTimeOut flag that defaults to false.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReferralModel implements Serializable {

	/**
	 * When MsgList is null this returns a new empty list without storing it, so items added to
	 * that list are lost.
	 */
	public List<Referral> getMsgList() {
		if (MsgList == null) {
			return new ArrayList<Referral>();
		}
		return MsgList;
	}

	public boolean isHasTimeOut() {
		return HasTimeOut;
	}

	public void setHasTimeOut(boolean hasTimeOut) {
		HasTimeOut = hasTimeOut;
	}

	private List<Referral> MsgList;
	private boolean HasTimeOut = false;

	public void setMsgList(List<Referral> msgList) {
		MsgList = msgList;
	}
}
