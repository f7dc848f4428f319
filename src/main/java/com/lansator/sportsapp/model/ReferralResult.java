/*
 * A result object holding a nested BstProductInfoItem, a confirmation flag, a price, messages and
 * a view-result state. Gson maps the JSON key vip_url onto vipUrl.
 */
package com.lansator.sportsapp.model;

import com.google.gson.annotations.SerializedName;

public class ReferralResult {
	private BstProductInfoItem QueueMessage;
	private boolean IsConfirm;
	private String Price;

	/**
	 * AlertMessage, MessageId, Price and vipUrl have getters but no setters, so only field-level
	 * filling such as Gson deserialization sets them.
	 */
	private String AlertMessage;
	private String ViewTjResultMessage;
	private int ViewTjResultState;
	private String MessageId;

	public String getAlertMessage() {
		return AlertMessage;
	}

	public boolean getIsConfirm() {
		return IsConfirm;
	}

	public String getMessageId() {
		return MessageId;
	}

	public String getPrice() {
		return Price;
	}

	public BstProductInfoItem getQueueMessage() {
		return QueueMessage;
	}

	public String getViewTjResultMessage() {
		return ViewTjResultMessage;
	}

	public int getViewTjResultState() {
		return ViewTjResultState;
	}

	public String getVipUrl() {
		return vipUrl;
	}

	public void setIsConfirm(boolean isConfirm) {
		IsConfirm = isConfirm;
	}

	public void setQueueMessage(BstProductInfoItem queueMessage) {
		QueueMessage = queueMessage;
	}

	public void setViewTjResultMessage(String viewTjResultMessage) {
		ViewTjResultMessage = viewTjResultMessage;
	}
	public void setViewTjResultState(int viewTjResultState) {
		ViewTjResultState = viewTjResultState;
	}

	/**
	 * The other fields carry no annotation, so under Gson's default naming they match JSON keys by
	 * their exact names, leading capital included.
	 */
	@SerializedName("vip_url")
	private String vipUrl;

}
