/*
 * Extends ABaseModel's shared response fields with one String Data value.
 */
package com.lansator.sportsapp.model;

public class AddComment extends ABaseModel{
	
	private String Data;

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}
}
