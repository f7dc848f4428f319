/*
 * Holds one entry with three int values, FID, FGOLD and FMONEY, plus a selection flag.
 */
package com.lansator.sportsapp.model;

public class GoldBuyItem {

    private int FID;
    private int FGOLD;
    private int FMONEY;
    /**
     * Starts false; only setIsChecked changes it, and none of the other fields affect it, so a new
     * instance is unchecked until a caller marks it.
     */
    private boolean isChecked = false;

    public int getFGOLD() {
        return FGOLD;
    }

    public int getFID() {
        return FID;
    }

    public int getFMONEY() {
        return FMONEY;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setFGOLD(int FGOLD) {
        this.FGOLD = FGOLD;
    }

    public void setFID(int FID) {
        this.FID = FID;
    }

    public void setFMONEY(int FMONEY) {
        this.FMONEY = FMONEY;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
