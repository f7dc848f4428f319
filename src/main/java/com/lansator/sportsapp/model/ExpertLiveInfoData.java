/*
 * Holds an expert's profile values as read-only data. attention and buyMonth are booleans and
 * expertId is an int, while the counts and monthPrice are strings that must be parsed before
 * numeric use. With no setters, a changed attention state cannot be stored back here. Unlike
 * ExpertLiveDetailItem.AuthorBean, it has no expertType and is not Serializable.
 */
package com.lansator.sportsapp.model;

public class ExpertLiveInfoData {
    private boolean attention;
    private String attentionCount;
    private String bgImg;
    private boolean buyMonth;
    private String desc;
    private int expertId;
    private String expertName;
    private String fansCount;
    private String headImg;
    private String liveCount;
    private String monthPrice;

    public boolean isAttention() {
        return attention;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public String getBgImg() {
        return bgImg;
    }

    public boolean isBuyMonth() {
        return buyMonth;
    }

    public String getDesc() {
        return desc;
    }

    public int getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getLiveCount() {
        return liveCount;
    }

    public String getMonthPrice() {
        return monthPrice;
    }
}
