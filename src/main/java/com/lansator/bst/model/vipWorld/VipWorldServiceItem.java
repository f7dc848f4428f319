/*
 * Read-only holder of one service entry: description, image, title and link.
 */
package com.lansator.bst.model.vipWorld;

public class VipWorldServiceItem {
    private String desc;
    private String img;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
