/*
 * Holds a response of a Code, a Message and a list of DataEntity rows, each a flat record of ids,
 * names, numeric values and dates under upper-case field names. getData returns a new empty list
 * when the list is null. Rows have no logic: every accessor reads or writes one field. Three
 * doubles, FAP, FHP and FCONCEDED, each pair with a String field suffixed ASC and with an
 * FFIRST-prefixed double. Numeric fields read 0 and Date or String fields read null when a row
 * omits them.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchDetailRateModel {


    private int Code;
    private String Message;

    /**
     * Null until set. Reads go through getData, which hides that null.
     */
    private List<DataEntity> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * The empty list is created per call and not stored, so adding to it does not fill this model.
     */
    public List<DataEntity> getData() {
        return Data == null ? new ArrayList<>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    /**
     * Accessors keep the field names exactly, including their case, so renaming one renames its
     * getter and setter.
     */
    public static class DataEntity {
        /**
         * Both ids are long, unlike FCOMPANYID and FLEAGUEID, which are int.
         */
        private long Id;
        private long FMATCHID;
        /**
         * A plain int, so it reads 0 when absent, with no way to tell that from a real 0.
         */
        private int FORDER;
        private String FCOMPANYNAME;
        private int FCOMPANYID;
        private int FLEAGUEID;
        /**
         * Doubles read 0.0 when absent. Compare them with a tolerance rather than ==, since they
         * are floating-point values.
         */
        private double FAP;
        /**
         * Text paired with FAP. The two are stored independently, and no code here keeps them
         * consistent.
         */
        private String FAPASC;
        private double FHP;
        private String FHPASC;
        private double FCONCEDED;
        private String FCONCEDEDASC;
        /**
         * The FFIRST doubles mirror FAP, FHP and FCONCEDED field for field, each with the same 0.0
         * default.
         */
        private double FFIRSTAP;
        private double FFIRSTHP;
        private double FFIRSTCONCEDED;
        /**
         * Stored as an int, not a boolean. Its range of values is not checked here.
         */
        private int FISFIRST;
        /**
         * Date fields stay null until set, so callers must null-check before formatting.
         */
        private Date FCREATETIME;
        private String FODDCOMPANYNAME;
        private String FPLAYTYPE;
        /**
         * FVSTYPE and FFIRSTVSTYPE are separate ints, set and read independently.
         */
        private int FVSTYPE;
        private int FFIRSTVSTYPE;
        /**
         * Like FCREATETIME, this is null unless set.
         */
        private Date FTIME;
        /**
         * A plain int code, stored without any range check.
         */
        private int FODDSTYPE;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public long getFMATCHID() {
            return FMATCHID;
        }

        public void setFMATCHID(long FMATCHID) {
            this.FMATCHID = FMATCHID;
        }

        public int getFORDER() {
            return FORDER;
        }

        public void setFORDER(int FORDER) {
            this.FORDER = FORDER;
        }

        public String getFCOMPANYNAME() {
            return FCOMPANYNAME;
        }

        public void setFCOMPANYNAME(String FCOMPANYNAME) {
            this.FCOMPANYNAME = FCOMPANYNAME;
        }

        public int getFCOMPANYID() {
            return FCOMPANYID;
        }

        public void setFCOMPANYID(int FCOMPANYID) {
            this.FCOMPANYID = FCOMPANYID;
        }

        public int getFLEAGUEID() {
            return FLEAGUEID;
        }

        public void setFLEAGUEID(int FLEAGUEID) {
            this.FLEAGUEID = FLEAGUEID;
        }

        public double getFAP() {
            return FAP;
        }

        public void setFAP(double FAP) {
            this.FAP = FAP;
        }

        public String getFAPASC() {
            return FAPASC;
        }

        public void setFAPASC(String FAPASC) {
            this.FAPASC = FAPASC;
        }

        public double getFHP() {
            return FHP;
        }

        public void setFHP(double FHP) {
            this.FHP = FHP;
        }

        public String getFHPASC() {
            return FHPASC;
        }

        public void setFHPASC(String FHPASC) {
            this.FHPASC = FHPASC;
        }

        public double getFCONCEDED() {
            return FCONCEDED;
        }

        public void setFCONCEDED(double FCONCEDED) {
            this.FCONCEDED = FCONCEDED;
        }

        public String getFCONCEDEDASC() {
            return FCONCEDEDASC;
        }

        public void setFCONCEDEDASC(String FCONCEDEDASC) {
            this.FCONCEDEDASC = FCONCEDEDASC;
        }

        public double getFFIRSTAP() {
            return FFIRSTAP;
        }

        public void setFFIRSTAP(double FFIRSTAP) {
            this.FFIRSTAP = FFIRSTAP;
        }

        public double getFFIRSTHP() {
            return FFIRSTHP;
        }

        public void setFFIRSTHP(double FFIRSTHP) {
            this.FFIRSTHP = FFIRSTHP;
        }

        public double getFFIRSTCONCEDED() {
            return FFIRSTCONCEDED;
        }

        public void setFFIRSTCONCEDED(double FFIRSTCONCEDED) {
            this.FFIRSTCONCEDED = FFIRSTCONCEDED;
        }

        public int getFISFIRST() {
            return FISFIRST;
        }

        public void setFISFIRST(int FISFIRST) {
            this.FISFIRST = FISFIRST;
        }

        public Date getFCREATETIME() {
            return FCREATETIME;
        }

        public void setFCREATETIME(Date FCREATETIME) {
            this.FCREATETIME = FCREATETIME;
        }

        public String getFODDCOMPANYNAME() {
            return FODDCOMPANYNAME;
        }

        public void setFODDCOMPANYNAME(String FODDCOMPANYNAME) {
            this.FODDCOMPANYNAME = FODDCOMPANYNAME;
        }

        public String getFPLAYTYPE() {
            return FPLAYTYPE;
        }

        public void setFPLAYTYPE(String FPLAYTYPE) {
            this.FPLAYTYPE = FPLAYTYPE;
        }

        public int getFVSTYPE() {
            return FVSTYPE;
        }

        public void setFVSTYPE(int FVSTYPE) {
            this.FVSTYPE = FVSTYPE;
        }

        public int getFFIRSTVSTYPE() {
            return FFIRSTVSTYPE;
        }

        public void setFFIRSTVSTYPE(int FFIRSTVSTYPE) {
            this.FFIRSTVSTYPE = FFIRSTVSTYPE;
        }

        public Date getFTIME() {
            return FTIME;
        }

        public void setFTIME(Date FTIME) {
            this.FTIME = FTIME;
        }

        public int getFODDSTYPE() {
            return FODDSTYPE;
        }

        public void setFODDSTYPE(int FODDSTYPE) {
            this.FODDSTYPE = FODDSTYPE;
        }
    }
}
