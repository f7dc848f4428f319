/*
 * Read-only holder of one column entry: icon, id, title and link.
 */
package com.lansator.bst.model.vipWorld;

public class VipWorldColumnItem {
    private String icon;
    private String id;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
