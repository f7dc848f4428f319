/*
 * Stores one comment record: sender, text, type and target fields, a member id, a reply (replier,
 * text and date), a display order and flags. Getters and setters pass values straight through.
 * FCOMMUNIONOBJID has no setter of its own and is written only by the int overload of setFSENDER.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class ProductComment   {

	private byte  FCOMMUNIONOBJ;

	private int FCOMMUNIONOBJID;

	private String  FCOMMUNIONTEXT;

	private byte  FCOMMUNIONTYPE;

	/**
	 * Date is mutable and the getter hands out the stored reference, so calling setTime on the
	 * returned Date changes this comment's value too. The same holds for FREPLAYDATE.
	 */
	private Date  FCREATEDATE;

	/**
	 * FDISPLAYSEQUENCE is a short with range -32768 to 32767, and an int cast into it wraps:
	 * (short) 40000 becomes -25536.
	 */
	private short  FDISPLAYSEQUENCE;

	private String  FEMAIL;

	private byte  FISDELETED;

	private byte  FISRECOMMEND;

	private int  FMEMBERID;

	private Date  FREPLAYDATE;

	private String  FREPLAYER;

	private String  FREPLAYTEXT;

	private String  FSENDER;

	private int  Id;

	/**
	 * T_F_FMEMBERID is a double while FMEMBERID is an int; they are separate fields and no method
	 * copies one into the other.
	 */
	private double  T_F_FMEMBERID;


	/**
	* FCOMMUNIONOBJ
	*/
	public byte getFCOMMUNIONOBJ()
	{
		return FCOMMUNIONOBJ;
	}

	/**
	* FCOMMUNIONOBJ
	*/
	public void setFCOMMUNIONOBJ(byte value)
	{
		FCOMMUNIONOBJ = value;
	}

	/**
	* FCOMMUNIONOBJID
	*/
	public int getFCOMMUNIONOBJID()
	{
		return FCOMMUNIONOBJID;
	}

	/**
	* FCOMMUNIONTEXT
	*/
	public String getFCOMMUNIONTEXT()
	{
		return FCOMMUNIONTEXT;
	}

	/**
	* FCOMMUNIONTEXT
	*/
	public void setFCOMMUNIONTEXT(String value)
	{
		FCOMMUNIONTEXT = value;
	}

	/**
	* FCOMMUNIONTYPE
	*/
	public byte getFCOMMUNIONTYPE()
	{
		return FCOMMUNIONTYPE;
	}

	/**
	* FCOMMUNIONTYPE
	*/
	public void setFCOMMUNIONTYPE(byte value)
	{
		FCOMMUNIONTYPE = value;
	}

	/**
	* FCREATEDATE
	*/
	public Date getFCREATEDATE()
	{
		return FCREATEDATE;
	}

	/**
	* FCREATEDATE
	*/
	public void setFCREATEDATE(Date value)
	{
		FCREATEDATE = value;
	}

	/**
	* FDISPLAYSEQUENCE
	*/
	public short getFDISPLAYSEQUENCE()
	{
		return FDISPLAYSEQUENCE;
	}

	/**
	* FDISPLAYSEQUENCE
	*/
	public void setFDISPLAYSEQUENCE(short value)
	{
		FDISPLAYSEQUENCE = value;
	}

	/**
	* FEMAIL
	*/
	public String getFEMAIL()
	{
		return FEMAIL;
	}

	/**
	* FEMAIL
	*/
	public void setFEMAIL(String value)
	{
		FEMAIL = value;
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
	* FISRECOMMEND
	*/
	public byte getFISRECOMMEND()
	{
		return FISRECOMMEND;
	}

	/**
	* FISRECOMMEND
	*/
	public void setFISRECOMMEND(byte value)
	{
		FISRECOMMEND = value;
	}

	/**
	* FMEMBERID
	*/
	public int getFMEMBERID()
	{
		return FMEMBERID;
	}

	/**
	* FMEMBERID
	*/
	public void setFMEMBERID(int value)
	{
		FMEMBERID = value;
	}

	/**
	* FREPLAYDATE
	*/
	public Date getFREPLAYDATE()
	{
		return FREPLAYDATE;
	}

	/**
	* FREPLAYDATE
	*/
	public void setFREPLAYDATE(Date value)
	{
		FREPLAYDATE = value;
	}

	/**
	* FREPLAYER
	*/
	public String getFREPLAYER()
	{
		return FREPLAYER;
	}

	/**
	* FREPLAYER
	*/
	public void setFREPLAYER(String value)
	{
		FREPLAYER = value;
	}

	/**
	* FREPLAYTEXT
	*/
	public String getFREPLAYTEXT()
	{
		return FREPLAYTEXT;
	}

	/**
	* FREPLAYTEXT
	*/
	public void setFREPLAYTEXT(String value)
	{
		FREPLAYTEXT = value;
	}

	/**
	* FSENDER
	*/
	public String getFSENDER()
	{
		return FSENDER;
	}

	/**
	* FSENDER
	*/
	public void setFSENDER(String value)
	{
		FSENDER = value;
	}

	/**
	* Id
	*/
	public int getId()
	{
		return Id;
	}

	/**
	* Id
	*/
	public void setId(int value)
	{
		Id = value;
	}

	/**
	* T_F_FMEMBERID
	*/
	public double getT_F_FMEMBERID()
	{
		return T_F_FMEMBERID;
	}

	/**
	* T_F_FMEMBERID
	*/
	public void setT_F_FMEMBERID(double value)
	{
		T_F_FMEMBERID = value;
	}

	/**
	* Sets FCOMMUNIONOBJID
	*/
	public void setFSENDER(int value) {
		// Java picks the overload by argument type: setFSENDER("x") writes FSENDER, while
		// setFSENDER(5) writes FCOMMUNIONOBJID and leaves FSENDER unchanged.
		FCOMMUNIONOBJID=value;
	}
}
