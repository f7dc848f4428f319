/*
 * Holds a list of daily task entries together with a response code, message and status. Each entry
 * is a plain DataBean whose values are read and written through matching getters and setters.
 * Nothing is checked or computed: every setter stores its argument as given and every getter
 * returns the stored field, so an unset int reads 0 and an unset String or list reads null.
 */
package com.lansator.bst.model.sign;

import java.util.List;

/**
 * Declares its own code, Msg and Status fields and extends no base class, unlike SerialSignInModel
 * in the same package.
 */
public class EverydayTaskModel {

    private int code;
    /**
     * Starts as null and stays null until something assigns it; getData hands back whatever is
     * stored, so callers must check for null before iterating.
     */
    private List<DataBean> Data;
    private String Msg;
    private int Status;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes made through
     * either reference are seen by both.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * One task entry with eighteen fields, twelve ints and six Strings. Being a static nested
     * class, an entry can be created without an EverydayTaskModel instance.
     */
    public static class DataBean {

        private int FTASKTYPE;
        private int FID;
        private String FTASKNAME;
        private String FDESC;
        private int FTYPE;
        private int FREWARDID;
        private int FCHILDRENID;
        private int FCOMPLETEDNUM;
        private String FINFO;
        /**
         * FISDEL and FISDEFAULT are ints rather than booleans, so no range is enforced here: any
         * int value is accepted and an unset one reads 0.
         */
        private int FISDEL;
        private int FISDEFAULT;
        private String url;
        private int FFREQUENCY;
        private int FRECEIVESTATUS;
        /**
         * FDATE is kept as a String, so no date format is checked or parsed in this class.
         */
        private String FDATE;
        private int FREWARDNUM;
        private String FIMG;
        private int FSTATUS;

        public int getFTASKTYPE() {
            return FTASKTYPE;
        }

        public int getFID() {
            return FID;
        }

        public String getFTASKNAME() {
            return FTASKNAME;
        }

        public String getFDESC() {
            return FDESC;
        }

        public int getFTYPE() {
            return FTYPE;
        }

        public int getFREWARDID() {
            return FREWARDID;
        }

        public int getFCHILDRENID() {
            return FCHILDRENID;
        }

        public int getFCOMPLETEDNUM() {
            return FCOMPLETEDNUM;
        }

        public String getFINFO() {
            return FINFO;
        }

        public int getFISDEL() {
            return FISDEL;
        }

        public int getFISDEFAULT() {
            return FISDEFAULT;
        }

        public String getUrl() {
            return url;
        }

        public int getFFREQUENCY() {
            return FFREQUENCY;
        }

        public int getFRECEIVESTATUS() {
            return FRECEIVESTATUS;
        }

        public String getFDATE() {
            return FDATE;
        }

        public int getFREWARDNUM() {
            return FREWARDNUM;
        }

        public String getFIMG() {
            return FIMG;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public void setFTASKTYPE(int FTASKTYPE) {
            this.FTASKTYPE = FTASKTYPE;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public void setFTASKNAME(String FTASKNAME) {
            this.FTASKNAME = FTASKNAME;
        }

        public void setFDESC(String FDESC) {
            this.FDESC = FDESC;
        }

        public void setFTYPE(int FTYPE) {
            this.FTYPE = FTYPE;
        }

        public void setFREWARDID(int FREWARDID) {
            this.FREWARDID = FREWARDID;
        }

        public void setFCHILDRENID(int FCHILDRENID) {
            this.FCHILDRENID = FCHILDRENID;
        }

        public void setFCOMPLETEDNUM(int FCOMPLETEDNUM) {
            this.FCOMPLETEDNUM = FCOMPLETEDNUM;
        }

        public void setFINFO(String FINFO) {
            this.FINFO = FINFO;
        }

        public void setFISDEL(int FISDEL) {
            this.FISDEL = FISDEL;
        }

        public void setFISDEFAULT(int FISDEFAULT) {
            this.FISDEFAULT = FISDEFAULT;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFFREQUENCY(int FFREQUENCY) {
            this.FFREQUENCY = FFREQUENCY;
        }

        public void setFRECEIVESTATUS(int FRECEIVESTATUS) {
            this.FRECEIVESTATUS = FRECEIVESTATUS;
        }

        public void setFDATE(String FDATE) {
            this.FDATE = FDATE;
        }

        public void setFREWARDNUM(int FREWARDNUM) {
            this.FREWARDNUM = FREWARDNUM;
        }

        public void setFIMG(String FIMG) {
            this.FIMG = FIMG;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }
    }
}
