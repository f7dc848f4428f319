/*
 * Serializable payload of a match score push notification with eight fields. Most getters turn a
 * null string into an empty string, but getLn can return null.
 */
package com.lansator.sportsapp.model.push;

import java.io.Serializable;

/**
 * 比分推送通知data
 */
public class MatchScorePushData implements Serializable {
    private String mid;
    private String h;
    private String a;
    private String hn;
    private String an;
    private String ln;
    private int type;
    private String time;

    public MatchScorePushData() {
    }

    /**
     * Sets only a and hn. The other strings stay null, so their getters return an empty string
     * while getLn returns null, and type stays 0.
     */
    public MatchScorePushData(String a, String hn) {
        this.a = a;
        this.hn = hn;
    }

    public String getA() {
        return a == null ? "" : a;
    }

    public String getAn() {
        return an == null ? "" : an;
    }

    public String getH() {
        return h == null ? "" : h;
    }

    public String getHn() {
        return hn == null ? "" : hn;
    }

    public String getLn() {
        return ln;
    }

    public String getMid() {
        return mid == null ? "" : mid;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public int getType() {
        return type;
    }

    /**
     * Prints the raw field values. Unset strings show as null here, even though most getters
     * report them as empty.
     */
    @Override
    public String toString() {
        return "MatchScorePushData{" +
                "mid='" + mid + '\'' +
                ", h='" + h + '\'' +
                ", a='" + a + '\'' +
                ", hn='" + hn + '\'' +
                ", an='" + an + '\'' +
                ", ln='" + ln + '\'' +
                ", type=" + type +
                ", time='" + time + '\'' +
                '}';
    }
}
