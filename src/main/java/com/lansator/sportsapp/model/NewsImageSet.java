/*
 * Pairs a text content string with a small and a large image string. Each is stored and returned
 * unchanged and stays null until its setter runs.
 */
package com.lansator.sportsapp.model;

public class NewsImageSet {

    private String Content;
    private String SmallImg;
    private String BiglImg;

    public String getBiglImg() {
        return BiglImg;
    }

    public String getContent() {
        return Content;
    }

    public String getSmallImg() {
        return SmallImg;
    }

    public void setBiglImg(String biglImg) {
        BiglImg = biglImg;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setSmallImg(String smallImg) {
        SmallImg = smallImg;
    }
}
