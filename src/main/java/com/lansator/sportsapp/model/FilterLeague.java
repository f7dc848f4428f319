/*
 * One league entry in a filter list, with its Id, Cid and Name. It also has a mutable isSelected
 * flag that starts false and is read through getIsSelected.
 */
package com.lansator.sportsapp.model;

public class FilterLeague {
	private int Id;
	private String Name;
	private boolean isSelected;
	private int Cid;
	
	
	public int getCid() {
		return Cid;
	}
	public void setCid(int cid) {
		Cid = cid;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public boolean getIsSelected() {
		return isSelected;
	}
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	
	
}
