/*
 * Holds one question: a title, a string status and a separate int status, an id, and its list of
 * QuestionOptionItem choices.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class Question {
	private String FSTATUS;
	private String FTITLE;
	private int Id;
	private List<QuestionOptionItem> options;
	private int Status;

	public String getFSTATUS() {
		return FSTATUS;
	}

	public String getFTITLE() {
		return FTITLE;
	}

	public int getId() {
		return Id;
	}

	/**
	 * Creates and stores an empty list on first read when none is set, so this never returns null
	 * and added options persist. setOption(null) clears the list until the next read.
	 */
	public List<QuestionOptionItem> getOption() {
		if (options == null) {
			options = new ArrayList<QuestionOptionItem>();
		}
		return options;
	}

	public int getStatus() {
		return Status;
	}

	public void setFSTATUS(String fSTATUS) {
		FSTATUS = fSTATUS;
	}

	public void setFTITLE(String fTITLE) {
		FTITLE = fTITLE;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setOption(List<QuestionOptionItem> options) {
		this.options = options;
	}

	public void setStatus(int status) {
		Status = status;
	}

}
