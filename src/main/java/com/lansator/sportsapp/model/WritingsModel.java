/*
 * Holds a paged list response: an int status, a message, a HasNext flag and a list of DataEntity
 * records. getData never returns null, so callers can loop over it directly even when no list was
 * set. Both the outer class and DataEntity implement Serializable, so Java serialization of the
 * model also works as long as the List instance given to setData is serializable (an ArrayList
 * is).
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WritingsModel implements Serializable {

    private int Status;
    private String Msg;
    /**
     * Starts false explicitly, so a model whose flag is never set reports no further page. The
     * setter's parameter is spelled hasNext, which differs from the field's casing.
     */
    private boolean HasNext =false;

    private List<DataEntity> Data;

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

    public List<DataEntity> getData() {
        // When Data is null, a new empty ArrayList is returned but not stored, so each call gets a
        // different list and items added to it are lost. Once setData has stored a list, that same
        // reference is returned and changes to it show up in the model.
        if(Data==null){
            return new ArrayList<>();
        }
        return Data;
    }

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    /**
     * Has the same fields as WritingsInfoModel.DataEntity except FNAME. The FSTATUS field is
     * declared after the accessors.
     */
    public static class DataEntity implements Serializable{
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

        public int getFSTATUS() {
            return FSTATUS;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }

        /**
         * Placed after the accessors. Field order doesn't affect how Java reads or writes it.
         */
        private int FSTATUS;
    }
}
