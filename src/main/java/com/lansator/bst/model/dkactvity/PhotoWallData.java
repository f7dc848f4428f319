/*
 * Photo wall entry with an image URL, a description, ids and a size. Width and height stay
 * strings; getWidthVal and getHeightVal convert them to ints through NumberUtils.parseInt.
 */
package com.lansator.bst.model.dkactvity;

import com.lansator.sportsapp.util.NumberUtils;

/**
 * Description : 照片墙
 */
public class PhotoWallData {

    private String height;
    private String miaoshu;
    private String mid;
    private String uid;
    private String url;
    private String width;

    public String getHeight() {
        return height;
    }

    /**
     * Parses height again on each call; no result is cached.
     */
    public int getHeightVal() {
        return NumberUtils.parseInt(height);
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getMid() {
        return mid;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public int getWidthVal() {
        return NumberUtils.parseInt(width);
    }
}
