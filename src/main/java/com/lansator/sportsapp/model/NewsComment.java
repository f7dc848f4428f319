/*
 * Holds one comment: its posting date, user name and message text. Every field stays null until
 * its setter runs.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class NewsComment {

    private Date FDATE;
    private String FUSERNAME;
    private String FMESSAGE;

    public NewsComment() {
    }

    public Date getFDATE() {
        return FDATE;
    }

    public String getFUSERNAME() {
        return FUSERNAME;
    }

    public String getFMESSAGE() {
        return FMESSAGE;
    }

    public void setFDATE(Date fDATE) {
        FDATE = fDATE;
    }

    public void setFUSERNAME(String fUSERNAME) {
        FUSERNAME = fUSERNAME;
    }

    public void setFMESSAGE(String fMESSAGE) {
        FMESSAGE = fMESSAGE;
    }
}
