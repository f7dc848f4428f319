/*
 * Describes one odds company and the odds rows it carries. The rows are reached through
 * getOddsList, which never returns null. A local isSelected flag sits beside the fields supplied
 * from outside.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 博彩公司
 *
 */

public class OddsCompany {
    /**
     * 公司id
     */
    private int CompanyId;
    /**
     * 公司名称
     */
    private String CompanyName;
    /**
     * Exposed as a boxed Double, so it can be null and must be checked before unboxing.
     */
    private Double FORDERID;
    /**
     * 是否是默认公司
     */
    private byte IsDefault;
    /**
     * 是否是推荐公司
     */
    private byte IsRecommend;

    /**
     * Only read and written through getIsSelected and setIsSelected; no other member here touches
     * it.
     */
    private boolean isSelected;
    private List<OddsItem> OddsList;
    private Date UpdateTime;

    public int getCompanyId() {
        return CompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public Double getFORDERID() {
        return FORDERID;
    }

    public byte getIsDefault() {
        return IsDefault;
    }

    public byte getIsRecommend() {
        return IsRecommend;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public List<OddsItem> getOddsList() {
        // Creates the list on first read and keeps it, so items added to the returned list stay
        // with this company.
        if (OddsList == null) {
            OddsList = new ArrayList<>();
        }
        return OddsList;
    }

    public Date getUpdateTime() {
        return UpdateTime;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setFORDERID(Double FORDERID) {
        this.FORDERID = FORDERID;
    }

    public void setIsDefault(byte isDefault) {
        IsDefault = isDefault;
    }

    public void setIsRecommend(byte isRecommend) {
        IsRecommend = isRecommend;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setOddsList(List<OddsItem> oddsList) {
        OddsList = oddsList;
    }

    /**
     * There are two setType overloads, picked by argument type: an int sets CompanyId and a Date
     * sets UpdateTime. No setters named after those fields exist.
     */
    public void setType(int companyId) {
        CompanyId = companyId;
    }

    public void setType(Date updateTime) {
        UpdateTime = updateTime;
    }
}
