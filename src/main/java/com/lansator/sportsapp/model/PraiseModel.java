/*
 * Carries one response made of Msg, Code and Status plus a single DataEntity record. That record's
 * fields describe a comment entry: its member, target, content, media link, time and praise count.
 * Every member is a plain field with a getter and setter; nothing is validated or derived.
 */
package com.lansator.sportsapp.model;

public class PraiseModel {

    private DataEntity Data;
    private String Msg;
    /**
     * Code and Status are separate ints. Both read 0 when never set, and no code here relates one
     * to the other.
     */
    private int Code;
    private int Status;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * The record's ids and counts are ints, so an absent value reads 0 rather than null.
     */
    public static class DataEntity {

        private int FCITECOMMENTID;
        private int FMEMBERID;
        private String FCONTENT;
        private String FMEDIAURL;
        private int FID;
        private int FTARGETID;
        /**
         * FPRAISECOUNT is only stored; nothing here increments it, so it changes only through its
         * setter or whatever fills the object.
         */
        private int FPRAISECOUNT;
        /**
         * The time stays as received text, and parsing it into a date is left to the caller.
         */
        private String FCOMMENTTIME;
        private int FTYPE;
        private int FSTATUS;

        public int getFCITECOMMENTID() {
            return FCITECOMMENTID;
        }

        public void setFCITECOMMENTID(int FCITECOMMENTID) {
            this.FCITECOMMENTID = FCITECOMMENTID;
        }

        public int getFMEMBERID() {
            return FMEMBERID;
        }

        public void setFMEMBERID(int FMEMBERID) {
            this.FMEMBERID = FMEMBERID;
        }

        public String getFCONTENT() {
            return FCONTENT;
        }

        public void setFCONTENT(String FCONTENT) {
            this.FCONTENT = FCONTENT;
        }

        public String getFMEDIAURL() {
            return FMEDIAURL;
        }

        public void setFMEDIAURL(String FMEDIAURL) {
            this.FMEDIAURL = FMEDIAURL;
        }

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public int getFTARGETID() {
            return FTARGETID;
        }

        public void setFTARGETID(int FTARGETID) {
            this.FTARGETID = FTARGETID;
        }

        public int getFPRAISECOUNT() {
            return FPRAISECOUNT;
        }

        public void setFPRAISECOUNT(int FPRAISECOUNT) {
            this.FPRAISECOUNT = FPRAISECOUNT;
        }

        public String getFCOMMENTTIME() {
            return FCOMMENTTIME;
        }

        public void setFCOMMENTTIME(String FCOMMENTTIME) {
            this.FCOMMENTTIME = FCOMMENTTIME;
        }

        public int getFTYPE() {
            return FTYPE;
        }

        public void setFTYPE(int FTYPE) {
            this.FTYPE = FTYPE;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }
    }
}
