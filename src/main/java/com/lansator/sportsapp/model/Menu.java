/*
 * A selectable menu entry that pairs a display name with the value it stands for, plus a selection
 * flag.
 */
package com.lansator.sportsapp.model;

/**
 * 菜单实体
 */
public class Menu {

	/** 
	 * 名称
	 * */
	private String Name;
	/** 
	 * 对应值
	 * */
	private String Value;
	/** 
	 * 是否选中 
	 * */
	private Boolean isSelected = false; 
	
	public Menu(String name, String value) {
		super();
		this.Name = name;
		this.Value = value;
	}
	
	/**
	 * The flag is a boxed Boolean, so this constructor can store null and getIsSelected then
	 * returns null. Unboxing that null throws NullPointerException.
	 */
	public Menu(String name, String value, Boolean isSelected) {
		super();
		Name = name;
		Value = value;
		this.isSelected = isSelected;
	} 

	/**
	 * @return the isSelected
	 */
	public Boolean getIsSelected() {
		return isSelected;
	}

	public String getName() {
		return Name;
	}

	public String getValue() {
		return Value;
	}

	/**
	 * @param isSelected the isSelected to set
	 */
	public void setIsSelected(Boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setValue(String value) {
		Value = value;
	}

}
