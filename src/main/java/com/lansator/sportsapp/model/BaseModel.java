/*
 * Adds a String Data value, with getter and setter, to ABaseModel's response fields.
 */
package com.lansator.sportsapp.model;

public class BaseModel extends ABaseModel{

	private String Data;

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}
}
