/*
 * Holds one row of win, loss and completion figures as strings, together with a group id and a
 * time label. The four numeric getters pass the stored value through NumberUtils.defaultZero
 * before returning it. The group id and time are returned raw, so they are null if the source
 * lacked them.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.util.NumberUtils;

public class GradeEntity {
    /**
     * Complete : 2
     * GroupId : 2
     * Jin : 0
     * Lose : 6
     * Times : 2017-06-11
     * Win : 9
     */

    private String complete;   //执行
    private String groupId;   //1、今日；2：历史
    private String jing;     //净赚
    private String lose;     //输
    private String times;    //时间
    private String win;     //赢

    /**
     * The setters store values unchanged, so any normalising of the numeric fields happens only
     * when a value is read.
     */
    public String getComplete() {
        return NumberUtils.defaultZero(complete);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getJing() {
        return NumberUtils.defaultZero(jing);
    }

    public String getLose() {
        return NumberUtils.defaultZero(lose);
    }

    public String getTimes() {
        return times;
    }

    public String getWin() {
        return NumberUtils.defaultZero(win);
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setJing(String jing) {
        this.jing = jing;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
