/*
 * Pop-up data made of image and link strings plus a bottomClose flag whose getter has no "is"
 * prefix.
 */
package com.lansator.bst.model.home.activity;

public class HomePopActivityInfo {
    private String img;
    private String url;
    private boolean bottomClose;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public boolean bottomClose() {
        return bottomClose;
    }
}
