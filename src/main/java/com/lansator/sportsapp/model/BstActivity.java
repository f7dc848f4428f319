/*
 * Serializable holder for configuration values: URLs and images split by login state, region and
 * frequency ints in a plain set and an Act-suffixed set, a start image, URL and title, a mall
 * image URL, a countdown string, and two on/off switches that default to true. It has only
 * getters, setters and toString, with no logic that chooses between the values.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class BstActivity implements Serializable {
    private int ActionId;
    /**
     * NoLoginUrl and LoginedUrl, and their Act-suffixed counterparts, form parallel pairs. This
     * class only stores them and does not choose between them by login state.
     */
    private String NoLoginUrl;
    private String LoginedUrl;
    /**
     * Region and Frequency are plain ints with no range checks. RegionAct and FrequencyAct are a
     * separate pair that is set independently.
     */
    private int Region;
    private int Frequency;
    private String MallImgUrl;
    /**
     * StartImg, StartUrl and StartTitle have no defaults, so they are null until set.
     */
    private String StartImg;
    private String StartUrl;
    private String StartTitle;
    private int FrequencyAct;
    private int RegionAct;
    private String LoginedActUrl;
    private String LoginedActImg;
    private String NoLoginActUrl;
    /**
     * Named NoLoginUrlActImg, unlike its sibling LoginedActImg, and its getter and setter keep
     * that spelling.
     */
    private String NoLoginUrlActImg;
    /**
     * Starts true, so a new instance reports the live switch as on until setOpenLive(false)
     * changes it.
     */
    private boolean IsOpenLive = true;

    /**
     * No setter exists for IsOpenQA, so no method in this class changes it from its initial value
     * of true.
     */
    public boolean isOpenQA() {
        return IsOpenQA;
    }

    private boolean IsOpenQA = true;

    public int getActionId() {
        return ActionId;
    }

    /**
     * Countdown is a String, has no setter and is not printed by toString.
     */
    public String getCountdown() {
        return Countdown;
    }

    private String Countdown;

    public void setActionId(int actionId) {
        ActionId = actionId;
    }

    public void setFrequency(int frequency) {
        Frequency = frequency;
    }

    public void setFrequencyAct(int frequencyAct) {
        FrequencyAct = frequencyAct;
    }

    public void setLoginedActImg(String loginedActImg) {
        LoginedActImg = loginedActImg;
    }

    public void setLoginedActUrl(String loginedActUrl) {
        LoginedActUrl = loginedActUrl;
    }

    public void setLoginedUrl(String loginedUrl) {
        LoginedUrl = loginedUrl;
    }

    public void setMallImgUrl(String mallImgUrl) {
        MallImgUrl = mallImgUrl;
    }

    public void setNoLoginActUrl(String noLoginActUrl) {
        NoLoginActUrl = noLoginActUrl;
    }

    public void setNoLoginUrl(String noLoginUrl) {
        NoLoginUrl = noLoginUrl;
    }

    public void setNoLoginUrlActImg(String noLoginUrlActImg) {
        NoLoginUrlActImg = noLoginUrlActImg;
    }

    public boolean isOpenLive() {
        return IsOpenLive;
    }

    public void setOpenLive(boolean openLive) {
        IsOpenLive = openLive;
    }

    public void setRegion(int region) {
        Region = region;
    }

    public void setRegionAct(int regionAct) {
        RegionAct = regionAct;
    }

    public void setStartImg(String startImg) {
        StartImg = startImg;
    }

    public void setStartTitle(String startTitle) {
        StartTitle = startTitle;
    }

    public void setStartUrl(String startUrl) {
        StartUrl = startUrl;
    }

    public int getFrequency() {
        return Frequency;
    }

    public int getFrequencyAct() {
        return FrequencyAct;
    }

    public String getLoginedActImg() {
        return LoginedActImg;
    }

    public String getLoginedActUrl() {
        return LoginedActUrl;
    }

    public String getLoginedUrl() {
        return LoginedUrl;
    }

    public String getMallImgUrl() {
        return MallImgUrl;
    }

    public String getNoLoginActUrl() {
        return NoLoginActUrl;
    }

    public String getNoLoginUrl() {
        return NoLoginUrl;
    }

    public String getNoLoginUrlActImg() {
        return NoLoginUrlActImg;
    }

    public int getRegion() {
        return Region;
    }

    public int getRegionAct() {
        return RegionAct;
    }

    public String getStartImg() {
        return StartImg;
    }

    public String getStartTitle() {
        return StartTitle;
    }

    public String getStartUrl() {
        return StartUrl;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field except Countdown, and a null string prints as null
        // inside the quotes.
        return "BstActivity{" +
                "ActionId=" + ActionId +
                ", NoLoginUrl='" + NoLoginUrl + '\'' +
                ", LoginedUrl='" + LoginedUrl + '\'' +
                ", Region=" + Region +
                ", Frequency=" + Frequency +
                ", MallImgUrl='" + MallImgUrl + '\'' +
                ", StartImg='" + StartImg + '\'' +
                ", StartUrl='" + StartUrl + '\'' +
                ", StartTitle='" + StartTitle + '\'' +
                ", FrequencyAct=" + FrequencyAct +
                ", RegionAct=" + RegionAct +
                ", LoginedActUrl='" + LoginedActUrl + '\'' +
                ", LoginedActImg='" + LoginedActImg + '\'' +
                ", NoLoginActUrl='" + NoLoginActUrl + '\'' +
                ", NoLoginUrlActImg='" + NoLoginUrlActImg + '\'' +
                ", IsOpenLive=" + IsOpenLive +
                ", IsOpenQA=" + IsOpenQA +
                '}';
    }
}
