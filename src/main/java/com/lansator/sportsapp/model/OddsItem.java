/*
 * Holds one odds row for display: odds text and a color for each of the A and H sides, plus
 * concede info, order, type and update time. Only the two color getters add behavior: each turns
 * an unset value into a default color resource.
 */
package com.lansator.sportsapp.model;

import com.lansator.bstapplib.R;

import java.util.Date;

/**
 * 赔率列表项对象
 *
 */

public class OddsItem {
    /**
     * Holds a color resource id; 0 means unset, and the getter replaces it.
     */
    private int AColor;
    private String AOdds;
    private String ConcedeId;
    private int ConcedeType;
    private int HColor;
    private String HOdds;
    private int Order;
    private String Type;
    private Date UpdateTime;

    /**
     * The no-argument constructor leaves every field at its default: null, 0, or no color until a
     * getter fills it in.
     */
    public OddsItem() {
    }

    /**
     * When AColor is 0, it is swapped for R.color.white and stored, so once read the field keeps
     * that id. Even an explicit setAColor(0) comes back as R.color.white.
     */
    public int getAColor() {
        if (AColor == 0)
            AColor = R.color.white;

        return AColor;
    }

    public String getAOdds() {
        return AOdds;
    }

    public String getConcedeId() {
        return ConcedeId;
    }

    public int getConcedeType() {
        return ConcedeType;
    }

    /**
     * Uses the same rule as getAColor: a stored 0 becomes R.color.white, and the new value is
     * written back to HColor.
     */
    public int getHColor() {
        if (HColor == 0) {
            HColor = R.color.white;
        }
        return HColor;
    }

    public String getHOdds() {
        return HOdds;
    }

    public int getOrder() {
        return Order;
    }

    public String getType() {
        return Type;
    }

    public Date getUpdateTime() {
        return UpdateTime;
    }

    public void setAColor(int AColor) {
        this.AColor = AColor;
    }

    public void setAOdds(String AOdds) {
        this.AOdds = AOdds;
    }

    public void setConcedeId(String concedeId) {
        ConcedeId = concedeId;
    }

    public void setConcedeType(int concedeType) {
        ConcedeType = concedeType;
    }

    public void setHColor(int HColor) {
        this.HColor = HColor;
    }

    public void setHOdds(String HOdds) {
        this.HOdds = HOdds;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUpdateTime(Date updateTime) {
        UpdateTime = updateTime;
    }
}
