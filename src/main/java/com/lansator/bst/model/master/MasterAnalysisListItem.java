/*
 * Flat list row for one analysis: expert name and image, id, match, price, title, status, result,
 * otherInfo and winWeekTitle strings, plus a hit flag. hit is a primitive boolean, so an unset
 * value reads false, and status and result have no fixed set of values in this code.
 */
package com.lansator.bst.model.master;

public class MasterAnalysisListItem {
    private String expertName;
    private String headImg;
    private boolean hit;
    private String id;
    private String match;
    private String otherInfo;
    private String price;
    private String result;
    private String status;
    private String title;
    private String winWeekTitle;

    public String getExpertName() {
        return expertName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isHit() {
        return hit;
    }

    public String getId() {
        return id;
    }

    public String getMatch() {
        return match;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getPrice() {
        return price;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }
}
