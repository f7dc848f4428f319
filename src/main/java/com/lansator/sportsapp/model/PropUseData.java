package com.lansator.sportsapp.model;

/**
 * Holds an expert's nickName, headImg, desc, totalVb and an attention flag, with the ids and
 * totalVb stored as strings. setAttention is the only setter, so attention is the one value code
 * can update in place after loading.
 */
public class PropUseData {
    private boolean attention;
    private String desc;
    private String expertId;
    private String expertType;
    private String headImg;
    private String nickName;
    private String totalVb;

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertType() {
        return expertType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTotalVb() {
        return totalVb;
    }
}
