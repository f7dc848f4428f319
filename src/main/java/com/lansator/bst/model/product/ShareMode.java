/*
 * Carries a title and icon plus share title, description, image and url strings; the underscored
 * getter names mirror the field names one for one.
 */
package com.lansator.bst.model.product;

public class ShareMode {
    private String icon;
    private String share_desc;
    private String share_img;
    private String share_title;
    private String share_url;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }
}
