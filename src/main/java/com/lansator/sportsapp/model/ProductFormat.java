/*
 * Holds one variant of a product: attribute names and values as strings, a product code, a product
 * id, a stock count and a display value. It also keeps an isSelected flag alongside these data
 * fields. All members pass values through plain getters and setters.
 */
package com.lansator.sportsapp.model;

public class ProductFormat   {

	private String  FATTRIBUTENAMES;

	private String  FATTRIBUTEVALUES;

	private double  FDISPLAY;

	private String  FPRODUCTCODE;

	private long  FPRODUCTID;

	/**
	 * Id is a String here although FPRODUCTID is a long, so matching this id against numeric ids
	 * needs conversion.
	 */
	private String  Id;

	/**
	 * Stock is an int returned as given; nothing here checks it against zero or against a
	 * selection.
	 */
	private int  Stock;

	/**
	 * isSelected starts false in every new instance and changes only through setIsSelected; it is
	 * not derived from Stock.
	 */
	private boolean isSelected;


	/**
	* FATTRIBUTENAMES
	*/
	public String getFATTRIBUTENAMES()
	{
		return FATTRIBUTENAMES;
	}

	/**
	* FATTRIBUTENAMES
	*/
	public void setFATTRIBUTENAMES(String value)
	{
		FATTRIBUTENAMES = value;
	}

	/**
	* FATTRIBUTEVALUES
	*/
	public String getFATTRIBUTEVALUES()
	{
		return FATTRIBUTEVALUES;
	}

	/**
	* FATTRIBUTEVALUES
	*/
	public void setFATTRIBUTEVALUES(String value)
	{
		FATTRIBUTEVALUES = value;
	}

	/**
	* FDISPLAY
	*/
	public double getFDISPLAY()
	{
		return FDISPLAY;
	}

	/**
	* FDISPLAY
	*/
	public void setFDISPLAY(double value)
	{
		FDISPLAY = value;
	}

	/**
	* FPRODUCTCODE
	*/
	public String getFPRODUCTCODE()
	{
		return FPRODUCTCODE;
	}

	/**
	* FPRODUCTCODE
	*/
	public void setFPRODUCTCODE(String value)
	{
		FPRODUCTCODE = value;
	}

	/**
	* FPRODUCTID
	*/
	public long getFPRODUCTID()
	{
		return FPRODUCTID;
	}

	/**
	* FPRODUCTID
	*/
	public void setFPRODUCTID(long value)
	{
		FPRODUCTID = value;
	}

	/**
	* Id
	*/
	public String getId()
	{
		return Id;
	}

	/**
	* Id
	*/
	public void setId(String value)
	{
		Id = value;
	}

	/**
	* Stock
	*/
	public int getStock()
	{
		return Stock;
	}

	/**
	* Stock
	*/
	public void setStock(int value)
	{
		Stock = value;
	}

	public boolean getIsSelected(){
		return this.isSelected;
	}

	public void setIsSelected(boolean s){
		this.isSelected = s;
	}
}
