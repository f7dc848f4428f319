/*
 * A Serializable value object built only through a five-argument constructor; there is no
 * no-argument constructor. authorType and lastUpdate aren't set by the constructor, so they read
 * as 0 and null until their setters run. The Date from getLastUpdate is the stored instance
 * itself.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Date;

public class playerTopModel implements Serializable{
    private String heading; //标签头
    private String title; //标题
    private String expertName; //专家名字
    private int authorType;
    private int number;
    private String propIncome;
    private Date lastUpdate;

    /**
     * Takes title before heading, the reverse of the field order. Swapping the two String
     * arguments still compiles and silently stores each value in the wrong field.
     */
    public  playerTopModel(String title,String heading,String expertName,int number,String propIncome){
        this.heading=heading;
        this.expertName=expertName;
        this.number=number;
        this.title=title;
        this.propIncome=propIncome;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPropIncome() {
        return propIncome;
    }

    public void setPropIncome(String propIncome) {
        this.propIncome = propIncome;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
