/*
 * Stores one product image: a product id, several path strings, a description and a position, each
 * with a plain getter and setter. Numbers read 0 and strings read null until set.
 */
package com.lansator.sportsapp.model;

public class ProductImage   {

	private String  FBIGPICPATH;

	/**
	 * FIMAGEPOSITION is a double, so images can be ordered by it numerically. Turning it into text
	 * gives "1.0" rather than "1".
	 */
	private double  FIMAGEPOSITION;

	private String  FORIGINALPICPATH;

	private String  FPICDESCRIPTION;

	private long  FPRODUCTID;

	private String  FPRODUCTPICPATH;

	private String  FSMALLPICPATH;

	private String  FVIEWPICPATH;

	/**
	 * Id is a double, so whole numbers stay exact only up to 2^53: 9007199254740993 is stored as
	 * 9007199254740992. Turning it into text yields a form like "5.0".
	 */
	private double  Id;


	/**
	* FBIGPICPATH
	*/
	public String getFBIGPICPATH()
	{
		return FBIGPICPATH;
	}

	/**
	* FBIGPICPATH
	*/
	public void setFBIGPICPATH(String value)
	{
		FBIGPICPATH = value;
	}

	/**
	* FIMAGEPOSITION
	*/
	public double getFIMAGEPOSITION()
	{
		return FIMAGEPOSITION;
	}

	/**
	* FIMAGEPOSITION
	*/
	public void setFIMAGEPOSITION(double value)
	{
		FIMAGEPOSITION = value;
	}

	/**
	* FORIGINALPICPATH
	*/
	public String getFORIGINALPICPATH()
	{
		return FORIGINALPICPATH;
	}

	/**
	* FORIGINALPICPATH
	*/
	public void setFORIGINALPICPATH(String value)
	{
		FORIGINALPICPATH = value;
	}

	/**
	* FPICDESCRIPTION
	*/
	public String getFPICDESCRIPTION()
	{
		return FPICDESCRIPTION;
	}

	/**
	* FPICDESCRIPTION
	*/
	public void setFPICDESCRIPTION(String value)
	{
		FPICDESCRIPTION = value;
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
	* FPRODUCTPICPATH
	*/
	public String getFPRODUCTPICPATH()
	{
		return FPRODUCTPICPATH;
	}

	/**
	* FPRODUCTPICPATH
	*/
	public void setFPRODUCTPICPATH(String value)
	{
		FPRODUCTPICPATH = value;
	}

	/**
	* FSMALLPICPATH
	*/
	public String getFSMALLPICPATH()
	{
		return FSMALLPICPATH;
	}

	/**
	* FSMALLPICPATH
	*/
	public void setFSMALLPICPATH(String value)
	{
		FSMALLPICPATH = value;
	}

	/**
	* FVIEWPICPATH
	*/
	public String getFVIEWPICPATH()
	{
		return FVIEWPICPATH;
	}

	/**
	* FVIEWPICPATH
	*/
	public void setFVIEWPICPATH(String value)
	{
		FVIEWPICPATH = value;
	}

	/**
	* Id
	*/
	public double getId()
	{
		return Id;
	}

	/**
	* Id
	*/
	public void setId(double value)
	{
		Id = value;
	}
}
