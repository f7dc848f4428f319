/*
 * Holds a code, a message and a list of records. Each record stores numeric and string fields, two
 * Date values and a GameTime string. Apart from plain accessors, the one piece of logic is
 * getShowTime. It builds a display label once, either from FCREATETIME or from GameTime parsed
 * into minutes, and caches it in showTimeStr. Because the cache is never cleared, the first
 * non-empty label is what every later call returns.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CompanyOddsChangModel {

    /**
     * These direction codes are Strings, so comparisons against them need equals or
     * TextUtils.equals rather than ==.
     */
    public static final String ODDS_KEEP = "0";
    public static final String ODDS_DOWN = "-1";
    public static final String ODDS_UP = "1";

    private int Code;
    private String Message;
    private List<DataEntity> Data;

    public int getCode() {
        return Code;
    }

    /**
     * Returns a new, unstored empty list when Data is null, so adding to it has no effect on this
     * model.
     */
    public List<DataEntity> getData() {
        if (Data == null) return new ArrayList<>();
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataEntity {

        private double FAP;
        private String FAPASC;
        private int FCOMPANYID;
        private double FCONCEDED;
        private String FCONCEDEDASC;
        private String FCONCEDEDNAME;
        private Date FCREATETIME;
        private double FHP;
        private String FHPASC;
        private int FISFIRST;
        private int FLEAGUEID;
        private int FMATCHID;
        private String FODDCOMPANYNAME;
        private int FODDSTYPE;
        private int FORDER;
        private String FPLAYTYPE;
        private int FREFID;
        private Date FTIME;
        private int FVSTYPE;
        private int Id;

        private String GameTime;

        /**
         * Caches the label for getShowTime. It starts empty, so the first call computes it; no
         * setter resets it.
         */
        private String showTimeStr = "";

        public double getFAP() {
            return FAP;
        }

        public String getFAPASC() {
            return FAPASC;
        }

        public int getFCOMPANYID() {
            return FCOMPANYID;
        }

        public double getFCONCEDED() {
            return FCONCEDED;
        }

        public String getFCONCEDEDASC() {
            return FCONCEDEDASC;
        }

        public String getFCONCEDEDNAME() {
            return FCONCEDEDNAME;
        }

        public Date getFCREATETIME() {
            return FCREATETIME;
        }

        public double getFHP() {
            return FHP;
        }

        public String getFHPASC() {
            return FHPASC;
        }

        public int getFISFIRST() {
            return FISFIRST;
        }

        public int getFLEAGUEID() {
            return FLEAGUEID;
        }

        public int getFMATCHID() {
            return FMATCHID;
        }

        public String getFODDCOMPANYNAME() {
            return FODDCOMPANYNAME;
        }

        public int getFODDSTYPE() {
            return FODDSTYPE;
        }

        public int getFORDER() {
            return FORDER;
        }

        public String getFPLAYTYPE() {
            return FPLAYTYPE;
        }

        public int getFREFID() {
            return FREFID;
        }

        public String getGameTime() {
            return GameTime;
        }

        public Date getFTIME() {
            return FTIME;
        }

        public int getFVSTYPE() {
            return FVSTYPE;
        }

        public int getId() {
            return Id;
        }

        public void setFAP(double FAP) {
            this.FAP = FAP;
        }

        public void setFAPASC(String FAPASC) {
            this.FAPASC = FAPASC;
        }

        public void setFCOMPANYID(int FCOMPANYID) {
            this.FCOMPANYID = FCOMPANYID;
        }

        public void setFCONCEDED(double FCONCEDED) {
            this.FCONCEDED = FCONCEDED;
        }

        public void setFCONCEDEDASC(String FCONCEDEDASC) {
            this.FCONCEDEDASC = FCONCEDEDASC;
        }

        public void setFCREATETIME(Date FCREATETIME) {
            this.FCREATETIME = FCREATETIME;
        }

        public void setFHP(double FHP) {
            this.FHP = FHP;
        }

        public void setFHPASC(String FHPASC) {
            this.FHPASC = FHPASC;
        }

        public void setFISFIRST(int FISFIRST) {
            this.FISFIRST = FISFIRST;
        }

        public void setFLEAGUEID(int FLEAGUEID) {
            this.FLEAGUEID = FLEAGUEID;
        }

        public void setFMATCHID(int FMATCHID) {
            this.FMATCHID = FMATCHID;
        }

        public void setFODDCOMPANYNAME(String FODDCOMPANYNAME) {
            this.FODDCOMPANYNAME = FODDCOMPANYNAME;
        }

        public void setFODDSTYPE(int FODDSTYPE) {
            this.FODDSTYPE = FODDSTYPE;
        }

        public void setFORDER(int FORDER) {
            this.FORDER = FORDER;
        }

        public void setFPLAYTYPE(String FPLAYTYPE) {
            this.FPLAYTYPE = FPLAYTYPE;
        }

        public void setFREFID(int FREFID) {
            this.FREFID = FREFID;
        }

        public void setFTIME(Date FTIME) {
            this.FTIME = FTIME;
        }

        public void setFVSTYPE(int FVSTYPE) {
            this.FVSTYPE = FVSTYPE;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Once showTimeStr is non-empty it is returned unchanged, even if GameTime or FCREATETIME
         * have changed since. If the computed text is empty, the next call recomputes it.
         */
        public String getShowTime() {
            if (!TextUtils.isEmpty(showTimeStr)) {
                return showTimeStr;
            }

            // TextUtils.isEmpty treats both null and a zero-length string as empty. A GameTime of
            // "0" also takes this branch, so the label shows the creation time as month-day on one
            // line and hours:minutes:seconds on the next.
            if (TextUtils.isEmpty(GameTime) || TextUtils.equals(GameTime, "0")) {
                showTimeStr = DateUtil.formatWithPattern(FCREATETIME, "MM-dd\nHH:mm:ss");
            } else {
                // A negative result takes the 赛前 branch below, and zero or a positive result takes
                // the minute-mark branch.
                long ex = NumberUtils.parseGameMinutes(GameTime);
                if (ex < 0) {
                    // Math.abs removes the sign, so ex = -15 becomes 赛前15m.
                    showTimeStr = String.format(Locale.getDefault(), "赛前%dm", Math.abs(ex));
                } else {
                    // Here ex = 37 becomes 37'. %s prints the long in the same way %d would.
                    showTimeStr = String.format(Locale.getDefault(), "%s'", Math.abs(ex));
                }
            }

            return showTimeStr;
        }
    }
}
