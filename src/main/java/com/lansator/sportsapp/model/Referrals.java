/*
 * Holds match, message and product ids, with the match and start times kept as strings.
 */
package com.lansator.sportsapp.model;

public class Referrals {

	private long MatchId;
	private String MatchTime;
	private long MessageId;
	private int ProductId;
	private String StartTime;

	/**
	 * Each parameter shares its field's name, so this. is needed; without it the setter would
	 * assign the parameter to itself and leave the field unchanged.
	 */
	public void setMatchId(long MatchId) {
		this.MatchId = MatchId;
	}

	public void setMatchTime(String MatchTime) {
		this.MatchTime = MatchTime;
	}

	public void setMessageId(long MessageId) {
		this.MessageId = MessageId;
	}

	public void setProductId(int ProductId) {
		this.ProductId = ProductId;
	}

	public void setStartTime(String StartTime) {
		this.StartTime = StartTime;
	}

	public long getMatchId() {
		return MatchId;
	}

	public String getMatchTime() {
		return MatchTime;
	}

	public long getMessageId() {
		return MessageId;
	}

	public int getProductId() {
		return ProductId;
	}

	public String getStartTime() {
		return StartTime;
	}
}
