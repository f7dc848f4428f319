/*
 * Holds one response record: an int status code, a message string and a single nested DataEntity,
 * each read and written through plain getters and setters with no checks or defaults. DataEntity
 * carries thirteen values: eight ints, four Strings and one Date. Nothing is computed, so every
 * value reads back exactly as it was last set, or as the Java default when it was never set.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Date;

public class WritingsInfoModel implements Serializable {

    private int Status;
    private String Msg;

    /**
     * Data may stay null, and getData returns it unchanged, so callers must null-check it before
     * reading fields; the list-returning models in this package substitute an empty list instead.
     */
    private DataEntity Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Has the same fields as WritingsModel.DataEntity plus FNAME; all field declarations sit below
     * the accessors.
     */
    public static class DataEntity {
        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public String getFTITLE() {
            return FTITLE;
        }

        public void setFTITLE(String FTITLE) {
            this.FTITLE = FTITLE;
        }

        public String getFLEAGUE() {
            return FLEAGUE;
        }

        public void setFLEAGUE(String FLEAGUE) {
            this.FLEAGUE = FLEAGUE;
        }

        public int getFTIPV() {
            return FTIPV;
        }

        public void setFTIPV(int FTIPV) {
            this.FTIPV = FTIPV;
        }

        public int getFMEMBERID() {
            return FMEMBERID;
        }

        public void setFMEMBERID(int FMEMBERID) {
            this.FMEMBERID = FMEMBERID;
        }

        /**
         * Returns the stored Date object itself, so changing it through the returned reference
         * also changes this record.
         */
        public Date getFDATE() {
            return FDATE;
        }

        public void setFDATE(Date FDATE) {
            this.FDATE = FDATE;
        }

        public String getFCONTENT() {
            return FCONTENT;
        }

        public void setFCONTENT(String FCONTENT) {
            this.FCONTENT = FCONTENT;
        }

        public int getFISDEL() {
            return FISDEL;
        }

        public void setFISDEL(int FISDEL) {
            this.FISDEL = FISDEL;
        }

        public int getFGOOD() {
            return FGOOD;
        }

        public void setFGOOD(int FGOOD) {
            this.FGOOD = FGOOD;
        }

        public int getFTIPPEOPLE() {
            return FTIPPEOPLE;
        }

        public void setFTIPPEOPLE(int FTIPPEOPLE) {
            this.FTIPPEOPLE = FTIPPEOPLE;
        }

        public int getFTIPCOUNT() {
            return FTIPCOUNT;
        }

        public void setFTIPCOUNT(int FTIPCOUNT) {
            this.FTIPCOUNT = FTIPCOUNT;
        }

        public String getFNAME() {
            return FNAME;
        }

        public void setFNAME(String FNAME) {
            this.FNAME = FNAME;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }

        /**
         * An unset int reads as 0 and an unset String or Date as null, so a 0 here can't be told
         * apart from a value that was never set.
         */
        private int FID;
        private String FTITLE;
        private String FLEAGUE;
        private int FTIPV;
        private int FMEMBERID;
        private Date FDATE;
        private String FCONTENT;
        private int FISDEL;
        private int FGOOD;
        private int FTIPPEOPLE;
        private int FTIPCOUNT;
        private String FNAME;
        private int FSTATUS;
    }
}
