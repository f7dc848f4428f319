/*
 * Holds one financial list entry as eight plain fields, each with a matching getter and setter
 * that store and return the value unchanged, with no checks or derived values. Counts, rate and
 * total are int, while the id and score are long, so large identifiers and scores do not overflow
 * an int. Product ids and product names are each held as one string rather than a list.
 */
package com.lansator.sportsapp.model;

public class BstFinancialListInfo {
    private int FCOUNT;
    private long FID;
    private String FNAME;
    private String FPRODUCTIDS;
    private String FPRODUCTNAMES;
    private int FRATE;
    private long FSCORE;
    private int FTOTAL;

    public int getFCOUNT() {
        return FCOUNT;
    }

    public long getFID() {
        return FID;
    }

    public String getFNAME() {
        return FNAME;
    }

    public String getFPRODUCTIDS() {
        return FPRODUCTIDS;
    }

    public String getFPRODUCTNAMES() {
        return FPRODUCTNAMES;
    }

    public int getFRATE() {
        return FRATE;
    }

    public long getFSCORE() {
        return FSCORE;
    }

    public int getFTOTAL() {
        return FTOTAL;
    }

    public void setFCOUNT(int FCOUNT) {
        this.FCOUNT = FCOUNT;
    }

    public void setFID(long FID) {
        this.FID = FID;
    }

    public void setFNAME(String FNAME) {
        this.FNAME = FNAME;
    }

    public void setFPRODUCTIDS(String FPRODUCTIDS) {
        this.FPRODUCTIDS = FPRODUCTIDS;
    }

    public void setFPRODUCTNAMES(String FPRODUCTNAMES) {
        this.FPRODUCTNAMES = FPRODUCTNAMES;
    }

    public void setFRATE(int FRATE) {
        this.FRATE = FRATE;
    }

    public void setFSCORE(long FSCORE) {
        this.FSCORE = FSCORE;
    }

    public void setFTOTAL(int FTOTAL) {
        this.FTOTAL = FTOTAL;
    }
}
