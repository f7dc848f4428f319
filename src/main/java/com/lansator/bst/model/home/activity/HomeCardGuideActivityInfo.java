/*
 * Image, link and close flag for a home card guide, read from JSON.
 */
package com.lansator.bst.model.home.activity;

public class HomeCardGuideActivityInfo {
    private String img;
    private String url;
    private String close;

    public String getClose() {
        return close;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only the exact string "1" counts; "0" or null yields false.
     */
    public boolean isClickClose() {
        return "1".equals(close);
    }
}
