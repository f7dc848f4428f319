/*
 * Banner entry with image and link strings and integer width and height, which are both 0 when
 * unset, so an aspect ratio must check for zero first.
 */
package com.lansator.bst.model.guess;

public class HomeBanner {
    private int height;
    private String img;
    private String url;
    private int width;

    public int getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
