/*
 * Holds one order item: FATTRIBUTEVALUES, FFORPRODUCTNO, FPICPATH and FPRODUCTNAME as strings,
 * FMARKETPRICE, FSALEPRICE and FQUANTITY as ints, and FPRODUCTID and Id as longs. It is the
 * element type of the OrderItems lists in GoodsAllOrdersListItem and GoodsOrderDetail. It is
 * Serializable, so it can be written out with Java serialization as part of a GoodsOrderDetail.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class GoodsAllOrdersItems implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to load with InvalidClassException.
     */
    private static final long serialVersionUID = -283764909523140064L;

    private String FATTRIBUTEVALUES;
    private String FFORPRODUCTNO;
    /**
     * Both prices and FQUANTITY are int values, so they cannot hold fractions, and each one
     * defaults to 0 when absent.
     */
    private int FMARKETPRICE;
    private String FPICPATH;
    /**
     * FPRODUCTID and Id are separate long fields; nothing here ties one to the other.
     */
    private long FPRODUCTID;
    private String FPRODUCTNAME;
    private int FQUANTITY;
    private int FSALEPRICE;
    private long Id;

    public String getFATTRIBUTEVALUES() {
        return FATTRIBUTEVALUES;
    }

    public String getFFORPRODUCTNO() {
        return FFORPRODUCTNO;
    }

    public int getFMARKETPRICE() {
        return FMARKETPRICE;
    }

    public String getFPICPATH() {
        return FPICPATH;
    }

    public long getFPRODUCTID() {
        return FPRODUCTID;
    }

    public String getFPRODUCTNAME() {
        return FPRODUCTNAME;
    }

    public int getFQUANTITY() {
        return FQUANTITY;
    }

    public int getFSALEPRICE() {
        return FSALEPRICE;
    }

    public long getId() {
        return Id;
    }

    public void setFATTRIBUTEVALUES(String FATTRIBUTEVALUES) {
        this.FATTRIBUTEVALUES = FATTRIBUTEVALUES;
    }

    public void setFFORPRODUCTNO(String FFORPRODUCTNO) {
        this.FFORPRODUCTNO = FFORPRODUCTNO;
    }

    public void setFMARKETPRICE(int FMARKETPRICE) {
        this.FMARKETPRICE = FMARKETPRICE;
    }

    public void setFPICPATH(String FPICPATH) {
        this.FPICPATH = FPICPATH;
    }

    public void setFPRODUCTID(long FPRODUCTID) {
        this.FPRODUCTID = FPRODUCTID;
    }

    public void setFPRODUCTNAME(String FPRODUCTNAME) {
        this.FPRODUCTNAME = FPRODUCTNAME;
    }

    public void setFQUANTITY(int FQUANTITY) {
        this.FQUANTITY = FQUANTITY;
    }

    public void setFSALEPRICE(int FSALEPRICE) {
        this.FSALEPRICE = FSALEPRICE;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

}
