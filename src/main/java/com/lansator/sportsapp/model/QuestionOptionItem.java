/*
 * Describes one answer option: description, image path, correctness flag, sequence number and id,
 * plus an isSelected flag that starts false.
 */
package com.lansator.sportsapp.model;

public class QuestionOptionItem {
	public String getFDESC() {
		return FDESC;
	}

	public String getFIMG() {
		return FIMG;
	}

	/**
	 * FISTRUE is a String rather than a boolean, so callers compare its text, and it is null until
	 * set.
	 */
	public String getFISTRUE() {
		return FISTRUE;
	}

	public int getFSEQ() {
		return FSEQ;
	}

	public int getId() {
		return Id;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setFDESC(String fDESC) {
		FDESC = fDESC;
	}

	public void setFIMG(String fIMG) {
		FIMG = fIMG;
	}

	public void setFISTRUE(String fISTRUE) {
		FISTRUE = fISTRUE;
	}

	public void setFSEQ(int fSEQ) {
		FSEQ = fSEQ;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	private String FDESC;
	private String FIMG;
	private String FISTRUE;

	private int FSEQ;
	private int Id;
	private boolean isSelected;
}
