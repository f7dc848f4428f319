/*
 * Holds one product record as a flat set of private fields with matching getters and setters. The
 * fields are several image path strings, ids for brand, category and team, three prices, two
 * numeric flags, and text such as name, number, title and unit. No method checks or converts a
 * value, so each getter returns exactly what was last stored, and primitives read 0 until set.
 */
package com.lansator.sportsapp.model;

public class Product   {

	private String  FBIGPICPATH;

	private String  FBIGVIEWPICPATH;

	private int  FBRANDID;

	private int  FCATEGORYID;

	/**
	 * Prices are doubles, so sums can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004,
	 * and totals meant for display should be rounded.
	 */
	private double  FCOSTPRICE;

	/**
	 * FISDELETED is a byte and FISDESKSHOW a long. Both are stored as raw numbers and no method
	 * maps them to true or false, so any test must compare against the same numbers the data uses.
	 */
	private byte  FISDELETED;

	private long  FISDESKSHOW;

	private double  FMARKETPRICE;

	private String  FORIGINALPICPATH;

	private String  FPICPATH;

	private String  FPRODUCTNAME;

	private String  FPRODUCTNO;

	private double  FSALEPRICE;

	private String  FSMALLPICPATH;

	private int  FTEAMID;

	private String  FTITLE;

	private String  FUNIT;

	private String  FVIEWPICPATH;

	/**
	 * Id is a long here, while the sibling models keep Id as int, double or String, so ids can't
	 * be compared across them without conversion.
	 */
	private long  Id;

	/**
	 * SmallPic and FSMALLPICPATH are separate fields set independently, and neither getter falls
	 * back to the other.
	 */
	private String  SmallPic;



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
	* FBIGVIEWPICPATH
	*/
	public String getFBIGVIEWPICPATH()
	{
		return FBIGVIEWPICPATH;
	}

	/**
	* FBIGVIEWPICPATH
	*/
	public void setFBIGVIEWPICPATH(String value)
	{
		FBIGVIEWPICPATH = value;
	}

	/**
	* FBRANDID
	*/
	public int getFBRANDID()
	{
		return FBRANDID;
	}

	/**
	* FBRANDID
	*/
	public void setFBRANDID(int value)
	{
		FBRANDID = value;
	}

	/**
	* FCATEGORYID
	*/
	public int getFCATEGORYID()
	{
		return FCATEGORYID;
	}

	/**
	* FCATEGORYID
	*/
	public void setFCATEGORYID(int value)
	{
		FCATEGORYID = value;
	}

	/**
	* FCOSTPRICE
	*/
	public double getFCOSTPRICE()
	{
		return FCOSTPRICE;
	}

	/**
	* FCOSTPRICE
	*/
	public void setFCOSTPRICE(double value)
	{
		FCOSTPRICE = value;
	}

	/**
	* FISDELETED
	*/
	public byte getFISDELETED()
	{
		return FISDELETED;
	}

	/**
	* FISDELETED
	*/
	public void setFISDELETED(byte value)
	{
		FISDELETED = value;
	}

	/**
	* FISDESKSHOW
	*/
	public long getFISDESKSHOW()
	{
		return FISDESKSHOW;
	}

	/**
	* FISDESKSHOW
	*/
	public void setFISDESKSHOW(long value)
	{
		FISDESKSHOW = value;
	}

	/**
	* FMARKETPRICE
	*/
	public double getFMARKETPRICE()
	{
		return FMARKETPRICE;
	}

	/**
	* FMARKETPRICE
	*/
	public void setFMARKETPRICE(double value)
	{
		FMARKETPRICE = value;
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
	* FPICPATH
	*/
	public String getFPICPATH()
	{
		return FPICPATH;
	}

	/**
	* FPICPATH
	*/
	public void setFPICPATH(String value)
	{
		FPICPATH = value;
	}

	/**
	* FPRODUCTNAME
	*/
	public String getFPRODUCTNAME()
	{
		return FPRODUCTNAME;
	}

	/**
	* FPRODUCTNAME
	*/
	public void setFPRODUCTNAME(String value)
	{
		FPRODUCTNAME = value;
	}

	/**
	* FPRODUCTNO
	*/
	public String getFPRODUCTNO()
	{
		return FPRODUCTNO;
	}

	/**
	* FPRODUCTNO
	*/
	public void setFPRODUCTNO(String value)
	{
		FPRODUCTNO = value;
	}

	/**
	* FSALEPRICE
	*/
	public double getFSALEPRICE()
	{
		return FSALEPRICE;
	}

	/**
	* FSALEPRICE
	*/
	public void setFSALEPRICE(double value)
	{
		FSALEPRICE = value;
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
	* FTEAMID
	*/
	public int getFTEAMID()
	{
		return FTEAMID;
	}

	/**
	* FTEAMID
	*/
	public void setFTEAMID(int value)
	{
		FTEAMID = value;
	}

	/**
	* FTITLE
	*/
	public String getFTITLE()
	{
		return FTITLE;
	}

	/**
	* FTITLE
	*/
	public void setFTITLE(String value)
	{
		FTITLE = value;
	}

	/**
	* FUNIT
	*/
	public String getFUNIT()
	{
		return FUNIT;
	}

	/**
	* FUNIT
	*/
	public void setFUNIT(String value)
	{
		FUNIT = value;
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
	public long getId()
	{
		return Id;
	}

	/**
	* Id
	*/
	public void setId(long value)
	{
		Id = value;
	}

	/**
	* SmallPic
	*/
	public String getSmallPic()
	{
		return SmallPic;
	}

	/**
	* SmallPic
	*/
	public void setSmallPic(String value)
	{
		SmallPic = value;
	}
}
