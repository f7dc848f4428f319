/*
 * Holds a response envelope with two status/message pairs (Status with Msg, code with errMsg) and
 * one nested DataEntity record of media fields. Values go in only through the setters and come
 * back unchanged through the getters; nothing is parsed or validated, so unset ints read as 0 and
 * unset strings and Data read as null. Callers reach the record through getData(), which has no
 * null guard.
 */
package com.lansator.sportsapp.model;

public class EvvevelUpdateMediaModel {

    /**
     * Kept apart from code; neither getter derives one value from the other, so callers decide
     * which pair to check.
     */
    private int Status;
    private String Msg;
    /**
     * Null until setData is called, so a chained getData().getFID() throws NullPointerException on
     * a response whose Data was never set.
     */
    private DataEntity Data;
    private int code;
    private String errMsg;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public DataEntity getData() {
        return Data;
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Flat record whose dates (FDATE, FPUBLISHDATE, FEXPIREDATE) are stored as raw strings with no
     * parsing, so any comparison or formatting has to happen in the caller.
     */
    public static class DataEntity {

        private String FID;
        /**
         * The int fields FSTATUS, FTYPE, FMEDIATYPE, FVIEWCOUNT, FISFREE and FISDEL read 0 when
         * never set, which cannot be told apart from an explicit 0.
         */
        private int FSTATUS;
        private String FDATE;
        private String FPUBLISHDATE;
        private String FTITLE;
        private String FURL;
        private String FIMG;
        private int FTYPE;
        private int FMEDIATYPE;
        private String FAUTHORID;
        private String FEXPIREDATE;
        private int FVIEWCOUNT;
        private int FISFREE;
        private int FISDEL;

        public String getFID() {
            return FID;
        }

        public void setFID(String FID) {
            this.FID = FID;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }

        public String getFDATE() {
            return FDATE;
        }

        public void setFDATE(String FDATE) {
            this.FDATE = FDATE;
        }

        public String getFPUBLISHDATE() {
            return FPUBLISHDATE;
        }

        public void setFPUBLISHDATE(String FPUBLISHDATE) {
            this.FPUBLISHDATE = FPUBLISHDATE;
        }

        public String getFTITLE() {
            return FTITLE;
        }

        public void setFTITLE(String FTITLE) {
            this.FTITLE = FTITLE;
        }

        public String getFURL() {
            return FURL;
        }

        public void setFURL(String FURL) {
            this.FURL = FURL;
        }

        public String getFIMG() {
            return FIMG;
        }

        public void setFIMG(String FIMG) {
            this.FIMG = FIMG;
        }

        public int getFTYPE() {
            return FTYPE;
        }

        public void setFTYPE(int FTYPE) {
            this.FTYPE = FTYPE;
        }

        public int getFMEDIATYPE() {
            return FMEDIATYPE;
        }

        public void setFMEDIATYPE(int FMEDIATYPE) {
            this.FMEDIATYPE = FMEDIATYPE;
        }

        public String getFAUTHORID() {
            return FAUTHORID;
        }

        public void setFAUTHORID(String FAUTHORID) {
            this.FAUTHORID = FAUTHORID;
        }

        public String getFEXPIREDATE() {
            return FEXPIREDATE;
        }

        public void setFEXPIREDATE(String FEXPIREDATE) {
            this.FEXPIREDATE = FEXPIREDATE;
        }

        public int getFVIEWCOUNT() {
            return FVIEWCOUNT;
        }

        public void setFVIEWCOUNT(int FVIEWCOUNT) {
            this.FVIEWCOUNT = FVIEWCOUNT;
        }

        public int getFISFREE() {
            return FISFREE;
        }

        public void setFISFREE(int FISFREE) {
            this.FISFREE = FISFREE;
        }

        public int getFISDEL() {
            return FISDEL;
        }

        public void setFISDEL(int FISDEL) {
            this.FISDEL = FISDEL;
        }
    }
}
