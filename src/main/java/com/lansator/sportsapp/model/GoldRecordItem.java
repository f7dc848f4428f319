/*
 * Holds one record with two double amounts, FCURGOLD and FGOLD, plus FDATE and FDESC kept as raw
 * strings that are neither parsed nor checked here.
 */
package com.lansator.sportsapp.model;

public class GoldRecordItem {

    /**
     * Both amounts are double, so fractional values are kept as received; an unset amount defaults
     * to 0.0.
     */
    private double FCURGOLD;
    private String FDATE;
    private String FDESC;
    private double FGOLD;

    public double getFCURGOLD() {
        return FCURGOLD;
    }

    public String getFDATE() {
        return FDATE;
    }

    public String getFDESC() {
        return FDESC;
    }

    public double getFGOLD() {
        return FGOLD;
    }

    public void setFCURGOLD(double FCURGOLD) {
        this.FCURGOLD = FCURGOLD;
    }

    public void setFDATE(String FDATE) {
        this.FDATE = FDATE;
    }

    public void setFDESC(String FDESC) {
        this.FDESC = FDESC;
    }

    public void setFGOLD(double FGOLD) {
        this.FGOLD = FGOLD;
    }
}
