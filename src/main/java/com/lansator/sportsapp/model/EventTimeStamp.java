/*
 * Holds two timestamp strings, exposing t1 as the match timestamp and t2 as the odds timestamp
 * through renamed accessors.
 */
package com.lansator.sportsapp.model;

public class EventTimeStamp {

    /**
     * 赛程赛果时间戳
     */
    private String t1;

    /**
     * 欧指事件
     */
    private String t2;

    public String getMatchTimeStamp() {
        return t1;
    }

    public String getOddsTimeStamp() {
        return t2;
    }

    public void setMatchTimeStamp(String t1) {
        this.t1 = t1;
    }

    public void setOddsTimeStamp(String t2) {
        this.t2 = t2;
    }
}
