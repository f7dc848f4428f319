/*
 * Holds a list of records, each a flat set of int, String and Object fields that are passed
 * through unchanged by plain getters and setters. The outer class extends ABaseModel and only
 * wraps the list, while the nested DataEntity holds one record. getData never returns null: when
 * no list has been set, it hands back a new empty ArrayList instead.
 */
package com.lansator.sportsapp.model.sign;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class SignListModel extends ABaseModel {


    /**
     * May be null until setData is given a list, so readers should go through getData rather than
     * the field.
     */
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // A new ArrayList is built on each call while Data is null, so items added to the returned
        // list are not kept: the next getData call returns another empty list, and only setData
        // stores a list in this object.
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        // Stores the caller's list reference itself, so later changes to that list show up here;
        // passing null brings back the empty-list fallback in getData.
        this.Data = Data;
    }

    /**
     * Unset int fields read as 0 and unset String or Object fields read as null, because no getter
     * here supplies a fallback.
     */
    public static class DataEntity {

        private int FCHILDRENID;
        private int FCOMPLETEDNUM;
        private String FDATE;
        /**
         * Typed as Object, so a caller must check its runtime type, or handle null, before
         * treating it as text.
         */
        private Object FDESC;
        private int FFREQUENCY;
        private int FID;
        private String FIMG;
        private int FISDEFAULT;
        private int FISDEL;
        private int FRECEIVESTATUS;
        private int FREWARDID;
        private int FREWARDNUM;
        private int FSTATUS;
        private String FTASKNAME;
        private int FTASKTYPE;
        private int FTYPE;

        public int getFCHILDRENID() {
            return FCHILDRENID;
        }

        public int getFCOMPLETEDNUM() {
            return FCOMPLETEDNUM;
        }

        public String getFDATE() {
            return FDATE;
        }

        public Object getFDESC() {
            return FDESC;
        }

        public int getFFREQUENCY() {
            return FFREQUENCY;
        }

        public int getFID() {
            return FID;
        }

        public String getFIMG() {
            return FIMG;
        }

        public int getFISDEFAULT() {
            return FISDEFAULT;
        }

        public int getFISDEL() {
            return FISDEL;
        }

        public int getFRECEIVESTATUS() {
            return FRECEIVESTATUS;
        }

        public int getFREWARDID() {
            return FREWARDID;
        }

        public int getFREWARDNUM() {
            return FREWARDNUM;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public String getFTASKNAME() {
            return FTASKNAME;
        }

        public int getFTASKTYPE() {
            return FTASKTYPE;
        }

        public int getFTYPE() {
            return FTYPE;
        }

        public void setFCHILDRENID(int FCHILDRENID) {
            this.FCHILDRENID = FCHILDRENID;
        }

        public void setFCOMPLETEDNUM(int FCOMPLETEDNUM) {
            this.FCOMPLETEDNUM = FCOMPLETEDNUM;
        }

        public void setFDATE(String FDATE) {
            this.FDATE = FDATE;
        }

        public void setFDESC(Object FDESC) {
            this.FDESC = FDESC;
        }

        public void setFFREQUENCY(int FFREQUENCY) {
            this.FFREQUENCY = FFREQUENCY;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public void setFIMG(String FIMG) {
            this.FIMG = FIMG;
        }

        public void setFISDEFAULT(int FISDEFAULT) {
            this.FISDEFAULT = FISDEFAULT;
        }

        public void setFISDEL(int FISDEL) {
            this.FISDEL = FISDEL;
        }

        public void setFRECEIVESTATUS(int FRECEIVESTATUS) {
            this.FRECEIVESTATUS = FRECEIVESTATUS;
        }

        public void setFREWARDID(int FREWARDID) {
            this.FREWARDID = FREWARDID;
        }

        public void setFREWARDNUM(int FREWARDNUM) {
            this.FREWARDNUM = FREWARDNUM;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }

        public void setFTASKNAME(String FTASKNAME) {
            this.FTASKNAME = FTASKNAME;
        }

        public void setFTASKTYPE(int FTASKTYPE) {
            this.FTASKTYPE = FTASKTYPE;
        }

        public void setFTYPE(int FTYPE) {
            this.FTYPE = FTYPE;
        }
    }
}
