/*
 * Pairs a numeric code with the list of odds companies; getData returns the stored list, which is
 * null until setData runs.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 赛事赔率Model
 */

public class OddsCompanyModel {
    private int Code;
    private List<OddsCompany> Data;

    public int getCode() {
        return Code;
    }

    public List<OddsCompany> getData() {
        return Data;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<OddsCompany> data) {
        Data = data;
    }
}
