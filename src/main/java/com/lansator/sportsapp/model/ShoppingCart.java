/*
 * Serializable line item that stores product, price, buyer and quantity values exactly as set; no
 * totals, rounding or checks are done. Prices are doubles, so sums built from FSALEPRICE or
 * FCOSTPRICE carry binary floating-point rounding.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Date;

public class ShoppingCart implements Serializable {

    /** 	long Id */
    private long Id;
    /** 	String FPRODUCTNAME */
    private String FPRODUCTNAME;
    /** 	double FSALEPRICE */
    private double FSALEPRICE;
    /** 	String FBUYERID */
    private String FBUYERID;
    /** 	double FITEMTYPE */
    private double FITEMTYPE;
    /** 	java.util.Date FCREATEDATE */
    private Date FCREATEDATE;
    /** 	String FATTRIBUTEVALUES */
    private String FATTRIBUTEVALUES;
    /** 	double FCOSTPRICE */
    private double FCOSTPRICE;
    /** 	long FPRODUCTID */
    private long FPRODUCTID;
    /** 	String FFORPRODUCTNO */
    private String FFORPRODUCTNO;
    /** 	String FPICPATH */
    private String FPICPATH;
    /**
     * A separate field from FPICPATH; setting either one leaves the other unchanged.
     */
    private String PicPath;
    public String getPicPath() {
		return PicPath;
	}

	public void setPicPath(String picPath) {
		PicPath = picPath;
	}

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;
    /** 购物车数量*/
    private int FQUANTITY;
    /**
     * Defaults to true, so an entry built without calling setIsBuy reads as true.
     */
    private boolean isBuy = true;//是立即下单还是加入购物车
    /** 购物车数量*/
    public int getFQUANTITY() {
        return FQUANTITY;
    }

    public java.lang.String getFATTRIBUTEVALUES() {
        return FATTRIBUTEVALUES;
    }
     public java.lang.String getFBUYERID() {
        return FBUYERID;
    }
     public double getFCOSTPRICE() {
        return FCOSTPRICE;
    }
     /**
      * Returns the stored Date object itself, so mutating it changes this entry's creation date
      * too.
      */
     public java.util.Date getFCREATEDATE() {
        return FCREATEDATE;
    }
     public java.lang.String getFFORPRODUCTNO() {
        return FFORPRODUCTNO;
    }
     public double getFITEMTYPE() {
        return FITEMTYPE;
    }
     public java.lang.String getFPICPATH() {
        return FPICPATH;
    }
     public long getFPRODUCTID() {
        return FPRODUCTID;
    }
     public java.lang.String getFPRODUCTNAME() {
        return FPRODUCTNAME;
    }
     /**
      * Returns the price as stored; no multiplication by quantity happens here.
      */
     public double getFSALEPRICE() {
        return FSALEPRICE;
    }
     public long getId() {
        return Id;
    }
     public void setFATTRIBUTEVALUES(java.lang.String FATTRIBUTEVALUES) {
        this.FATTRIBUTEVALUES = FATTRIBUTEVALUES;
    }
     public void setFBUYERID(java.lang.String FBUYERID) {
        this.FBUYERID = FBUYERID;
    }
     public void setFCOSTPRICE(double FCOSTPRICE) {
        this.FCOSTPRICE = FCOSTPRICE;
    }

     public void setFFORPRODUCTNO(java.lang.String FFORPRODUCTNO) {
        this.FFORPRODUCTNO = FFORPRODUCTNO;
    }
     public void setFITEMTYPE(double FITEMTYPE) {
        this.FITEMTYPE = FITEMTYPE;
    }
     public void setFPICPATH(java.lang.String FPICPATH) {
        this.FPICPATH = FPICPATH;
    }
     public void setFPRODUCTID(long FPRODUCTID) {
        this.FPRODUCTID = FPRODUCTID;
    }
     public void setFPRODUCTNAME(java.lang.String FPRODUCTNAME) {
        this.FPRODUCTNAME = FPRODUCTNAME;
    }
     public void setFQUANTITY(int FQUANTITY) {
        this.FQUANTITY = FQUANTITY;
    }
     public void setFSALEPRICE(double FSALEPRICE) {
        this.FSALEPRICE = FSALEPRICE;
    }
     public void setId(long Id) {
        this.Id = Id;
    }
     public void setId(java.util.Date Id) {
        this.FCREATEDATE = Id;
    }

    public boolean getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }
}
