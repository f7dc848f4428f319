/*
 * Holds query values with defaults set at construction: type TYPE_HANDICAP, cid "400000", isBig
 * 99, time sort, page 1 and lastMin 30. Every field has a plain getter and setter with no checks,
 * and the class is not Parcelable.
 */
package com.lansator.sportsapp.model.dataActuary;

public class BigOddsReq {
    public final static int TIME_SORT = 1;
    public final static int LEAGUE_SORT = 2;
    /**
     * Refers to TYPE_HANDICAP, which is declared lower down; this is legal because static final
     * constants are set before any instance field initializer runs.
     */
    private String mathType = TYPE_HANDICAP;
    private String cid = "400000";
    private int isBig = 99;
    private String leagueId;
    private String panId;
    /**
     * The two constants above are TIME_SORT (1) and LEAGUE_SORT (2), but setOrderType does not
     * reject other ints.
     */
    private int orderType = TIME_SORT;
    private int page = 1;
    private int lastMin = 30;
    public static final String TYPE_HANDICAP = "an";
    public static final String TYPE_BIG_SMALL = "ou";

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getIsBig() {
        return isBig;
    }

    public void setIsBig(int isBig) {
        this.isBig = isBig;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getPanId() {
        return panId;
    }

    public void setPanId(String panId) {
        this.panId = panId;
    }

    public String getMathType() {
        return mathType;
    }

    public void setMathType(String mathType) {
        this.mathType = mathType;
    }

    public int getLastMin() {
        return lastMin;
    }

    public void setLastMin(int lastMin) {
        this.lastMin = lastMin;
    }
}
