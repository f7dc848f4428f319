/*
 * Holds a gold count, a status string and a list of Question entries, reached through getOptions
 * and setOptions.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class RadNumQuestion {
	public int getGold() {
		return Gold;
	}

	/**
	 * Returns whatever setOptions last received, null included, and null before any call.
	 */
	public List<Question> getOptions() {
		return List;
	}

	public String getStatus() {
		return Status;
	}

	public void setGold(int gold) {
		Gold = gold;
	}

	public void setOptions(List<Question> options) {
		if (options == null) {
			List = new ArrayList<Question>();
		}
		List = options;
	}

	public void setStatus(String status) {
		Status = status;
	}

	private int Gold;
	private java.util.List<Question> List;

	private String Status;
}
